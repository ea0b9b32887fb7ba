/*
 * An immutable record of one ad event: platform, ids, type, text, validity, revenue with its
 * precision label, and default-constructed video info.
 */
package com.melrotix.shotshort.common.model

import com.melrotix.shotshort.common.util.AdType

data class AdClickData(
    val adPlatform: String,  //广告平台
    val adAppId: String, // 广告appid
    val adId: String,    // 广告id
    val adType: AdType,  //广告类型
    val adTitle: String,
    val adDesc: String,
    val isValid: Boolean,
    val revenue: Double,
    val revenuePrecision: String,
    val adVideoInfo: AdVideoInfo = AdVideoInfo(),
)
