/*
 * Immutable record of a closed ad, with playback time at close and the revenue it earned.
 */
package com.melrotix.shotshort.common.model

import com.melrotix.shotshort.common.util.AdType

/**
 * adVideoInfo defaults to a new AdVideoInfo() when a caller omits it.
 */
data class AdCloseData(
    val adPlatform: String,
    val adAppId: String,
    val adId: String,
    val adType: AdType,
    val adTitle: String,
    val adDesc: String,
    val closePlaybackTime: Long,
    val revenue: Double,
    val revenuePrecision: String,
    val adVideoInfo: AdVideoInfo = AdVideoInfo()
)
