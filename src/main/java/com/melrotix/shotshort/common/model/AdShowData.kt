/*
 * Records one ad show event, with the isFill and isShow flags, revenue and its precision string.
 */
package com.melrotix.shotshort.common.model

import com.melrotix.shotshort.common.util.AdType

/**
 * adVideoInfo defaults to a new AdVideoInfo() when a caller omits it.
 */
data class AdShowData(
    val adPlatform: String,
    val adAppId: String,
    val adId: String,
    val adType: AdType,
    val adTitle: String,
    val adDesc: String,
    val isFill: Boolean,
    val isShow: Boolean,
    val revenue: Double,
    val revenuePrecision: String,
    val adVideoInfo: AdVideoInfo = AdVideoInfo()
)
