/*
 * Holds mutable exit-reason labels in one singleton; the uppercase getters read the vars on every
 * access, so reassigning a var such as gestureExitReason also changes what EXIT_NORMAL returns.
 */
package com.melrotix.shotshort.common.util

// 退出原因字符串
object ExitReasonStrings {
    var gestureExitReason: String = "手势退出"

    var clickJumpExitReason: String = "点击跳转播放器退出"

    var autoJumpExitReason: String = "自动跳转播放器退出"

    var manualEpisodeSwitchExitReason: String = "手动切换剧集退出"

    var autoEpisodeSwitchExitReason: String = "播完自动切换剧集退出"

    var closeAppExitReason: String = "关闭应用退出"

    var playCompleteExitReason: String = "播放完成退出"

    val instance: ExitReasonStrings get() = this
    val EXIT_SELECT: String get() = manualEpisodeSwitchExitReason
    val EXIT_NORMAL: String get() = gestureExitReason
    val EXIT_AUTO_NEXT: String get() = autoEpisodeSwitchExitReason
    val EXIT_BACKGROUND: String get() = closeAppExitReason
}
