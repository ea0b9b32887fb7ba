/*
 * Parcelable data for one drama item in the discover feed, holding book, episode, category and
 * stream URL fields, with a helper that picks which stream URL to play from the strategy and an
 * app config flag.
 */
package com.melrotix.shotshort.home.model.bean

import android.os.Parcelable
import app.config.AppConfig
import kotlinx.parcelize.Parcelize

/**
 * 发现页短剧/剧集项目数据
 */
@Parcelize
data class DiscoverItemData(
    val bookId: Int = 0,
    val bookName: String = "",
    val chapterId: Int = 0,
    val chapterOrder: Int = 0,
    val coverUrl: String = "",
    val isRecommend: Boolean = false,
    val plot: String = "",
    val recommendIntro: String = "",
    var sdUrl: String? = "",       // 默认 SD URL（作为兜底）
    var sd265Url: String? = "",    // H.265 URL
    var sd264Url: String? = "",    // H.264 URL
    val videoLanguage: String = "",
    val belongChannel: String = "",
    val isVipEpisode: Boolean = false,
    val video1stCategory: List<String> = emptyList(),
    val video2ndCategory: List<String> = emptyList(),
    val video3rdCategory: List<String> = emptyList(),
    val onlineDate: String? = "",
    var isSubscribe: Boolean = false,
    var trailerCoverKey: String? = "",
    /**
     * 流媒体策略：
     * 0 = H.265优先（需配置开启），否则 SD
     * 1 = H.264优先，否则 SD
     */
    var strategy: Int = 0,
    var labelStr: ArrayList<String> = arrayListOf(),
    // Like count text shown on the 103/104 cards.
    val startAgreeNum: String = ""
) : Parcelable {

    /**
     * 根据策略返回实际使用的视频 URL，无可用地址时返回空字符串
     */
    fun actualVideoUrl(): String {
        // Branches are tried in order, so a strategy other than 0 or 1 always falls through to
        // sdUrl.
        return when {
            // The URLs are mutable vars that Kotlin cannot smart-cast, so the elvis chain is still
            // needed to yield a non-null String.
            strategy == 0 && AppConfig.isWarmingDialogEnabled() && !sd265Url.isNullOrEmpty() -> sd265Url ?: sdUrl ?: ""
            // Example: strategy 1 with sd264Url "" and sdUrl null returns "".
            strategy == 1 && !sd264Url.isNullOrEmpty() -> sd264Url ?: sdUrl ?: ""
            else -> sdUrl ?: ""
        }
    }
}
