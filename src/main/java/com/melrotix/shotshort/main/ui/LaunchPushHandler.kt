/*
 * Holds the message id and description from a push-launched intent and reports the push open once
 * user data is ready. SplashActivity either calls handlePendingPush directly or first calls
 * disablePushHandling, which starts a visit login. On the login path, the login-success event
 * triggers fetchUserInfo, and the refresh-success event turns handling back on and runs
 * handlePendingPush. The bus observers are registered when the object is first touched and are
 * removed after the first handled push, so later bus events no longer trigger it.
 */
package com.melrotix.shotshort.main.ui

import android.content.Intent
import androidx.lifecycle.Observer
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.therouter.TheRouter
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 启动时记录推送跳转参数，并在用户信息刷新后上报推送打开。
 */
object LaunchPushHandler {

    /** 通过路由懒加载的用户信息服务。 */
    private val userInfoService: IUserinfoService? by lazy {
        TheRouter.get(IUserinfoService::class.java)!!
    }

    /** 待上报的推送消息 id，null 表示没有。 */
    private var pushMsgId: String? = null
    private var pushDescribe: String? = null

    /** 是否允许在启动页阶段处理推送上下文。 */
    private var pushHandlingEnabled: Boolean = true

    private var loginObserver: Observer<String>? = null
    private var refreshObserver: Observer<String>? = null

    init {
        loginObserver = Observer { refreshUserInfoOnLogin(it) }
        LiveEventBus.get("visit_login_success", String::class.java)
            .observeForever(loginObserver!!)

        // 用户信息刷新成功后恢复推送处理
        refreshObserver = Observer { resumePushHandling(it) }
        LiveEventBus.get("refresh_user_info_success", String::class.java)
            .observeStickyForever(refreshObserver!!)
    }

    /** 记录推送跳转携带的消息 id 与描述。 */
    fun captureJumpExtras(intent: Intent) {
        if (intent.hasExtra("jump_type")) {
            // A missing id becomes an empty string, which reportPushOpen treats as nothing to
            // report.
            this.pushMsgId = intent.getStringExtra("msg_id") ?: ""
            this.pushDescribe = intent.getStringExtra("push_describe") ?: ""
        }
    }

    private fun reportPushOpen(msgId: String, pushDescribe: String) {
        if (msgId.isNotEmpty()) {
            PageInfo(button1stLevel = "消息栏", button2ndLevel = pushDescribe)
                .let {
                    SensorEventReporter.trackButtonClick(it)
                }
            userInfoService?.setEmail(msgId)

        }
    }

    /**
     * 暂停推送处理，直到用户信息刷新成功。
     */
    fun disablePushHandling() {
        pushHandlingEnabled = false
        userInfoService?.visitLogin()
    }

    /**
     * 处理待上报的推送：
     * 1. 刷新用户信息与设置
     * 2. 上报推送打开
     * 3. 注销事件监听器
     */
    fun handlePendingPush() {
        // Returns while a visit login is pending; resumePushHandling sets the flag back and calls
        // this method again.
        if (!pushHandlingEnabled) return
        userInfoService?.refreshUserInfo()
        userInfoService?.updateSettings(HashMap())
        // captureJumpExtras assigns pushDescribe together with pushMsgId, so it is set whenever
        // the id is.
        pushMsgId?.let { msgId -> reportPushOpen(msgId, pushDescribe!!) }
        unregisterObservers()
    }

    fun unregisterObservers() {
        if (loginObserver != null) {
            LiveEventBus.get("visit_login_success", String::class.java).removeObserver(loginObserver!!)
            loginObserver = null
        }
        if (refreshObserver != null) {
            LiveEventBus.get("refresh_user_info_success", String::class.java).removeObserver(refreshObserver!!)
            refreshObserver = null
        }
    }

    private fun refreshUserInfoOnLogin(it: String) {
        userInfoService?.fetchUserInfo()
    }

    private fun resumePushHandling(it: String) {
        pushHandlingEnabled = true
        handlePendingPush()
    }
}
