/*
 * Immutable value pairing a label and url with an active flag.
 */
package com.melrotix.shotshort.home.model.bean

data class Link(
    val active: Boolean,
    val label: String,
    val url: String
)
