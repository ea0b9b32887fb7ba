/*
 * Holds one popup dialog's settings, whose charge, task and activity parts are nullable.
 */
package com.melrotix.shotshort.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogControlBean(
    var popId:String = "",
    var popName:String = "",
    val charge: ChargeControlBean?,
    val closeType: Int,
    val isNeedPop: Boolean,
    val page: String,
    val short: Short?,
    val task: Task?,
    val text: Text,
    val trigger: String,
    val type: Int,
    val activity: ActivityContent? = null,
): Parcelable {
}
