/*
 * Mutable Parcelable holder for the exclusive, id and popType values.
 */
package com.melrotix.shotshort.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityContent(
    var exclusive: String,
    var id: String,
    var popType: Int
):Parcelable
