/*
 * How an ad unlock page was opened: switching episodes, swiping, or autoplay.
 */
package com.melrotix.shotshort.common.util

enum class AdUnlockPagePullupType(val value: String) {
    //切换剧集拉起
    SWITCH("切换剧集拉起"),

    //滑动剧集拉起
    SMOOTH("滑动剧集拉起"),

    //自动播放拉起
    AUTO_PLAY("自动播放拉起")
}
