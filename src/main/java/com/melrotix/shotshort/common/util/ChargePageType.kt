/*
 * Recharge screens and retention dialogs, each with a Chinese label.
 */
package com.melrotix.shotshort.common.util

enum class ChargePageType(val value: String) {
    //充值弹框
    CHARGE_DIALOG("充值弹框"),

    //充值页面
    CHARGE_PAGE("充值页面"),

    //小额挽留
    CHARGE_LIMIT_DIALOG("小额挽留"),

    CHARGE_DIALOG_CONTROL("弹窗挽留");
    
}
