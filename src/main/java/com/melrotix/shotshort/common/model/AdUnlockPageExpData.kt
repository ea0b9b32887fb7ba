package com.melrotix.shotshort.common.model

import com.melrotix.shotshort.common.util.AdUnlockPagePullupType
import com.melrotix.shotshort.common.util.AdUnlockPageType

/**
 * 处理广告unlock曝光数据
 */
data class AdUnlockPageExpData(
  val pageType: AdUnlockPageType,
  val pagePullupType: AdUnlockPagePullupType,
)
