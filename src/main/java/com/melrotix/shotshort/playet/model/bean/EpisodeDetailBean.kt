package com.melrotix.shotshort.playet.model.bean

import android.os.Parcelable
import app.config.AppConfig
import kotlinx.parcelize.Parcelize

/**
 * One episode as app/read/detail returns it: the drama, the episode's video urls, its price and
 * lock state, and the user's balance.
 */
@Parcelize
class EpisodeDetailBean(
    var videoLanguage: String = "",  //剧集语言
    var belongChannel: String = "",  // 所属频道（剧集标签）
    var video1stCategory: List<String> = listOf(),// 一级分类标签 (分类标签)
    var video2ndCategory: List<String> = listOf(), // 二级分类（题材标签）
    var video3rdCategory: List<String> = listOf(),// 三级分类 （内容标签）
    var labelStr: List<String> = listOf(), // 剧集标签
    var chapterOrder: Int = 0, // 章节序号
    var chapters: Int = 0, // 章节总数
    var isCollect: Boolean = false, // 是否已收藏
    var isRead: Boolean = false, // 已读（已观看）
    var isFree: Boolean = false, // 可直接播放（免费或已解锁）
    var isVipEpisode: Boolean = false, // 付费剧集
    var minLockedChapterOrder: Int = 0, // 最小上锁章节序号，0 为没有上锁章节
    var myAmount: Int = 0, // 账户金额
    var myAwardAmount: Int = 0, // 账户奖励金额
    var price: Int = 0, // 章节花费的账户金额
    var strategy: Int = 0, // 章节视频码率策略
    var totalCollectNum: Int = 0, // 收藏人数
    var bookId: String = "",
    var bookName: String = "",
    var chapterId: String? = "",
    var chapterName: String? = "",
    var sdUrl: String? = "",
    var sd265Url: String? = "",
    var coverUrl: String = "",
    var recommendIntro: String? = "",
    var isCompleted: String? = "",
    var unlockMethod: String = "",
    var isAuto: Int? = 0,
    var introduce: String? = "", //章节剧情介绍
    var sd264Url: String? = ""
) : Parcelable {

    /**
     * Whether the episode can be unlocked with the coins in the account: coins plus bonus cover
     * the price.
     */
    fun enablePayCoil(): Boolean = myAmount + myAwardAmount >= price

    /**
     * Strategy 0 takes sd265Url while AppConfig.isWarmingDialogEnabled() is true, strategy 1 takes
     * sd264Url; an empty preferred address or any other strategy takes sdUrl ("" when null).
     */
    fun actualVideoUrl(): String {
        if (strategy == 0 && AppConfig.isWarmingDialogEnabled() && !sd265Url.isNullOrEmpty()) {
            return sd265Url ?: ""
        }
        if (strategy == 1 && !sd264Url.isNullOrEmpty()) {
            return sd264Url ?: ""
        }
        return sdUrl ?: ""
    }

    override fun toString(): String {
        return "EpisodeDetailBean(bookId=$bookId, chapterId=$chapterId, chapterOrder=$chapterOrder, " +
            "isFree=$isFree, isRead=$isRead, price=$price, myAmount=$myAmount, myAwardAmount=$myAwardAmount, " +
            "minLockedChapterOrder=$minLockedChapterOrder)"
    }
}
