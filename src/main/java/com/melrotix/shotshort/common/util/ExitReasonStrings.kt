package com.melrotix.shotshort.common.util

// 退出原因字符串
object ExitReasonStrings {
    /**
     * These are vars, so any reassignment is seen by every later reader.
     */
    var gestureExitReason: String = "手势退出"

    var clickJumpExitReason: String = "点击跳转播放器退出"

    var autoJumpExitReason: String = "自动跳转播放器退出"

    var manualEpisodeSwitchExitReason: String = "手动切换剧集退出"

    var autoEpisodeSwitchExitReason: String = "播完自动切换剧集退出"

    var closeAppExitReason: String = "关闭应用退出"
}
