/*
 * Groups regular, member and subscription goods with template id and name; goods, subscribeGoods
 * and buyGoodsId can be reassigned.
 */
package com.melrotix.shotshort.profile.model.bean

data class ChargeGoodDetail(    //充值相关
    var goods: List<Good>?,
    val isPay: Int,
    val memberGoods: List<Good>,
    var subscribeGoods: List<Good> = emptyList(),
    val priceUnit: String,
    val tempId: Int,
    val tempName: String,
    var buyGoodsId: Int
)
