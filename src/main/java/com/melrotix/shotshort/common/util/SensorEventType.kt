package com.melrotix.shotshort.common.util

/**
 * This enum holds no value string, so name() and the ordinal are its only identifiers. Renaming or
 * reordering constants changes them.
 */
enum class SensorEventType() {

    //节点事件
    //页面曝光
    PageShow,
    //按钮点击
    ButtonClick,
    //应用启动时间
    AppStartTime,

    //登录节点
    //生成用户
    GenerateUsers,
    //登录方式
    LoginWay,
    //登录结果
    LoginResult,


    //剧集节点
    //剧集曝光
    VideoShow,
    //剧集点击
    VideoClick,
    //开始播放
    StartPlay,
    //剧集退出
    EpisodeExit,
    //选集曝光
    EpisodeExpose,
    //选集内点击行为
    EpisodeOperate,
    //倍速切换
    SpeedSwitch,
    //开始长按
    SpeedOnhold,
    //结束长按
    SpeedOffhold,

    //充值节点
    //充值页面曝光
    RechargePageExp,
    //充值页面点击
    RechargePageClick,
    //充值结果
    RechargeResult,
    //发起初始请求
    RechargePageIniReq,
    //发起充值请求
    RechargePageReq,
    //发起结账
    InitiateCheckout,
    /**
     * Inserting a constant here shifts the ordinals of AttributeUser and of every ad event below
     * it.
     */
    RanseIdCreate,
    //用户属性
    AttributeUser,

    //RequestAd
    AdRequest,
    //RequestAdResult
    AdRequestResult,
    //AdShow
    AdShow,
    //AdClick
    AdClick,
    //AdClose
    AdClose,
    //AdUnlockPageExp
    AdUnlockPageExp,
    //AdUnlockPageClick
    AdUnlockPageClick,
    //AdUnlockResult
    AdUnlockResult;


}
