/*
 * Holds one purchasable product entry that can be parcelled between Android components; its type
 * doubles as the list view type, and bannerGoodList nests entries of the same shape.
 */
package com.melrotix.shotshort.playet.model.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads back every constructor property, including the nested list.
 */
@Parcelize
data class ChargeProductBean(
    var id: Int = 0,
    var type: Int = 0,
    var name: String?= "",
    var storeId: String?= "",
    var price: Double = 0.0,
    var priceLabel: String = "USD 0.0",
    var priceUnit: String = "USD",
    var coins: Int = 0,
    var giving: Int = 0,
    var prompt: String?= "",
    var icon1: String? = "",
    var icon2: String?= "",
    var isPop: Int = 0,
    var isSelect: Boolean? = false,
    var bannerGoodList: List<ChargeProductBean>? = emptyList(),
    var isDefault: Boolean? = false,

    var rightsType: Int = 2,      //收费项类型
    var isDailyConfig: Int = 1,    //是否每日可配置
    var subscribeCycle: Int = 1,     //订阅周期
    var dailyCoinsConfigCount: Int = 0,  //每日赠送金币数
    var originalPrice: String = "0", //原价

) : MultiItemEntity, Parcelable {

    /**
     * Returning type means entries with equal type get the same adapter layout.
     */
    override val itemType: Int
        get() = type
}
