/*
 * Holds a single required string named test, with no default value.
 */
package com.melrotix.shotshort.common.model

data class SensorData(
    val test: String
)
