/*
 * Handles a successful Facebook login token. It sends login analytics when the bean's flags ask
 * for them, reports the result, hands the token to the view model, fetches attribution and posts a
 * task reward event.
 */
package com.melrotix.shotshort.login.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.AnalyticsTracker
import com.melrotix.shotshort.common.util.LoginPortalType
import com.melrotix.shotshort.common.util.LoginType
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.login.model.bean.TokenBean

/**
 * Callback that handles Facebook login success.
 */
class FacebookLoginSuccessHandler(
    private val pageInfo: PageInfo?,
    private val viewModel: LoginViewModel
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        handleLoginToken(p1 as TokenBean?)
    }

    fun handleLoginToken(bean: TokenBean?) {
        val paramMap = HashMap<String, Any>()
        paramMap["way"] = "Facebook"

        // Facebook logging needs both isLoginReport and reportType 1; a null bean skips both
        // analytics calls.
        if (bean?.isLoginReport == true && bean.reportType == 1) {
            AnalyticsTracker.instance.logToFacebook("login", paramMap)
        }
        if (bean?.afIsLoginReport == true) {
            AnalyticsTracker.instance.logToAppsFlyer("login", paramMap)
        }

        val loginPortalType = if (this.pageInfo?.sourcePage1stLevel == MenuLabels.settingsLabel) {
            LoginPortalType.Settings
        } else {
            LoginPortalType.MyAvatar
        }

        SensorEventReporter.trackLoginResult(loginPortalType, LoginType.FaceBook, true, "", this.pageInfo)

        // This runs even for a null bean, and login handling comes before the attribution fetch.
        viewModel.handleLoginSuccess(bean, true)
        viewModel.fetchAttribution()

        // Posts an empty string on the task reward channel.
        LiveEventBus.get("event_task_list_reward_finished", String::class.java).post("")
    }
}
