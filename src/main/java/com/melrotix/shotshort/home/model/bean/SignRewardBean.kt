/*
 * Parcelable entry that keeps days and coins as strings, with every field defaulted.
 */
package com.melrotix.shotshort.home.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignRewardBean(
    var days: String = "",
    var coins: String = "",
    var default: Int = 0,
    var status: Int = 0
): Parcelable
