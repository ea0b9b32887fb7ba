/*
 * Holds one record as an immutable data class, so equals, hashCode and copy cover all twenty-one
 * constructor values.
 */
package com.melrotix.shotshort.home.model.bean

/**
 * No field is nullable or has a default, so every value must be supplied when an instance is
 * built.
 */
data class Community(
    val coin: String,
    val coinNum: Int,
    val copyrighting: String,
    val createdAt: String,
    val excitingActivities: String,
    val excitingActivitiesCommon: String,
    val freeDramas: String,
    val freeDramasCommon: String,
    val id: Int,
    val languageKey: String,
    val packageId: Int,
    val shotShortClub: String,
    val shotShortClubBenefits: String,
    val shotShortClubCommon: String,
    val source: Int,
    val status: Int,
    val taskId: Int,
    val topUpBenefits: String,
    val topUpBenefitsCommon: String,
    val updatedAt: String,
    val url: String
)
