/*
 * Carries a flat record of ad, channel, merchant, spread and event fields as a Parcelable, so it
 * can be passed between Android components.
 */
package com.melrotix.shotshort.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, and the defaults let any
 * absent field read as an empty string or zero.
 */
@Parcelize
data class TiktokFullScheme(
    val adCampaignId: String = "",
    val adCampaignName: String = "",
    val adId: String = "",
    val adName: String = "",
    val adSetId: String = "",
    val adSetName: String = "",
    val advertisingMethod: String = "",
    val attributedMedia: String = "",
    val channelId: Int = 0,
    val channelName: Int = 0,
    val eventTime: String = "",
    val eventType: String = "",
    val merchantId: Int = 0,
    val merchantName: String = "",
    val optimizerId: Int = 0,
    val optimizerName: Int = 0,
    val spreadId: Int = 0,
    val spreadName: String = "",
    val system: String = "",
    val visitorId: Int = 0
): Parcelable
