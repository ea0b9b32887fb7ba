/*
 * Applies a refreshed user profile. It stores the profile in the session, and for a non-null
 * profile it sets the AppsFlyer user ID and builds analytics properties and public parameters. It
 * then posts a refresh-success event and, if the unlock flag is set, tracks user generation once.
 */
package com.melrotix.shotshort.login.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.appsflyer.AppsFlyerLib
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.login.model.bean.UserInfoBean
import app.prefs.AppPrefs
import session.UserSession

/**
 * Callback that processes the user info response.
 */
object UserInfoRefreshHandler : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        applyUserInfo(p1 as UserInfoBean?)
    }

    fun applyUserInfo(bean: UserInfoBean?) {
        // The profile is stored even when null, before any non-null check.
        UserSession.setUserInfo(bean)

        bean?.let { user ->
            AppsFlyerLib.getInstance().setCustomerUserId(user.id)

            val propMap = LinkedHashMap<String, Any>()
            // Logged-in takes priority over guest; if neither holds, login_status is left out.
            if (UserSession.isLoggedIn()) {
                propMap["login_status"] = "登录"
            } else if (UserSession.isGuest()) {
                propMap["login_status"] = "游客"
            }
            // At this point the map holds only login_status; strategy group entries are added to
            // the same map afterwards.
            SensorEventReporter.loginWithProperties(user.id, propMap)
            // Clears the dialog-shown flag on every non-null refresh.
            if (AppPrefs.isDialogShown) {
                AppPrefs.isDialogShown = false
            }

            val strategyGroupInfo = user.userStrategyGroupInfo
            // Only non-null fields become entries, so missing fields show up as absent keys rather
            // than null values.
            strategyGroupInfo?.let { info ->
                info.strategyGroupTypeLatest?.let { propMap["strategy_group_type_latest"] = it }
                info.strategyGroupIdLatest?.let { propMap["strategy_group_id_latest"] = it }
                info.strategyGroupNameLatest?.let { propMap["strategy_group_name_latest"] = it }
                info.strategyGroupActiveTimeLatest?.let { propMap["strategy_group_active_time_latest"] = it }
                info.tagGroupIdLatest?.let { propMap["tag_group_id_latest"] = it }
                info.tagGroupNameLatest?.let { propMap["tag_group_name_latest"] = it }
                info.strategyGroupTypeFormer?.let { propMap["strategy_group_type_former"] = it }
                info.strategyGroupIdFormer?.let { propMap["strategy_group_id_former"] = it }
                info.strategyGroupNameFormer?.let { propMap["strategy_group_name_former"] = it }
                info.strategyGroupActiveTimeFormer?.let { propMap["strategy_group_active_time_former"] = it }
                info.tagGroupIdFormer?.let { propMap["tag_group_id_former"] = it }
                info.tagGroupNameFormer?.let { propMap["tag_group_name_former"] = it }
            }
            SensorEventReporter.registerSuperProperties2(propMap)

            // Unlike propMap, this map accepts null values, so every key is present.
            val publicParams = HashMap<String, Any?>()
            publicParams["user_id"] = user.id
            publicParams["merchant_id"] = user.merchantId
            publicParams["spread_id"] = user.spreadId
            publicParams["show_id"] = user.showId
            publicParams["channel_id"] = user.channelId
            SensorEventReporter.reportPublicParamsToBackup(publicParams)
        }

        LiveEventBus.get("refresh_user_info_success", String::class.java).post("refresh_user_info_success")

        // The flag is cleared after tracking, so a later refresh does not track again until the
        // flag is set anew.
        if (AppPrefs.isUnlockShown) {
            SensorEventReporter.trackGenerateUsers(true)
            AppPrefs.isUnlockShown = false
        }
    }
}
