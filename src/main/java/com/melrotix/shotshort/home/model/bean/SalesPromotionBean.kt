/*
 * Data holder for one sales promotion, pairing its goods and community with ids, a name, an end
 * time and integer flags.
 */
package com.melrotix.shotshort.home.model.bean

data class SalesPromotionBean(
    val endAt: Long = 0L,
    val goods: Goods,
    val community: Community,
    val id: Int,
    val isEffective: Int,
    val isShowCommunity: Int,
    val isShowNormal: Int,
    val isShowShare: Int,
    val isShowSub: Int,
    val merchantId: Int,
    val name: String,
    val packageId: Int
)
