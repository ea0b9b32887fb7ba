/*
 * Shows the sign-in screen with Google and Facebook buttons, and the stored app config can hide
 * either one. A tap records analytics, clears the previous provider session and starts that
 * provider's flow through SocialLoginHelper. LoginResultHandler then passes the returned token to
 * the view model, or shows and tracks the failure. onActivityResult forwards results to the helper
 * so the provider flow can finish, and the activity closes itself when a "normal_login_success"
 * event arrives on LiveEventBus. The click and result paths deep-clone currentPage before adding
 * provider fields, so those fields never stick to the shared page descriptor.
 */
package com.melrotix.shotshort.login.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.LoginPortalType
import com.melrotix.shotshort.common.util.LoginProvider
import com.melrotix.shotshort.common.util.LoginType
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.SocialLoginHelper
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.UiLabels
import com.melrotix.shotshort.common.view.CancelOrConfirmDialog
import com.melrotix.shotshort.login.R
import com.melrotix.shotshort.login.databinding.LoginActivityLoginBinding
import com.melrotix.shotshort.login.viewmodel.LoginViewModel

import dagger.hilt.android.AndroidEntryPoint

import app.prefs.AppPrefs
import click.clickNoRepeat
import com.jeremyliao.liveeventbus.LiveEventBus

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<LoginActivityLoginBinding, LoginViewModel>() {

    /**
     * setupListeners copies the source fields into this object, and later analytics events work on
     * clones of it.
     */
    var currentPage: PageInfo? = PageInfo().apply {
        button1stLevel = UiLabels.login
        belongPage1stLevel = MenuLabels.loginLabel
    }
    @JvmField
    var sourceType: Int = 0
    @JvmField
    var sourcePage: PageInfo? = null

    override val contentLayoutRes: Int
        get() = R.layout.login_activity_login

    override fun isLightMode(): Boolean {
        return false
    }

    override fun setupViews() {
        super.setupViews()
        // Goes through onBackPressed rather than finish, so a pending charge dialog can still take
        // over the tap.
        binding.skipText.clickNoRepeat {
            onBackPressed()
        }
        binding.googleLoginLayout.clickNoRepeat {
            val pageInfo = currentPage?.deepClone()
            pageInfo?.apply {
                belongPage4thLevel = LoginProvider.googleProviderName
                button4thLevel = UiLabels.google

            }
            SensorEventReporter.trackButtonClick(pageInfo)
            // The portal is Settings only when the clone's sourcePage1stLevel equals the settings
            // label; any other value, a null field or a null clone all count as MyAvatar.
            SensorEventReporter.trackLoginWay(
                if (pageInfo?.sourcePage1stLevel == MenuLabels.settingsLabel)
                    LoginPortalType.Settings else LoginPortalType.MyAvatar,
                LoginProvider.googleProviderName
            )

            SocialLoginHelper.getInstance().signOutGoogle(this)
            startLogin(1)
        }
        binding.facebookLoginLayout.clickNoRepeat {
            SocialLoginHelper.getInstance().logOutFacebook()
            val pageInfo = currentPage?.deepClone()
            pageInfo?.apply {
                belongPage4thLevel = LoginProvider.facebookProviderName
                button4thLevel = UiLabels.facebook
            }
            SensorEventReporter.trackButtonClick(pageInfo)
            SensorEventReporter.trackLoginWay(
                if (pageInfo?.sourcePage1stLevel == MenuLabels.settingsLabel)
                    LoginPortalType.Settings else LoginPortalType.MyAvatar,
                LoginProvider.facebookProviderName
            )
            startLogin(2)
        }
    }

    // 1 = Google, 2 = Facebook
    private fun startLogin(type: Int) {
        // The same type value is stored in the handler, which uses it to choose how to route the
        // provider's result.
        SocialLoginHelper.getInstance().login(type, this, LoginResultHandler(type, this))
    }

    /**
     * A nested, non-inner class, so it reaches the activity only through the reference passed in.
     */
    class LoginResultHandler(
        private val type: Int,
        private val loginActivity: LoginActivity
    ) : SocialLoginHelper.LoginCallback {
        /**
         * With type 1 the token goes to loginWithToken, and with type 2 it goes to refreshToken;
         * any other type does nothing.
         */
        override fun onSuccess(token: String) {
            if (type == 1) {
                val pageInfo = loginActivity.currentPage?.deepClone()
                pageInfo?.belongPage4thLevel = LoginProvider.googleProviderName
                loginActivity.viewModel.loginWithToken(token, pageInfo)
            } else if (type == 2) {
                val pageInfo = loginActivity.currentPage?.deepClone()
                pageInfo?.belongPage4thLevel = LoginProvider.facebookProviderName
                loginActivity.viewModel.refreshToken(token, pageInfo)
            }
        }

        /**
         * A null message appears as "null" in the toast and log text, while the analytics call
         * receives an empty string instead.
         */
        override fun onError(code: Int, message: String?) {
            if (type == 1) {
                makeToast(loginActivity, "loginFailed $message", Toast.LENGTH_SHORT).show()
                val pageInfo = loginActivity.currentPage?.deepClone()
                pageInfo?.belongPage4thLevel = LoginProvider.googleProviderName
                val loginPortalType =
                    if (pageInfo?.sourcePage1stLevel == MenuLabels.settingsLabel)
                        LoginPortalType.Settings else LoginPortalType.MyAvatar
                SensorEventReporter.trackLoginResult(
                    loginPortalType, LoginType.Google, false,
                    message ?: "", pageInfo
                )
            } else if (type == 2) {
                makeToast(loginActivity, "loginFailed $message", Toast.LENGTH_SHORT).show()
                val pageInfo = loginActivity.currentPage?.deepClone()
                pageInfo?.belongPage4thLevel = LoginProvider.facebookProviderName
                val loginPortalType =
                    if (pageInfo?.sourcePage1stLevel == MenuLabels.settingsLabel)
                        LoginPortalType.Settings else LoginPortalType.MyAvatar
                SensorEventReporter.trackLoginResult(
                    loginPortalType, LoginType.FaceBook, false,
                    message ?: "", pageInfo
                )

            }
            // Runs for every type, including values that match neither branch.
            Logger2.logDebugTagged("loginActivity", "loginFailed $message")
        }

    }

    override fun setupData() {
        super.setupData()
        // True opens a single-button dialog whose Confirm only dismisses it, so the activity stays
        // open; false does nothing.
        viewModel.loggedIn.observeLiveData { loggedIn ->
            if (loggedIn) {
                val title = getString(R.string.login_account_cancel_title)
                val content = getString(R.string.login_account_cancel_content)
                CancelOrConfirmDialog.Builder(this)
                    .setTitle(title)
                    .setContent(content)
                    .setConfirmText("Confirm")
                    .setSingleButtonMode(true)
                    .setConfirmListener { dialog, _ ->
                        dialog.dismiss()
                    }
                    .build()
                    .show()
            }
        }

        // Bound to this activity's lifecycle, and any payload string closes the screen.
        LiveEventBus.get("normal_login_success", String::class.java)
            .observe(this) {
                Logger2.logDebugTagged("loginActivity", "initObservable $it")
                finish()
            }
    }

    override fun setupListeners() {
        super.setupListeners()
        // Must run before trackPageShow so the page-show event carries the source fields.
        SensorEventReporter.copySourcePageInfo(sourcePage, currentPage)
        SensorEventReporter.trackPageShow(currentPage)
        Logger2.logDebugTagged("trackPageInfo", "来源页面:$sourcePage  \n 当前页面:$currentPage")

        // Offsets rootLayout by the status bar height so it does not sit under the status bar.
        immersionBar
            .titleBar(binding.rootLayout)
            .init()

        val appConfig = AppPrefs.appConfig
        // With no stored config, both buttons keep the visibility set in the layout.
        appConfig?.let { config ->
            binding.facebookLoginLayout.visibility = if (config.facebookLoginShow) View.VISIBLE else View.GONE
            binding.googleLoginLayout.visibility = if (config.googleLoginShow) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Provider sign-in results come back through this callback, and the helper needs them to
        // finish the flow and call LoginResultHandler.
        SocialLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // A pending charge dialog takes over the back press
        if (ChargeDialogManager.showPendingDialog(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Sets the language on the base context before super attaches it, so this activity's
        // resources load in that language; a null context is passed on unchanged.
        if (null != newBase) {
            TextStyleUtils.setAppLanguage(newBase)
        }
        super.attachBaseContext(newBase)
    }
}
