package com.melrotix.shotshort.common.util

/**
 * Each custom setter only stores the value, so it behaves like a default setter with no side
 * effects.
 */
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

}
