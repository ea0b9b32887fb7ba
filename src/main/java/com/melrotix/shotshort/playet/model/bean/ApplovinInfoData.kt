package com.melrotix.shotshort.playet.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so it can be built empty; finishNum and location stay mutable
 * afterwards.
 */
@Parcelize
data class ApplovinInfoData(
    val skuAdId: Int = 0,//商品Id
    val adId: String = "",//广告ID
    val mediationId: String = "",//广告位置ID
    val dayNum: Int = 0,//每天可看多少次
    var finishNum: Int = 0,//完成次数
    var location: Int = 0,//广告顺序
    val name: String = "",//名称
    val placeType: String = "",//展示类型
    val platform: String = "",//视频来源平台 applovin  admob
    val rewardType: Int = 0,//答谢类型
    val rewardNum: Int = 0,//答谢数量
    val status: Int = 0,//状态
): Parcelable
