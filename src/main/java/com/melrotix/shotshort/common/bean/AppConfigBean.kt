/*
 * Holds login-button and per-platform escalation flags; only userPopIntervalTime is mutable and
 * nullable, and it defaults to 180 when not passed.
 */
package com.melrotix.shotshort.common.bean

data class AppConfigBean(
    val androidEscalationManual: Boolean,
    val androidEscalationSdk: Boolean,
    val appleLoginShow: Boolean,
    val facebookLoginShow: Boolean,
    val googleLoginShow: Boolean,
    val iosEscalationManual: Boolean,
    val iosEscalationSdk: Boolean,
    val googlePayApiConsume: Boolean,
    var userPopIntervalTime: Int? = 180,
)
