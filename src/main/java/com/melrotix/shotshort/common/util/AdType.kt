/*
 * Placements that show rewarded video ads, each with a Chinese label.
 */
package com.melrotix.shotshort.common.util

enum class AdType(val value: String) {

    //任务中心_激励视频
    REWARD_CENTRE("任务中心_激励视频"),

    //充值模版Banner_激励视频
    BANNER("充值模版Banner_激励视频"),

    //充值模版挽留_激励视频
    EXIT_RECOMMEND("充值模版挽留_激励视频")
}
