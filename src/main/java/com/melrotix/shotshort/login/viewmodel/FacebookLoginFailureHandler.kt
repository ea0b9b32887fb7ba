/*
 * Handles a failed Facebook login. It reports the failure with a portal type taken from the page
 * info, then either marks the view model logged in or shows the error as a toast, and finally logs
 * the message.
 */
package com.melrotix.shotshort.login.viewmodel

import android.widget.Toast
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.LoginPortalType
import com.melrotix.shotshort.common.util.LoginType
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.login.R

/**
 * Callback that handles Facebook login failure.
 */
class FacebookLoginFailureHandler(
    private val pageInfo: PageInfo?,
    private val viewModel: LoginViewModel
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        // The portal type is Settings only when the first-level source page equals the settings
        // label; a null pageInfo falls through to MyAvatar.
        val loginPortalType = if (this.pageInfo?.sourcePage1stLevel == MenuLabels.settingsLabel) {
            LoginPortalType.Settings
        } else {
            LoginPortalType.MyAvatar
        }

        SensorEventReporter.trackLoginResult(loginPortalType, LoginType.FaceBook, false, it.message ?: "", this.pageInfo)

        var msg = it.message
        // A null message shows no toast. A message containing "accounts cancellation" sets
        // mutableLoggedIn to true instead of showing a toast.
        if (msg != null) {
            if (msg.contains("accounts cancellation")) {
                viewModel.mutableLoggedIn.value = true
            } else {
                if (msg == null) {
                    msg = TextStyleUtils.getStringRes(R.string.login_login_fail)
                }
                makeToast(AppContextHolder.appContext, msg, Toast.LENGTH_SHORT).show()
            }
        }

        Logger2.logDebug("facebookLogin fail: ${it.message}")
    }
}
