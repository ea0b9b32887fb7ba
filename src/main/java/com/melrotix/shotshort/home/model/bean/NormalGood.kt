/*
 * Holds one purchasable goods entry (coin amounts, price, subscription cycle, icons and status
 * flags) as a data class. Equality, hashCode and copy cover every constructor property.
 */
package com.melrotix.shotshort.home.model.bean

/**
 * Only priceLabel and priceUnit are mutable, so they can be set after construction. Until then
 * they default to "USD", a no-break space and 0.0.
 */
data class NormalGood(
    val appType: Int,
    val coins: Int,
    val createdAt: String?,
    val dailyCoinsConfig: Any,
    val dayNum: Int,
    val fromChannel: Int,
    val giving: Int,
    val icon1: String,
    val icon2: String,
    val id: Int,
    val isDailyConfig: Int,
    val isPop: Int,
    val name: String,
    val originalPrice: String?,
    val packageId: Int,
    val price: Double,
    val prompt: String,
    val remarks: String,
    val rightsType: Int,
    val status: Int,
    val storeId: String,
    val subscribeCycle: Int,
    val type: Int,
    val updatedAt: String,
    val discount: String?,
    var priceLabel: String = "USD\u00a00.0",
    var priceUnit: String = "USD"
)
