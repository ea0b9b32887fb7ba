package com.qmuiteam.qmui.arch.scheme

import android.os.Bundle

/**
 * Callback for Bundle
 */
interface g {
    /**
     * Accept data
     */
    fun y(bundle: Bundle?)
}
