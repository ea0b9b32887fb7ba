/*
 * Holds one episode of a series: its series and chapter identifiers, cover, category lists, unlock
 * details and several playback URLs. It is Parcelable, so it can be passed in an Android Parcel.
 * actualVideoUrl picks which stored URL to play from the strategy field and an AppConfig flag, and
 * falls back to sdUrl.
 */
package com.melrotix.shotshort.recommend.model.bean

import android.os.Parcelable
import app.config.AppConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class EpisodeBean(
    /**
     * 短剧ID
     */
    var bookId:String="",
    /**
     * 短剧名称
     */
    var bookName:String="",
    /**
     * 当前剧集名称(当前集数)
     */
    var chapterName:String="",
    /**
     * 剧集ID
     */
    var chapterId:Int = 0,
    /**
     * 封面图
     */
    var coverUrl:String="",
    /**
     * 章节顺序
     */
    var chapterOrder:Int = 0,
    /**
     * 主题描述
     */
    var recommendIntro:String="",
    /**
     * 剧集播放地址
     */
    var sdUrl: String? = "",
    /**
     * 剧集播放地址(H265)
     */
    var sd265Url: String? = "",
    /**
     * 主要语种(如中文)
     */
    var videoLanguage: String? = "",
    /**
     * 剧集播放地址(H264)
     */
    var sd264Url: String? = "",
    /**
     * 短剧所属频道
     */
    var belongChannel: String = "",
    /**
     * 短剧的题材标签
     */
    var video1stCategory: List<String>  =emptyList(),
    var video2ndCategory: List<String>  =emptyList(),
    var video3rdCategory: List<String>  =emptyList(),
    /**
     * 是否为VIP剧集
     */
    var isVipEpisode: Boolean = false,
    /**
     * 解锁方式
     */
    var unlockMethod: String = "",
    /**
     * 下一章节ID
     */
    var nextChapterId: String = "",
    /**
     * 短剧总共有多少集
     */
    var chapters: Int = 0,
    /**
     * 编码策略
     */
    var strategy: Int = 0
):Parcelable {

    /**
     * 实际播放的url
     */
    fun actualVideoUrl(): String {
        // Strategy 0 uses the H265 URL only while this flag is true and sd265Url is non-empty.
        // Otherwise it falls through to the later checks.
        if (strategy == 0 && AppConfig.isWarmingDialogEnabled()) {
            if (!sd265Url.isNullOrEmpty())
                return sd265Url ?: sdUrl ?: ""
        }
        // Strategy 1 prefers sd264Url. For example, strategy 1 with sd264Url empty and sdUrl "a"
        // skips this branch and returns "a".
        if (strategy == 1) {
            if (!sd264Url.isNullOrEmpty())
                return sd264Url ?: sdUrl ?: ""
        }
        // Any other strategy value, or an empty variant URL, ends here, and a null sdUrl yields an
        // empty string.
        return sdUrl ?: ""
    }

}
