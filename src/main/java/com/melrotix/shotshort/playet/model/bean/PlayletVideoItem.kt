/*
 * Wraps a player VideoItem with its episode detail and item, and keeps a load timestamp, set at
 * construction, that isUrlExpired measures against and updateUrlLoadTime resets.
 */
package com.melrotix.shotshort.playet.model.bean

import com.draledor.player.view.bean.VideoItem

/**
 * 短剧视频项，包含视频URL加载时间和短剧详细信息
 */
class PlayletVideoItem(
    private val videoUrl: String,
    val coverUrl: String
) : VideoItem(videoUrl, "", coverUrl) {

    /** 短剧详情信息 */
    var detail: EpisodeDetailBean? = null

    /** 剧集信息 */
    var item: EpisodeItemBean? = null

    // 视频URL加载时间（毫秒），用于判断链接是否过期
    private var urlLoadTime: Long = System.currentTimeMillis()

    companion object {
        // 视频链接过期时间（29分钟）
        const val VIDEO_EXPIRE_TIME = 29 * 60 * 1000
    }

    /**
     * 检查视频链接是否已过期
     */
    fun isUrlExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        // The URL counts as expired only when strictly more than 1,740,000 ms have passed, so
        // exactly 29 minutes still counts as valid.
        return (currentTime - urlLoadTime) > VIDEO_EXPIRE_TIME
    }

    /**
     * 更新视频URL的加载时间
     */
    fun updateUrlLoadTime() {
        urlLoadTime = System.currentTimeMillis()
    }
}
