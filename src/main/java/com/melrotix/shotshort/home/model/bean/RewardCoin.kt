/*
 * Parcelable value holding two integer coin amounts and a mutable task name.
 */
package com.melrotix.shotshort.home.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardCoin(val coin: Int, val vipCoin: Int, var taskName : String): Parcelable
