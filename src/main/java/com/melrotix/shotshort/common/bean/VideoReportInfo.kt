package com.melrotix.shotshort.common.bean

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * 传输播放上报的中间实体类
 */
@Parcelize
data class VideoReportInfo(
    var playScene: String = "", // 播放来源
    var coverUrl: String = "", // 封面url
    var videoLanguage: String = "", // 视频语言
    var sourceButton: String = "", // 点击播放按钮来源
    var playStatus: String = "", // 播放状态
    var videoId: String = "", // 视频id
    var videoName: String = "",
    var episodeNum: Int = 0,
    var episodeId: Int = 0,
    var belongChannel: String = "", // 所属渠道
    var operateType: String = "",
    var isVIPEpisode: Boolean = false, // 是否VIP视频剧集
    var unlockMethod: String = "", // 解锁方式
    var video1stCategory: List<String> = listOf(),
    var video2ndCategory: List<String> = listOf(),
    var video3rdCategory: List<String> = listOf(),
    var exitPercentageNode: String = "", // 退出百分比节点
    var exitNode: String = "", // 退出节点
    var exitType: String = "", // 退出类型
): Parcelable
