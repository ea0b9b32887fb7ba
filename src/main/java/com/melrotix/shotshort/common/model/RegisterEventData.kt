/*
 * Groups two event-parameter maps, empty by default, with optional StandardEvents.
 */
package com.melrotix.shotshort.common.model

data class RegisterEventData(
    val afEventList: Map<String, Any?> = emptyMap(),
    val fbEventList: Map<String, Any?> = emptyMap(),
    val standardEvents: StandardEvents? = null,
)
