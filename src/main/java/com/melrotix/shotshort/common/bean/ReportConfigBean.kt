/*
 * Reporting config that is not Parcelable; only isReport is required, reportType defaults to 1 and
 * both event maps start empty.
 */
package com.melrotix.shotshort.common.bean

data class ReportConfigBean(
    val isReport: Boolean,
    val reportType: Int = 1,
    var price: String? = "",
    var afIsReport: Boolean = false,
    val afEventList: Map<String, Any> = emptyMap(),
    val fbEventList: Map<String, Any> = emptyMap(),
)
