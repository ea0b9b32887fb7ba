/*
 * Describes a purchasable item; strings default to empty and isSubscription to false.
 */
package com.melrotix.shotshort.common.model

data class PayItemBean(
    var productId: String = "",
    var price: String = "",
    var currency: String = "",
    /**
     * 是否是订阅商品
     */
    var isSubscription: Boolean = false,
    /**
     * 国家代码
     */
    var countryCode: String = "",
)
