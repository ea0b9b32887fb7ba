/*
 * Holds one episode, filled by Gson and passed as a Parcelable, and picks its stream URL from
 * strategy, an AppConfig flag and which URLs are non-empty.
 */
package com.melrotix.shotshort.playet.model.bean

import android.os.Parcelable
import app.config.AppConfig
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EpisodeItemBean(
    var id: Int = 0,
    var chapterOrder: Int = 0,
    var chapterName: String? = "",
    var needPay: Boolean = false,
    var lock: Int = 0,
    @SerializedName("sdUrl")
    var playUrl: String = "",
    @SerializedName("sd265Url")
    var play265Url: String? = "",
    var isAgree: Boolean = false,
    var totalAgreeNum: Int = 0,
    // 解锁方式
    var unlockMethod: String = "",
    var sd264Url: String? = "",
    var strategy: Int = 0 // 0: 265, 1: 264
) : Parcelable {

    fun actualVideoUrl(): String {
        // Strategy 0 uses play265Url only when the flag is on and it is non-empty; strategy 1
        // likewise needs sd264Url non-empty.
        if (this.strategy == 0 && AppConfig.isWarmingDialogEnabled()) {
            if (!this.play265Url.isNullOrEmpty()) return this.play265Url ?: this.playUrl
        }
        if (this.strategy == 1) {
            if (!this.sd264Url.isNullOrEmpty()) return this.sd264Url ?: this.playUrl
        }
        // Every other case, such as strategy 2 or an empty preferred URL, falls back to playUrl.
        return this.playUrl
    }
}
