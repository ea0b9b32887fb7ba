/*
 * Pairs an ad type and unlock page type with a mutable load start time.
 */
package com.melrotix.shotshort.common.model

import com.melrotix.shotshort.common.util.AdType
import com.melrotix.shotshort.common.util.AdUnlockPageType

data class AppLovinAdData(
    val adType: AdType,
    val pageType: AdUnlockPageType,
    var startLoadTime: Long,
)
