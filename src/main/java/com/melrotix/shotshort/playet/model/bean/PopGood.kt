/*
 * Groups one popup product's amounts, string prices, store id and integer flags into a single
 * Parcelable value.
 */
package com.melrotix.shotshort.playet.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * No property has a default, so every field must be given on construction; Parcelize writes them
 * in constructor order.
 */
@Parcelize
data class PopGood(
    var coins: Int,
    var fromChannel: Int,
    var giving: Int,
    var icon1: String,
    var icon2: String,
    var id: Int,
    var isDailyConfig: Int,
    var isPop: Int,
    var name: String,
    var originalPrice: String,
    var packageId: Int,
    var price: String,
    var prompt: String,
    var remarks: String,
    var rightsType: Int,
    var status: Int,
    var storeId: String,
    var subscribeCycle: Int,
    var type: Int,
    var updatedAt: String
):Parcelable
