/*
 * Runs the launch screen: it draws the splash image, then either starts the launch work at once or
 * first waits for privacy consent. The launch work is posted to the splash view and guarded to run
 * once. It reports app properties, does first-install reporting after consent, handles push jump
 * extras and deep links, and tries to open the main page. Navigation needs both that work and
 * isAuthReady; consent-free launches set isAuthReady up front, while the consent path waits for a
 * visit-login event.
 */
package com.melrotix.shotshort.main.ui

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.appsflyer.AppsFlyerLib
import app.config.AppConfig
import app.prefs.AppPrefs
import com.draledor.base.ext.android.AppContextHolder.appContext
import com.draledor.base.ext.android.makeToast
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.util.AppInitHelper
import com.melrotix.shotshort.common.util.AnalyticsTracker
import com.melrotix.shotshort.common.util.AttributionManager
import com.melrotix.shotshort.common.util.DeviceInfo
import com.melrotix.shotshort.common.util.InstallReferrerUtil
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.view.LoadingDialog
import com.melrotix.shotshort.main.R
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import theme.BarColorConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.ref.WeakReference

/**
 * 开屏页（Splash）。
 *
 * 流程：
 * - 需要隐私确认：显示 [PrivacyConfirmDialog] → 同意后执行初始化 → 执行启动工作 → 跳转主页
 * - 无需隐私确认：执行启动工作 → 跳转主页
 *
 * 启动工作（两种路径共用，在开屏图 post 之后执行）：
 * - 上报应用信息（app_name, bundle_id, app_version_number, platform_type）
 * - 首次同意隐私协议后的额外上报
 * - 跳转主页
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    /**
     * Kept so that onDestroy and the refresh-success event can dismiss it.
     */
    private var privacyDialog: PrivacyConfirmDialog? = null

    /** 是否刚在本次启动中同意了隐私协议。 */
    private var isFirstLaunch: Boolean = false

    // ─── 重叠守卫标志 ──────────────────────────────────────────────

    private var isSplashDone: Boolean = false
    /**
     * Becomes true right away when no consent is needed, and otherwise on a visit-login success or
     * failure event.
     */
    private var isAuthReady: Boolean = false

    // ─── 推送跳转跟踪 ─────────────────────────────────────────────────

    private var pendingJumpType: Int = 0

    private var splashImageView: ImageView? = null
    /**
     * Each use calls get() with a safe call, so a cleared reference just skips showing or
     * dismissing.
     */
    private val loadingDialogRef: WeakReference<LoadingDialog> = WeakReference(LoadingDialog.newInstance())

    // ─── 生命周期 ──────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 开屏布局：渐变背景 + 开屏图。
        val parentView = FrameLayout(this)
        parentView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        parentView.background = resources.getDrawable(R.drawable.common_shape_gradient_gray_bg, null)
        splashImageView = ImageView(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            background = resources.getDrawable(R.drawable.splash_layer_bg, null)
        }
        parentView.addView(splashImageView)
        setContentView(parentView)
        TheRouter.inject(this)

        checkPrivacyAndStart()
        observeLoginEvents()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets runSplashWork, if it has not run yet, read the extras
        // of the newest launch.
        setIntent(intent)
    }

    override fun onDestroy() {
        try {
            if (privacyDialog != null) {
                privacyDialog?.dismissAllowingStateLoss()
                privacyDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    // ─── 隐私确认流程 ──────────────────────────────────────

    /**
     * 检查是否需要隐私确认，决定显示隐私弹窗还是直接执行启动工作。
     *
     * - 需要确认：显示 [PrivacyConfirmDialog]，用户同意后再执行启动工作。
     * - 无需确认：直接执行启动工作。
     */
    private fun checkPrivacyAndStart() {
        // Uses elapsed realtime rather than the wall clock, so clock changes do not affect the
        // stored start time.
        AppPrefs.appStartTime = SystemClock.elapsedRealtime()
        if (!BarColorConfig.isPrivacyPending()) {
            // 无需确认：直接执行启动工作
            isAuthReady = true
            scheduleMainWork()
            val pushHandler = LaunchPushHandler
            pushHandler.captureJumpExtras(intent)
            // With no consent pending, the pending push is reported now instead of waiting for a
            // login.
            pushHandler.handlePendingPush()
        } else {
            AppConfig.setLoggingEnabled(true)
            // 需要确认：显示隐私弹窗
            privacyDialog = PrivacyConfirmDialog().apply {
                show(supportFragmentManager, "PrivacyConfirmDialog")
            }
            // Agreeing shows a non-cancelable loading dialog, initializes third-party SDKs and
            // sends the push flow down LaunchPushHandler's login path. Navigation then waits for a
            // login event, and the loading and privacy dialogs close on refresh success.
            privacyDialog?.setAgreeCallback(agreeCallback = {
                loadingDialogRef.get()?.setCancelable(false)
                loadingDialogRef.get()?.showDialog(supportFragmentManager, "LoadingDialog")
                isFirstLaunch = true
                AppInitHelper.initThirdPartySdks()

                LaunchPushHandler.disablePushHandling()
                val pushHandler = LaunchPushHandler
                pushHandler.captureJumpExtras(intent)
                scheduleMainWork()
            })
        }
    }

    /** 在开屏图的下一次消息循环中执行启动工作。 */
    private fun scheduleMainWork() {
        // post queues the work on the main thread behind the current layout pass; the !! expects
        // onCreate to have created the view.
        splashImageView!!.post {
            runSplashWork()
        }
    }

    private fun observeLoginEvents() {
        // Observing with this activity as owner ties these handlers to its lifecycle, so they stop
        // after it is destroyed.
        LiveEventBus.get("visit_login_success", String::class.java).observe(this) {
            isAuthReady = true
            navigateToMainIfReady()
        }
        // A failed login still counts as ready, so the user reaches the main page after the toast
        // shows the message.
        LiveEventBus.get("visit_login_failure", String::class.java).observe(this) {
            loadingDialogRef.get()?.dismissAllowingStateLoss()
            makeToast(this, it, 0).show()
            isAuthReady = true
            navigateToMainIfReady()
        }
        LiveEventBus.get("refresh_user_info_success", String::class.java).observe(this) {
            loadingDialogRef.get()?.dismissAllowingStateLoss()
            privacyDialog?.dismissAllowingStateLoss()
            privacyDialog = null
        }
    }

    /**
     * 启动工作，只执行一次：
     * 1. 上报应用信息
     * 2. 刚同意隐私协议时执行首启相关的上报
     * 3. 处理 Intent 中的跳转参数，并在条件满足时进入主页
     */
    private fun runSplashWork() {
        // 只执行一次
        if (isSplashDone) return
        // The flag is set before any work, so a second post or call returns at once.
        isSplashDone = true

        // ── app_name / bundle_id / app_version_number / platform_type ──
        reportAppInfo()

        if (isFirstLaunch) {
            isFirstLaunch = false
            // Clearing the pending flag makes later launches take the consent-free path.
            BarColorConfig.setPrivacyPending(false)
            InstallReferrerUtil.getInstance().startReferrerConnection()
            val attributionManager = AttributionManager
            attributionManager.updateUser()
            attributionManager.fetchFacebookLink()
            AnalyticsTracker.getInstance().trackEvent("first_launch")
            val sensorEventReporter = SensorEventReporter
            sensorEventReporter.trackAppInstall2()
            sensorEventReporter.reportColdLauncherToBackup()
        }
        AttributionManager.handleIntent(intent)
        AppsFlyerLib.getInstance().start(this)

        // 如果 Intent 包含跳转信息，标记不显示推荐页
        intent?.let { mIntent ->
            if (mIntent.hasExtra("jump_type")) {
                MmkvStore.putValue("show_recommend", false)
                val jumpUrl = mIntent.getStringExtra("jump_url") ?: ""
                val jumpType = mIntent.getStringExtra("jump_type") ?: "0"
                Logger2.logDebug("jump_type = $jumpType, jump_url = $jumpUrl")
                // Types 3 and above are kept to switch tabs below. Lower types wrap jump_url in an
                // al_applink_data bundle under target_url for the deep-link handling.
                if (jumpType.toInt() >= 3) {
                    pendingJumpType = jumpType.toInt()
                } else {
                    val bundle = Bundle()
                    bundle.putString("target_url", jumpUrl)
                    mIntent.putExtra("al_applink_data", bundle)
                }
            } else {
                MmkvStore.putValue("show_recommend", true)
            }
            // 尝试导航
            navigateToMainIfReady()

            // 跳转到对应 Tab
            if (pendingJumpType != 0) {
                when (pendingJumpType) {
                    3 -> {
                        LiveEventBus.get("switch_home_fragment", String::class.java)
                            .postDelay("", 500L)
                    }

                    4 -> {
                        LiveEventBus.get("switch_reward_fragment", String::class.java)
                            .postDelay("", 500L)
                    }
                }
                pendingJumpType = 0
            }

            AppInitHelper.openDeepLinkFromIntent(mIntent)
        }
        SensorEventReporter.trackAppStartTime()
    }

    /**
     * 上报应用公共属性：
     *
     * - `app_name` ← [DeviceInfo.getAppName]
     * - `bundle_id` ← 应用包名
     * - `app_version_number` ← 版本号各段补足两位后拼接，超过两位的段记为 "99"
     * - `platform_type` ← "android"
     */
    private fun reportAppInfo() {
        val sp = mutableMapOf<String, Any?>()
        val appVersion = DeviceInfo.getAppVersion()
        sp["app_name"] = DeviceInfo.getAppName()
        sp["bundle_id"] = appContext.packageName
        // Each version segment is padded to two digits or capped at 99, and the segments are
        // joined. For example, 1.2.10 gives 01, 02 and 10, which join to 010210 and parse to
        // 10210.
        sp["app_version_number"] = appVersion.split(".").map { part ->
            when {
                part.length < 2 -> "0$part"
                part.length > 2 -> "99"
                else -> part
            }
        }.reduce { acc, s -> acc + s }.toIntOrNull() ?: 0
        sp["platform_type"] = "android"
        SensorEventReporter.registerSuperProperties2(sp)
    }

    private fun navigateToMainIfReady() {
        // Every path that can complete startup calls this method. It proceeds only when the splash
        // work is done and the login state is ready, and isFinishing, set by finish below, stops a
        // second navigation.
        if (!isSplashDone || !isAuthReady || isFinishing) return
        TheRouter.build("/main/activity_main").navigation()
        finish()
    }
}
