/*
 * Holds Chinese labels naming playback scenes as mutable strings that callers may overwrite. The
 * read-only properties are aliases that read the current value of a backing label, so a
 * reassignment shows through them. The JvmName renames keep the aliases' Java getters from
 * clashing with the backing properties' getters.
 */
package com.melrotix.shotshort.common.util

object PlayModeLabels {
    var bigScreenPlay: String = "大屏播放"
        set(value) {
            field = value
        }

    var listPlay: String = "列表播放"
        set(value) {
            field = value
        }

    var bigScreenDirect: String = "大屏播放-直接进行"
        set(value) {
            field = value
        }

    var bigScreenSwitchContinuous: String = "大屏播放-切换连续播放"
        set(value) {
            field = value
        }

    var videoStreamPlay: String = "视频流播放"
        set(value) {
            field = value
        }

    var floatingWindowPlay: String = "挽留弹窗播放"
        set(value) {
            field = value
        }

    var popupJumpPlay: String = "弹窗跳转播放"

    var videoStreamSwitchContinuous: String = "视频流播放-切换连续播放"

    /**
     * playOperateScene always follows whatever videoStreamPlay holds.
     */
    val playOperateScene: String get() = videoStreamPlay
    val BIG_SCREEN_PLAY: String get() = bigScreenPlay
    val BIG_SCREEN_DIRECT: String get() = bigScreenDirect
    @get:JvmName("bigScreenSwitchContinuousAlias")
    val BigScreenSwitchContinuous: String get() = bigScreenSwitchContinuous
    @get:JvmName("floatingWindowPlayAlias")
    val FloatingWindowPlay: String get() = floatingWindowPlay

}
