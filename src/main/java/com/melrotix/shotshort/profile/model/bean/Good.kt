/*
 * Holds one purchasable good, with its coin amount, bonus, icons, price fields, store ID and
 * flags, as a list entry for the adapter library. Its view type comes from type, and
 * bannerGoodList nests further goods inside it.
 */
package com.melrotix.shotshort.profile.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.ArrayList

/**
 * Every field has a default, so Good() builds an empty item. The price and flag fields are var and
 * can change after construction, but coins, id and name cannot.
 */
data class Good(
    val coins: Int = 0,
    val giving: Int = 0,
    val icon1: String? = "",
    val icon2: String? = "",
    val id: Int = 0,
    val isPop: Int = 0,
    val name: String = "",
    var price: Double = 0.0,
    var priceLabel: String = "USD\u00a00.0",
    var priceUnit: String = "USD",
    var prompt: String? = "",
    var storeId: String? = "",
    var type: Int = 0,
    var isSub: Boolean = false,
    var isDefault: Boolean = false,
    var bannerGoodList: ArrayList<Good>? = arrayListOf(),
    var rightsType: Int = 2,
    var isDailyConfig: Int = 1,
    var subscribeCycle: Int = 1,
    var dailyCoinsConfigCount: Int = 0,
    var originalPrice: String = "0",
    var isActive: Boolean = false,
) : MultiItemEntity {
    // The list item's view type is the good's type
    override val itemType: Int
        get() = type
}
