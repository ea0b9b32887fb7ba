/*
 * Immutable record for the profile-side icon entry, with the same fields as
 * HomeTopRightHandCorner.
 */
package com.melrotix.shotshort.common.bean

/**
 * Unlike ActivityContent, this class is not Parcelable, so it cannot be put into an Intent or
 * Bundle as it is.
 */
data class ProfileBottomRightHandCorner(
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
