/*
 * Recharge actions a user can take: plain, VIP or subscription products, closing, instant charge,
 * or an ad product.
 */
package com.melrotix.shotshort.common.util

enum class ChargeOperateType(val value: String) {
    //普通充值
    COMMON_PRODUCT_CHARGE("普通充值"),

    //会员充值
    VIP_PRODUCT_CHARGE("会员充值"),

    //订阅商品
    SUBSCRIBE_PRODUCT_CHARGE("订阅商品"),

    //关闭
    CLOSE("关闭"),

    //立即充值
    INSTANT_CHARGE("立即充值"),

    //广告商品
    AD_PRODUCT("广告商品");
}
