/*
 * Bundles a charge popup's countdown, offered products, texts and integer type into one Parcelable
 * value.
 */
package com.melrotix.shotshort.playet.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so ChargeProductBean must be a type it can write.
 */
@Parcelize
data class PopChargeData(
    var countdown: Int,
    var popGoods: List<ChargeProductBean>,
    var popName: String,
    var content: String,
    var buttonLabel: String,
    var popType: Int
):Parcelable
