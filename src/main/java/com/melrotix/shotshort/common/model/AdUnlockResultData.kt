package com.melrotix.shotshort.common.model

import android.os.Parcelable
import com.melrotix.shotshort.common.util.AdUnlockPagePullupType
import com.melrotix.shotshort.common.util.AdUnlockPageType
import kotlinx.parcelize.Parcelize

/**
 * 处理广告unlock结果数据
 * */
@Parcelize
data class AdUnlockResultData(
    var templeId:String,
    val isSuccess: Boolean,
    val failReason: String,
    val adnSource: String,
    val adnAdId: String,
    var pageType: AdUnlockPageType,
    var pagePullupType: AdUnlockPagePullupType,
    var merchantAdDetail: String,
    var merchantAdId: String,
): Parcelable
