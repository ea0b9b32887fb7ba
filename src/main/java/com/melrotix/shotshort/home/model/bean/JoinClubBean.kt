package com.melrotix.shotshort.home.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and the CREATOR from the constructor properties, so an
 * instance can travel in a Bundle or Intent extra.
 */
@Parcelize
data class JoinClubBean(
    val copyrighting: String? = "",
    val createdAt: String,
    val id: Int,
    val languageKey: String,
    val packageId: Int,
    val source: Int,
    val status: Int,
    val taskId: Int,
    val updatedAt: String,
    val url: String,
    val coin: String? = "",
    val excitingActivities: String,
    val excitingActivitiesCommon: String,
    val freeDramas: String,
    val freeDramasCommon: String,
    val shotShortClub: String,
    val shotShortClubBenefits: String,
    val shotShortClubCommon: String,
    val topUpBenefits: String,
    val topUpBenefitsCommon: String
): Parcelable
