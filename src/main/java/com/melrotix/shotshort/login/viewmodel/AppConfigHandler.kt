/*
 * Applies a fetched app configuration unless it is null: billing auto-acknowledge is set to the
 * inverse of googlePayApiConsume, the bean is stored, and ad ID collection may be enabled.
 */
package com.melrotix.shotshort.login.viewmodel

import com.facebook.FacebookSdk
import com.melrotix.shotshort.common.bean.AppConfigBean
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import app.prefs.AppPrefs

/**
 * Callback that applies app configuration settings.
 */
object AppConfigHandler : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        applyAppConfig(p1 as AppConfigBean?)
    }

    fun applyAppConfig(bean: AppConfigBean?) {
        if (bean == null) {
            return
        }

        GoogleBillingUtil.instance.setAutoAcknowledge(!bean.googlePayApiConsume)
        AppPrefs.appConfig = bean

        // This only ever enables collection; a false flag leaves the current setting unchanged.
        if (bean.androidEscalationSdk) {
            FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        }
    }
}
