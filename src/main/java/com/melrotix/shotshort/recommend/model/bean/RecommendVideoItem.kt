/*
 * Pairs a player VideoItem with an optional EpisodeBean and tracks how old its video URL is.
 * setVideoUrl does not reset the load time, so a replaced URL needs updateUrlLoadTime to restart
 * the expiry window.
 */
package com.melrotix.shotshort.recommend.model.bean

import com.draledor.player.view.bean.VideoItem

class RecommendVideoItem(videoUrl: String, coverUrl: String) : VideoItem(videoUrl, "", coverUrl) {
    var item: EpisodeBean? = null
    private var videoUrl = videoUrl
    private val coverUrl = coverUrl
    private var urlLoadTime: Long = System.currentTimeMillis()

    companion object {
        const val VIDEO_EXPIRE_TIME = 1000 * 60 * 29 // 1740000毫秒，29分钟有效期
    }

    // 获取视频URL
    fun getVideoUrl(): String {
        return videoUrl
    }

    fun setVideoUrl(url: String) {
        videoUrl = url
    }

    /***
     * 获取封面
     */
    fun getCoverUrl(): String {
        return coverUrl
    }

    /**
     * 检查视频链接是否过期
     */
    fun isUrlExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        // The check is strictly greater, so exactly 1,740,000 ms after loading still counts as
        // valid.
        return (currentTime - urlLoadTime) > VIDEO_EXPIRE_TIME
    }

    /**
     * 更新URL加载时间
     */
    fun updateUrlLoadTime() {
        urlLoadTime = System.currentTimeMillis()
    }
}
