/*
 * Holds one pending launch: its request code, Intent and result callback.
 */
package com.draledor.base.ext.android.content

import android.content.Intent

data class StartupParam(
    var requestCode: Int,
    var intent: Intent,
    var callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
)
