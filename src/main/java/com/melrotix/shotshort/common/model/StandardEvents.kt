/*
 * Immutable holder pairing two registration-report flags with an integer report type.
 */
package com.melrotix.shotshort.common.model

data class StandardEvents(
    val afRegisterReport: Boolean,
    val fbRegisterReport: Boolean,
    val reportType: Int
)
