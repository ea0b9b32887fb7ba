/*
 * Describes one charge product for a dialog, with coin, price, store and subscription fields, made
 * Parcelable so it can be passed in a Bundle or Intent.
 */
package com.melrotix.shotshort.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties; price, priceLabel and
 * priceUnit alone have defaults.
 */
@Parcelize
data class DialogChargeProductBean(
    val appType: Int,
    val coins: Int,
    val createdAt: String,
    val dailyCoinsConfig: String,
    val dayNum: Int,
    val fromChannel: Int,
    val giving: Int,
    val icon1: String,
    val icon2: String,
    val id: Int,
    val isDailyConfig: Int,
    val isPop: Int,
    val name: String,
    val originalPrice: String,
    val packageId: Int,
    val price: Double=0.0,
    val prompt: String,
    val remarks: String,
    val rightsType: Int,
    val status: Int,
    var storeId: String,
    val subscribeCycle: Int,
    var type: Int,
    var dailyCoinsConfigCount: Int,
    var priceLabel: String="",
    var priceUnit: String="",
    val updatedAt: String
) : Parcelable {

}
