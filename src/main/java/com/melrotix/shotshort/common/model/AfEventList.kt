/*
 * Holds two optional maps of event parameters, both null unless supplied.
 */
package com.melrotix.shotshort.common.model

data class AfEventList(
    val tiktokFull: Map<String, Any?>? = null,
    val tiktokFullScheme: Map<String, Any?>? = null,
)
