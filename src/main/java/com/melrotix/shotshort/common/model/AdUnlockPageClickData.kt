package com.melrotix.shotshort.common.model

import com.melrotix.shotshort.common.util.AdUnlockPagePullupType
import com.melrotix.shotshort.common.util.AdUnlockPageType

/**
 * 处理广告unlock点击数据
 * */
data class AdUnlockPageClickData(
    val pageType: AdUnlockPageType,
    val pagePullupType: AdUnlockPagePullupType,
    val merchantAdDetail: String,
    val merchantAdId: String,
)
