/*
 * Recharge-template places that host an ad unlock page, with Chinese labels.
 */
package com.melrotix.shotshort.common.util

enum class AdUnlockPageType(val value: String) {

    //充值模版Banner
    BANNER("充值模版Banner"),

    //充值模版挽留
    EXIT_RECOMMEND("充值模版挽留")
}
