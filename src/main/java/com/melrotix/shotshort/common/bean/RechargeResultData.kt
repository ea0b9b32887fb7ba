/*
 * Parcelable bundle passed on after a charge, joining order data, the panel's source and video
 * report info.
 */
package com.melrotix.shotshort.common.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melrotix.shotshort.common.util.AdUnlockPagePullupType
import com.melrotix.shotshort.common.util.ChargePageType
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class RechargeResultData(
    var chargeBean: ChargeBean,//订单信息
    val chargePageType: ChargePageType,// 充值面板来源(充值或者解锁页)
    val videoReportInfo: VideoReportInfo,
    val pageInfo: PageInfo?,//解锁页
    val pagePullupType: AdUnlockPagePullupType?//解锁页
) : Parcelable
