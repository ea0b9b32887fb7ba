/*
 * Holds one chapter's playback and purchase details, along with the series' language, channel and
 * three tiers of category tags, and can be passed between Android components as a Parcelable.
 * Playback code calls actualVideoUrl, which picks one of three stream addresses. The choice
 * depends on strategy, an app-wide switch in AppConfig and which addresses are non-empty.
 */
package com.melrotix.shotshort.common.model

import android.os.Parcelable
import app.config.AppConfig
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the five constructor properties to the Parcel, so the var fields in the
 * body come back at their defaults after unparceling.
 */
@Parcelize
class VideoChargeDetailBean(
    val videoLanguage: String = "",  //剧集语言
    val belongChannel: String = "",  // 所属频道（剧集标签）
    val video1stCategory: List<String> = listOf(),// 一级分类标签 (分类标签)
    val video2ndCategory: List<String> = listOf(), // 二级分类（题材标签）
    val video3rdCategory: List<String> = listOf()// 三级分类 （内容标签）
) :Parcelable{
    var chapterOrder = 0// 章节序号
    var chapters: Int = 0// 章节总数
    var isCollect: Boolean = false// 是否已收藏
    var isRead: Boolean = false// 已读（已观看）
    var myAmount = 0// 账户金额
    var myAwardAmount = 0// 账户奖励金额
    var price = 0// 章节花费的账户金额
    var strategy = 0// 章节视频码率策略
    var totalCollectNum: Int = 0// 收藏人数
    var bookId: String = ""
    var bookName: String = ""
    var chapterId: String? = ""
    var chapterName: String? = ""
    var sdUrl: String? = ""
    var sd265Url: String? = ""
    var coverUrl: String = ""
    var recommendIntro: String? = ""
    var isCompleted: String? = ""
    var unlockMethod: String = ""
    var isAuto: Int? = 0
    var introduce: String? = "" //章节剧情介绍
    var sd264Url: String? = ""


    fun actualVideoUrl():String{
        // 按章节视频码率策略选择地址：
        // 如果是0且配置开关已开启则取sd265Url
        //如果是1则取sd264Url,
        //否则取sdUrl
        var mSdUrl = ""
        // For example, strategy 0 with the switch off, or with sd265Url empty, falls through to
        // sdUrl, and a null sdUrl gives an empty string.
        if(strategy == 0 && AppConfig.isWarmingDialogEnabled()){
            if(!sd265Url.isNullOrEmpty()){
                mSdUrl = sd265Url ?: sdUrl ?:""
                return mSdUrl
            }
        }
        if(strategy == 1){
            if(!sd264Url.isNullOrEmpty()){
                mSdUrl = sd264Url?: sdUrl ?:""
                return mSdUrl
            }
        }
        mSdUrl = sdUrl ?:""
        return mSdUrl
    }
}
