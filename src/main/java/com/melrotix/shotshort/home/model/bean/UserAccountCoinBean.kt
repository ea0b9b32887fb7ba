/*
 * Parcelable pair of integer amounts, both defaulting to zero.
 */
package com.melrotix.shotshort.home.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserAccountCoinBean(
    var amount: Int = 0,
    var awardAmount: Int = 0
): Parcelable
