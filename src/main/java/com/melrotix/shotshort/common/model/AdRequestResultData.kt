/*
 * Records the outcome of one ad load: which ad it was, the isSuccess flag, failReason and
 * loadTime.
 */
package com.melrotix.shotshort.common.model

import com.melrotix.shotshort.common.util.AdType

data class AdRequestResultData(
    val adPlatform: String,
    val adAppId: String,
    val adId: String,
    val adType: AdType,
    val adTitle: String,
    val adDesc: String,
    val isSuccess: Boolean,
    val failReason: String,
    val loadTime: Long
)
