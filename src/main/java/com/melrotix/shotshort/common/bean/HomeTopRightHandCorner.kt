/*
 * Immutable record for one icon entry, with its image URL, open state, position keys, package id
 * and timestamps.
 */
package com.melrotix.shotshort.common.bean

/**
 * isOpen is kept as an Int rather than a Boolean, and the fields match
 * ProfileBottomRightHandCorner one for one.
 */
data class HomeTopRightHandCorner(
    val createdAt: String,
    val iconUrl: String,
    val id: Int,
    val isOpen: Int,
    val name: String,
    val packageId: Int,
    val position: String,
    val positionKey: String,
    val updatedAt: String,
    val urlKey: String
)
