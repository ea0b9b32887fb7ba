package com.qmuiteam.qmui.arch.scheme

import android.content.Intent

/**
 * Callback for Intent
 */
interface c_2 {
    /**
     * Accept data
     */
    fun a(intent: Intent?)
}
