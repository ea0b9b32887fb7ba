/*
 * Pairs an ad app id with an AdType to describe one ad request.
 */
package com.melrotix.shotshort.common.model

import com.melrotix.shotshort.common.util.AdType

data class AdRequestData(
    val adAppId: String,
    val adType: AdType
)
