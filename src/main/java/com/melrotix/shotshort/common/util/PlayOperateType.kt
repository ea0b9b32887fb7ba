/*
 * Player actions such as autoplay, liking, following, choosing episodes, and going back by button
 * or by gesture.
 */
package com.melrotix.shotshort.common.util

enum class PlayOperateType(val value: String) {

    //自动播放
    AUTO_PLAY("自动播放"),

    //展开简介
    EXPAND_INTRO("展开简介"),

    //点赞视频
    LIKE_VIDEO("点赞"),

    UN_LIKE_VIDEO("取消点赞"),

    //选集
    SELECT_EPISODE("选集"),

    //收藏视频
    FOLLOW_VIDEO("收藏"),

    UN_FOLLOW_VIDEO("取消收藏"),

    //按键返回
    BTN_BACK("按钮返回"),

    //手势返回
    GESTURE_BACK("手势返回");
}
