/*
 * Runs the main screen as a four-page ViewPager2 whose pages are fragments built from TheRouter
 * routes. Swiping is disabled, so the page changes only through bottom-bar clicks, LiveEventBus
 * switch events or onNewIntent, all of which go through selectTab. selectTab keeps currentTab, the
 * icons, the label colors and the visible page in step. LiveEventBus observers pass dialog,
 * purchase, login and analytics events on to MainViewModel, userInfoService or the report helpers,
 * and popup configs are requested at start, on tab changes and on page entry. The activity also
 * handles the notification prompt, re-checks billing, forwards bottom-edge swipes on page 1 as
 * TouchEvent, and turns back presses into a replayed dialog or a double-press exit.
 */
package com.melrotix.shotshort.main.ui

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.screenHeight
import com.draledor.base.ext.android.makeToast
import com.draledor.base.util.ActivityTracker
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.main.ui.adapter.ViewPager2Adapter
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.common.bean.DialogRequestParamData
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.RechargeResultData
import com.melrotix.shotshort.common.contract.IDialogControlService
import com.melrotix.shotshort.common.contract.IGooglePayService
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.model.RegisterEventData
import com.melrotix.shotshort.common.model.TouchEvent
import com.melrotix.shotshort.common.util.AppInitHelper
import com.melrotix.shotshort.common.util.AnalyticsTracker
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.DeviceInfo
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.PermissionUtil
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.SocialLoginHelper
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.view.DailySignOpenNotificationDialogFragment
import com.melrotix.shotshort.main.R
import com.melrotix.shotshort.main.databinding.HomeMainActivityViewBind
import com.melrotix.shotshort.main.ui.dialog.CheckTaskDialog
import com.melrotix.shotshort.main.viewmodel.MainViewModel
import com.therouter.TheRouter
import com.therouter.router.Autowired
import app.config.AppConfig
import app.prefs.AppPrefs
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.jvm.JvmField
import click.clickNoRepeat
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Main tab host. selectTab does nothing until setupTabs has filled tabIcons and setupViews has
 * filled the icon lists, because it returns early while any of those lists is empty.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<HomeMainActivityViewBind, MainViewModel>() {

    override val contentLayoutRes: Int
        get() = R.layout.main_activity_main

    // 基座模块持有接口注入
    @JvmField @Autowired
    var userInfoService: IUserinfoService? = null

    @JvmField @Autowired
    var googlePayService: IGooglePayService? = null

    @JvmField @Autowired
    var dialogControlService: IDialogControlService? = null

    /**
     * Because this starts at 0, the first back press always shows the exit toast, since the
     * current time minus 0 is far above 2000.
     */
    private var lastBackPressTime = 0L

    /**
     * Asks for the cold-start popup and the home exit popup right away, then refreshes the user
     * profile.
     */
    override fun setupData() {
        super.setupData()
        //注册fcm
        registerFcmToken()
        viewModel.requestDialog("coldStart", "home")
        // The "exitApp" request is sent again for the new page each time onTabClick changes tabs,
        // so this call covers the starting home tab.
        viewModel.requestDialog("exitApp", "home")
        userInfoService?.fetchUserInfo()
    }

    /**
     * The language is applied to the incoming context before super attaches it, so the activity is
     * built on a context that already carries the chosen language.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            TextStyleUtils.instance.setAppLanguage(newBase)
        }
        super.attachBaseContext(newBase)
    }

    /**
     * Set to true when showDailySignDialog shows its dialog, and reset by that dialog's
     * onDismissAction.
     */
    private var pushDialogShown = false  //是否展示过推送弹框
    private var signNotificationDialog: DailySignOpenNotificationDialogFragment? = null //推送弹框
    /**
     * Written by handleDialogTask and read by onDialogTaskConsumed, which clears it only for tasks
     * with redirectPage 6.
     */
    var pendingDialogBean: DialogControlBean? = null //待处理的弹框配置信息
    /**
     * Lets onResume skip the fragment dialog check on the very first resume.
     */
    var hasResumed = false // 是否已经resume过

    // singleTask：路由带着 currentTabPosition 回到已运行的主页时，切到该 Tab
    override fun onNewIntent(intent: Intent) {
        // Intents without "currentTabPosition" leave the current tab unchanged.
        super.onNewIntent(intent)
        if (!intent.hasExtra("currentTabPosition")) return
        // setIntent has to come before TheRouter.inject so that injection reads the extras of this
        // new intent and not the original one.
        setIntent(intent)
        TheRouter.inject(this)
        selectTab(initialTab)
    }

    override fun onResume() {
        super.onResume()
        // 只有在非首次resume时才刷新 Fragment
        if (hasResumed) {
            // Runs only on later resumes, and 100 ms later on the container's queue.
            // fragments[currentTab] can be null when its route built no fragment, and then nothing
            // is checked.
            binding.container.postDelayed({
                val fragment = fragments[currentTab]
                fragment?.let {
                    ChargeDialogManager.instance.checkFragmentDialog(it)
                }
            }, 100)
        } else {
            hasResumed = true
        }

        // 如果弹窗在后台并且通知权限已开启，主动关闭通知授权弹窗(自己的弹窗) 提示
        if (pushDialogShown && PermissionUtil.isNotificationsEnabled()) {
            try {
                makeToast(this, R.string.common_notification_toast_enable, Toast.LENGTH_SHORT)
                    .show()
            } catch (e: Exception) {
                // 忽略Toast显示失败的情况
            }
            // dismissAllowingStateLoss is used because the dialog may be closed after the fragment
            // manager has saved its state, where a plain dismiss would throw.
            signNotificationDialog?.dismissAllowingStateLoss()
            signNotificationDialog = null
        }
    }


    // 已经处理过 focus 相关逻辑，避免重复
    private var focusHandled = false

    /**
     * Coming back from the background re-queries purchases and retries the silent purchase. A cold
     * start has no onRestart, so it is covered once by the first focus in onWindowFocusChanged.
     */
    override fun onRestart() {
        super.onRestart()
        GoogleBillingUtil.instance.queryPurchases()
        googlePayService?.silentPurchase()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && !focusHandled) {
            // Later focus gains, including the one after onRestart, are skipped by focusHandled,
            // so this block runs once per activity instance.
            GoogleBillingUtil.instance.queryPurchases()
            googlePayService?.silentPurchase()
            focusHandled = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The social login helper sees the result before super passes it on to fragments.
        SocialLoginHelper.instance.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * An empty token is ignored. Any other token is passed to userInfoService.setUserId, which is
     * skipped while the service is null.
     */
    private fun uploadFcmToken(fcmToken: String) {
        if (fcmToken.isNotEmpty())
            userInfoService?.setUserId(fcmToken)
        else
            return
    }

    /**
     * Asynchronous: the token arrives in the listener later. A failed task is dropped with no
     * retry, and the login-success handlers call this again.
     */
    private fun registerFcmToken() {
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result
                Logger2.instance.logDebug("fcm token: $token")
                uploadFcmToken(token)
            }
    }

    override fun isImmersive(): Boolean = true

    companion object {
        /**
         * These values are page indexes into fragments, in the same order. The profile page sits
         * at index 3, which is written as a literal 3 wherever it is used.
         */
        const val TAB_HOME = 0
        const val TAB_SHORT = 1
        const val TAB_REWARD = 2
    }

    // Fragment列表，通过TheRouter暴露 Fragment 来实现解耦
    private val fragments: List<Fragment?> = listOf(
        TheRouter.build(
            "/home/fragment_discover"
        ).createFragment<Fragment>(),
        TheRouter.build(
            "/browsing/fragment_short"
        ).createFragment<Fragment>(),
        TheRouter.build(
            "/home/fragment_reward"
        ).createFragment<Fragment>(),
        TheRouter.build(
            "/profile/fragment_profile"
        ).createFragment<Fragment>()
    )


    /**
     * The tab that setupTabs selects first, and the one onNewIntent selects after injection.
     */
    @JvmField
    var initialTab = TAB_HOME
    /**
     * Set when forwarding of a bottom swipe begins, so that the matching ACTION_UP is forwarded
     * too and then clears it.
     */
    private var isSwiping = false
    /**
     * Updated by both onTabClick and selectTab. It decides which fragment onResume checks and
     * which page name the back press uses.
     */
    private var currentTab = TAB_HOME
    private var touchDownX = 0f
    /**
     * Raw pixels compared directly with the horizontal distance of the touch, with no dp
     * conversion.
     */
    private val touchSlop = 20

    // 垂直坐标
    private var touchDownY = 0f

    // 底部触摸事件拦截相关变量
    private var bottomSwipeArmed = false
    /**
     * True once the current gesture has moved more than touchSlop on x. It is recomputed on every
     * ACTION_MOVE.
     */
    private var swipeMoved = false

    /**
     * The same value is matched in onRequestPermissionsResult to tell this request apart from
     * others.
     */
    private val notificationPermissionRequestCode = this.hashCode()
    /**
     * Resource ids kept in tab order, so index i here, in normalIcons, in tabIcons and in
     * tabLabels always refers to the same tab.
     */
    private val selectedIcons = mutableListOf<Int>()
    private val normalIcons = mutableListOf<Int>()
    /**
     * Filled in setupTabs. While both lists are empty, selectTab returns early.
     */
    private var tabIcons = mutableListOf<ImageView>()
    private var tabLabels = mutableListOf<TextView>()

    override fun setupViews() {
        super.setupViews()
        TextStyleUtils.instance.setAppLanguage(BaseApplication.instanceHolder)
        // Initialize player
        AppInitHelper.instance.initPlayer()

        // The order must stay home, short, reward, profile to match tabIcons and the TAB_
        // constants. Otherwise selectTab puts the wrong icon on a tab.
        selectedIcons.add(R.mipmap.main_home_selected)
        selectedIcons.add(R.mipmap.main_short_selected)
        selectedIcons.add(R.mipmap.main_reward_selected)
        selectedIcons.add(R.mipmap.main_profile_selected)
        normalIcons.add(R.mipmap.main_home_normal)
        normalIcons.add(R.mipmap.main_short_normal)
        normalIcons.add(R.mipmap.main_reward_normal)
        normalIcons.add(R.mipmap.main_profile_normal)

        TextStyleUtils.instance.applyFutura(binding.tvTabHome)
        TextStyleUtils.instance.applyFutura(binding.tvTabShort)
        TextStyleUtils.instance.applyFutura(binding.tvTabHistort)
        TextStyleUtils.instance.applyFutura(binding.tvTabProfile)

        // Called only after both icon lists are filled, because setupTabs ends by calling
        // selectTab, which would return early on empty lists.
        setupTabs()

        // 权限申请
        if (AppConfig.isLoggingEnabled)
            // The system permission request only happens when AppConfig.isLoggingEnabled is true.
            // showDailySignDialog returns early in that same case, so at most one of the two
            // prompts runs.
            requestNotificationPermission()

        // When notifications are already on, the "enabled" page view is reported once per install,
        // because AppPrefs.isNotificationReportEnabled stays true after the first report.
        if (!PermissionUtil.isNotificationsEnabled())
            showDailySignDialog()
        else {
            if (!AppPrefs.isNotificationReportEnabled) {
                SensorEventReporter.instance.trackPageShow(
                    PageInfo(
                        belongPage1stLevel = MenuLabels.homeLabel,
                        belongPage2ndLevel = MenuLabels.pushPopupLabel,
                        belongPage3rdLevel = MenuLabels.notificationEnabledLabel
                    )
                )
                AppPrefs.isNotificationReportEnabled = true
            }
        }
    }

    private fun showDailySignDialog() {
        // Any one of three conditions stops the prompt: the logging flag, fewer than 24 hours
        // since the last prompt, or ChargeDialogManager.popupFlag being set, which the shown code
        // never changes.
        if (AppConfig.isLoggingEnabled || !isDailySignDue() || ChargeDialogManager.instance.popupFlag) return

        // The time is stored before the dialog is shown, so even a prompt closed at once starts
        // the next 24-hour wait.
        AppPrefs.notificationDialogShowTime = System.currentTimeMillis() // 记录本次弹出时间

        signNotificationDialog =
            DailySignOpenNotificationDialogFragment.newInstance(
                PageInfo(
                    belongPage1stLevel = MenuLabels.homeLabel,
                ),
            )
        signNotificationDialog?.onDismissAction = {
            pushDialogShown = false
        }
        signNotificationDialog?.show(
            supportFragmentManager,
            "NotificationDialog"
        )

        SensorEventReporter.instance.trackPageShow(
            PageInfo(
                belongPage1stLevel = "Home",
                belongPage2ndLevel = "Push Pop-up",
            )
        )

        // Set after show() is called, and cleared again by onDismissAction when the dialog closes.
        pushDialogShown = true
    }

    /**
     * For example, if the prompt last showed at time t, then at t + 86,400,000 ms the difference
     * is not greater than the limit, so the result is false. One millisecond later it becomes
     * true.
     */
    private fun isDailySignDue(): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastShowTime = AppPrefs.notificationDialogShowTime
        // 判断是否超过24小时
        return currentTime - lastShowTime > 86400000L
    }

    /**
     * Nothing is requested below API 33 or when the permission is already granted. In those cases
     * onRequestPermissionsResult never runs, and neither does the channel creation it triggers.
     */
    private fun requestNotificationPermission() {
        // 请求权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                notificationPermissionRequestCode
            )
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The channel is created whatever the user answered, as long as the request code matches.
        if (requestCode == notificationPermissionRequestCode) {
            createNotificationChannel()
        }
    }

    /**
     * Registers the high-importance channel on API 26 and later. Creating a channel whose id
     * already exists does not add a second one.
     */
    private fun createNotificationChannel() {
        with(NotificationManagerCompat.from(this)) {
            // 创建通知渠道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getApplicationInfo(
                        packageName,
                        PackageManager.ApplicationInfoFlags.of(0)
                    )
                } else {
                    @Suppress("DEPRECATION") packageManager.getApplicationInfo(packageName, 0)
                }
                createNotificationChannel(
                    NotificationChannel(
                        "shotShort_firebase_channel",
                        "shotShort_Notifications",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
            }
        }
    }

    /**
     * 处理底部TabBar的触摸事件拦截
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y       // 记录垂直坐标
                val screenHeight = this.screenHeight
                val bottomTouchThreshold = this.dpToPx(80)
                // Forwarding is armed only when the press lands in the bottom 80 dp of the screen
                // while the pager shows page 1 (TAB_SHORT). For example, on a 2400 px screen at
                // density 3 the threshold is 240 px, so only y > 2160 arms it.
                bottomSwipeArmed = if (touchDownY > screenHeight - bottomTouchThreshold) {
                    // 只在索引1的页面启用
                    val currentItem = binding.viewPager.currentItem
                    currentItem == 1
                } else {
                    false
                }
                return super.dispatchTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                // Only horizontal distance counts, so a vertical drag in the bottom area never
                // starts forwarding.
                val dx = kotlin.math.abs(ev.x - touchDownX)
                swipeMoved = dx > touchSlop

                // 底部区域水平滑动明显时，转发触摸事件
                if (bottomSwipeArmed && swipeMoved) {
                    if (!isSwiping) {
                        isSwiping = true
                    }
                    // Once forwarding starts, each later move returns true without calling super,
                    // so the activity's views stop getting these MOVE events and only bus
                    // subscribers see them.
                    return postTouchEvent(ev)
                }
            }

            MotionEvent.ACTION_UP -> {
                // An UP after a forwarded swipe is forwarded too, and the flag is reset. An UP
                // without a swipe goes through the normal dispatch. bottomSwipeArmed is left as it
                // is until the next DOWN recomputes it.
                if (isSwiping) {
                    isSwiping = false
                    return postTouchEvent(ev)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 触发触摸事件
     * @param ev MotionEvent
     */
    private fun postTouchEvent(ev: MotionEvent): Boolean {
        // Wraps the event for whoever observes "event_main_touch_event". Returning true tells
        // dispatchTouchEvent that the event was consumed.
        LiveEventBus.get("event_main_touch_event", TouchEvent::class.java).post(TouchEvent(ev))
        return true
    }

    /**
     * 设置底部导航（tab）
     * 初始化默认选中项和页面跳转
     */
    private fun setupTabs() {
        // These lists must follow the same tab order as the icon lists and the fragments list.
        tabIcons.add(binding.checkTabHome)
        tabIcons.add(binding.checkTabShort)
        tabIcons.add(binding.checkTabHistory)
        tabIcons.add(binding.checkTabProfile)
        tabLabels.add(binding.tvTabHome)
        tabLabels.add(binding.tvTabShort)
        tabLabels.add(binding.tvTabHistort)
        tabLabels.add(binding.tvTabProfile)

        // clickNoRepeat is used for every tab, so rapid repeated taps are filtered before they
        // reach onTabClick.
        binding.layoutTabHome.clickNoRepeat {
            onTabClick(TAB_HOME)
        }

        binding.layoutTabShort.clickNoRepeat {
            onTabClick(TAB_SHORT)
        }

        binding.layoutTabHistory.clickNoRepeat {
            onTabClick(TAB_REWARD)
        }

        binding.layoutTabProfile.clickNoRepeat {
            onTabClick(3)
        }

        val adapter = ViewPager2Adapter(this, fragments)
        binding.viewPager.adapter = adapter
        // Setting the limit to the full page count keeps all four pages alive, so switching tabs
        // does not recreate fragments.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener())
        // With user input turned off, the pager moves only through setCurrentItem in selectTab.
        binding.viewPager.isUserInputEnabled = false

        // 初始化选中项
        selectTab(initialTab, animate = true, delay = 200L)
    }

    /**
     * 点击底部 Tab
     * @param index 页面索引
     */
    private fun onTabClick(index: Int) {
        // 重复点击当前 Tab
        if (index == currentTab) {
            // Tapping the tab that is already selected sends a refresh-style bus event for home or
            // short only. Reselecting reward or profile does nothing.
            if (index == TAB_HOME) {
                LiveEventBus.get<String>("tap_home_tab").post("")
            }
            if (index == TAB_SHORT) {
                LiveEventBus.get<String>("tap_for_you_tab").post("")
            }
            return
        }
        // Assigned before selectTab, which sets the same value again inside its loop.
        currentTab = index
        selectTab(index)
        val fragment = fragments[index]
        if (fragment != null) {
            // The switch time is recorded before the fragment dialog check, so the check sees the
            // time of this switch.
            ChargeDialogManager.instance.setTabSwitchTime(System.currentTimeMillis())
            ChargeDialogManager.instance.checkFragmentDialog(fragment)
        }
        // Turns the tab index into the page name used for popup requests. Any unexpected index
        // falls back to "home". The same mapping is repeated in onBackPressed.
        val pageName = when (currentTab) {
            TAB_SHORT -> "forYou"
            TAB_REWARD -> "reward"
            3 -> "profile"
            else -> "home"
        }
        viewModel.requestDialog("exitApp", pageName)
    }

    /**
     * 切换 Tab
     * @param index 页面索引
     * @param animate 是否切换页面
     * @param delay 延时
     */
    private fun selectTab(index: Int, animate: Boolean = true, delay: Long = 0L) {
        // 安全检查，避免数组越界和空指针异常
        if (tabIcons.isEmpty() || selectedIcons.isEmpty() || normalIcons.isEmpty()) {
            // Calls made before setupViews and setupTabs have filled the lists do nothing here,
            // and currentTab is not changed.
            return
        }

        // An index outside the tab range leaves every tab in its normal style and does not update
        // currentTab.
        for (i in tabIcons.indices) {
            if (i == index) {
                currentTab = index
                tabIcons[i].setImageResource(selectedIcons[i])
                tabLabels[i].setTextColor(Color.WHITE)
            } else {
                tabIcons[i].setImageResource(normalIcons[i])
                tabLabels[i].setTextColor(Color.parseColor("#66ffffff"))
            }
        }
        // Every caller passes true or uses the default, so this branch always runs. The page
        // change is posted after delay, and setCurrentItem is called with smooth scroll off.
        if (animate) {
            binding.viewPager.postDelayed({
                binding.viewPager.setCurrentItem(index, false)
            }, delay)
            // The reward header is shown only while the reward tab is selected.
            setTabBarVisible(index == TAB_REWARD)
        }
    }

    /**
     * 控制奖励页顶部视图的可见性
     * @param visible 是否可见
     */
    private fun setTabBarVisible(visible: Boolean) {
        if (visible) {
            binding.rewardTopView.visibility = View.VISIBLE
        } else {
            binding.rewardTopView.visibility = View.GONE
        }
    }


    /**
     * 封装Activity跳转
     */
    private fun navigateToMainActivity() {

        // 当前栈顶Activity存在且不是本页面时，跳转到主页面
        val currentActivity = ActivityTracker.topActivity
        // Routes to this activity only when some other activity is on top, so that a task handled
        // from another screen brings the main screen back. When this activity is already on top,
        // nothing happens.
        if (currentActivity != null && currentActivity != this) {
            TheRouter.build(
                "/main/activity_main"
            ).navigation()
        }
    }

    /**
     * 底部导航 Tab ViewPager2页面切换回调
     */
    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        /**
         * Fragments are compared by reference. Every fragment other than the selected one is told
         * it is hidden, and then the selected one is told it is shown. Null entries are skipped by
         * ?. on both calls.
         */
        override fun onPageSelected(i: Int) {
            super.onPageSelected(i)
            // 遍历所有Fragment，隐藏非选中项，显示选中项
            for (fragment in fragments) {
                if (fragment != fragments[i]) {
                    fragment?.onHiddenChanged(true)
                }
            }
            // 显示选中的fragment
            fragments[i]?.onHiddenChanged(false)
        }
    }


    /**
     * Each observer is bound to this activity's lifecycle. The observeSticky ones also receive the
     * last value posted before this activity subscribed, so a login or register report sent
     * earlier is not lost.
     */
    override fun setupListeners() {
        super.setupListeners()
        LiveEventBus.get<DialogRequestParamData>("EnterPage")
            .observe(this) {
                onEnterPage(it)
            }
        LiveEventBus.get<String>(AppConfig.resumeEventName)
            .observe(this) {
                onDialogTaskConsumed(it)
            }
        LiveEventBus.get<DialogControlBean>("dialog_navigation_task")
            .observe(this) {
                handleDialogTask(it)
            }
        LiveEventBus.get<String>("clear_pay_status")
            .observe(this) {
                this.onPurchaseCleared(it)
            }
        // 上报打点事件
        LiveEventBus.get<RegisterEventData>("report_register_event")
            .observeSticky(this) {
                reportRegisterEvents(it)
            }
        // 监听登录成功事件
        LiveEventBus.get("visit_login_success", String::class.java)
            .observeSticky(this) {
                this.onVisitLoginSuccess(it)
            }
        // 正常登录成功 后刷新积分数据
        LiveEventBus.get("normal_login_success", String::class.java)
            .observeSticky(this) {
                this.onNormalLoginSuccess(it)
            }
        LiveEventBus.get("switch_home_fragment", String::class.java)
            .observe(this) {
                // All three switch events ignore their payload and call selectTab directly, so
                // unlike onTabClick they send no fragment dialog check and no exitApp request.
                onSwitchHomeFragment(it)
            }
        LiveEventBus.get("switch_for_you_fragment", String::class.java)
            .observe(this) {
                onSwitchForYouFragment(it)
            }
        LiveEventBus.get("switch_reward_fragment", String::class.java)
            .observe(this) {
                onSwitchRewardFragment(it)
            }
        LiveEventBus.get<HashMap<String, Any>>("purchase_success")
            .observe(this) {
                onPurchaseSuccess(it)
            }
        LiveEventBus.get<HashMap<String, Any>>("purchase_success_from_coin_activity")
            .observe(this) {
                onPurchaseSuccessFromCoin(it)
            }
        LiveEventBus.get<HashMap<String, Any>>("purchase_fail")
            .observe(this) {
            onPurchaseFail(it)
        }
        //监听上报充值结果数据
        LiveEventBus.get<Pair<Boolean, String>>("after_purchase")
            .observe(this) {
                onTrackRechargeResult(it)
            }

    }

    private fun onSwitchHomeFragment(it: String) {
        selectTab(TAB_HOME)
    }

    private fun onSwitchForYouFragment(it: String) {
        selectTab(TAB_SHORT)
    }

    private fun onSwitchRewardFragment(it: String) {
        selectTab(TAB_REWARD)
    }

    //购买成功后刷新用户积分信息
    private fun onPurchaseSuccess(data: HashMap<String, Any>) {
        // A purchase made from a recharge dialog and one made from the coin activity are sent to
        // two different view-model submits.
        viewModel.submitRechargeDialogOrder(data)
    }

    //通过金币充值 后刷新用户积分信息
    private fun onPurchaseSuccessFromCoin(data: HashMap<String, Any>) {
        viewModel.submitRechargeOrder(data)
    }

    //充值失败 后刷新用户积分信息
    private fun onPurchaseFail(data: HashMap<String, Any>) {
        userInfoService?.updateProfile(data)
    }

    //监听上报充值结果数据
    private fun onTrackRechargeResult(data: Pair<Boolean, String>) {

        // The stored record is keyed by a fixed prefix plus the second value of the pair. For
        // example, ("x", "p1") reads the key "charge_result_data" followed by "p1".
        val productInfo =
            MmkvStore.getParcelable("charge_result_data" + data.second, RechargeResultData::class.java)

        if (productInfo != null) {

            SensorEventReporter.instance.trackRechargeResult(productInfo.chargeBean, productInfo.chargePageType, productInfo.videoReportInfo, productInfo.pageInfo, productInfo.pagePullupType)

            // The record is always reported, but it is deleted only when the suffix is empty or
            // the flag is true. So (false, "p1") leaves it stored, while (true, "p1") or (false,
            // "") removes it.
            if ((data.second.isEmpty()) || data.first)
                MmkvStore.remove("charge_result_data" + data.second)
        }

    }

    //处理弹窗任务跳转
    private fun handleDialogTask(bean: DialogControlBean) {
        val task = bean.task
        // Only tasks whose popType is 6 or 7 are acted on. Any other task, or a null task, is
        // ignored.
        if (task != null && (task.popType == 7 || task.popType == 6)) {
            //切换到奖励页
            if (task.id == 0) {
                LiveEventBus.get("switch_reward_fragment", String::class.java)
                    .post("")
                navigateToMainActivity()
            }
            // finalPageInfo is built for every task, but only the redirectPage 3 branch uses it. A
            // null page or popName becomes an empty string.
            var productionPage =  ChargeDialogManager.instance.mapPageName(bean.page ?: "")
            var finalPageInfo = PageInfo(belongPage1stLevel = productionPage, belongPage2ndLevel = bean.popName ?: "")
            // Each branch captures the top activity now and shows CheckTaskDialog 150 ms later on
            // that activity. If the top activity is not a FragmentActivity, no dialog appears. A
            // redirectPage outside 3 and 6 to 9 does nothing.
            when (task.redirectPage) {
                3 -> {
                    val currentActivity = ActivityTracker.topActivity
                    val activity = currentActivity as? FragmentActivity

                    // 设置上报参数
                    TheRouter.get(IUserinfoService::class.java)!!.setPageInfo(finalPageInfo)

                    binding.container.postDelayed({
                        showCheckTaskDialogAfterInfo(activity, bean)
                    }, 150)

                pendingDialogBean = bean
                }
                6 -> {
                    // The bean is saved so that onDialogTaskConsumed can check the notification
                    // permission once the user comes back from settings.
                    DeviceInfo.instance.openNotificationSettings()
                    pendingDialogBean = bean
                    val currentActivity = ActivityTracker.topActivity
                    val activity = currentActivity as? FragmentActivity
                    binding.container.postDelayed({
                        showCheckTaskDialogForCase6(activity, bean)
                    }, 150)
                }
                7 -> {
                    // Cases 7, 8 and 9 mark the task finished before opening the link, so the
                    // finish request goes out even if the user never returns.
                    viewModel.finishTask("${task.id}")
                    openRedirectUrl(task.redirectUrl)
                    pendingDialogBean = bean
                    val currentActivity = ActivityTracker.topActivity
                    val activity = currentActivity as? FragmentActivity
                    binding.container.postDelayed({
                        showCheckTaskDialogForCase7(activity, bean)
                    }, 150)
                }

                8 -> {
                    viewModel.finishTask("${task.id}")
                    openRedirectUrl(task.redirectUrl)
                    pendingDialogBean = bean
                    val currentActivity = ActivityTracker.topActivity
                    val activity = currentActivity as? FragmentActivity
                    binding.container.postDelayed({
                        showCheckTaskDialogForCase8(activity, bean)
                    }, 150)
                }

                9 -> {
                    viewModel.finishTask("${task.id}")
                    openRedirectUrl(task.redirectUrl)
                    pendingDialogBean = bean
                    val currentActivity = ActivityTracker.topActivity
                    val activity = currentActivity as? FragmentActivity
                    binding.container.postDelayed({
                        showCheckTaskDialogForCase9(activity, bean)
                    }, 150)
                }
            }
        }
    }

    /**
     * Returns without showing anything when activity is null. The four showCheckTaskDialogForCase
     * methods below work the same way.
     */
    private fun showCheckTaskDialogAfterInfo(activity: FragmentActivity?, dialogControlBean: DialogControlBean) {
        activity?.let {
            CheckTaskDialog.newInstance(dialogControlBean)
                .showDialog(activity.supportFragmentManager, "CheckTaskDialog")
        }
    }

    private fun showCheckTaskDialogForCase6(activity: FragmentActivity?, dialogControlBean: DialogControlBean) {
        activity?.let {
            CheckTaskDialog.newInstance(dialogControlBean)
                .showDialog(activity.supportFragmentManager, "CheckTaskDialog")
        }
    }

    private fun showCheckTaskDialogForCase7(activity: FragmentActivity?, dialogControlBean: DialogControlBean) {
        activity?.let {
            CheckTaskDialog.newInstance(dialogControlBean)
                .showDialog(activity.supportFragmentManager, "CheckTaskDialog")
        }
    }

    private fun showCheckTaskDialogForCase8(activity: FragmentActivity?, dialogControlBean: DialogControlBean) {
        activity?.let {
            CheckTaskDialog.newInstance(dialogControlBean)
                .showDialog(activity.supportFragmentManager, "CheckTaskDialog")
        }
    }

    private fun showCheckTaskDialogForCase9(activity: FragmentActivity?, dialogControlBean: DialogControlBean) {
        activity?.let {
            CheckTaskDialog.newInstance(dialogControlBean)
                .showDialog(activity.supportFragmentManager, "CheckTaskDialog")
        }
    }

    fun openRedirectUrl(url: String) {
        // An empty url opens nothing. Otherwise the ACTION_VIEW intent is started from the top
        // activity, and if there is no top activity nothing happens.
        if (url.isEmpty())
            return

        val currentActivity = ActivityTracker.topActivity
        currentActivity?.let {
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
            it.startActivity(intent)
        }
    }

    //有取消订单的 就刷新支付返回的结果
    private fun onPurchaseCleared(it: String) {
        // The payload is ignored, and the reward status is fetched again.
        viewModel.fetchRewardStatus()
    }

    //上报打点事件
    private fun reportRegisterEvents(event: RegisterEventData?) {
        event?.afEventList?.forEach {
            val key = it.key
            // Each value is serialized by Gson and parsed back into a Map, so any event value type
            // turns into plain maps and lists. Numbers come back as Double.
            val valueMap = Gson().fromJson(Gson().toJson(it.value), Map::class.java)
            AnalyticsTracker.lazyInstance.logToAppsFlyer(key, valueMap as? MutableMap<String, Any>)
        }

        event?.fbEventList?.forEach {
            val key = it.key
            val valueMap = Gson().fromJson(Gson().toJson(it.value), Map::class.java)
            AnalyticsTracker.lazyInstance.logToFacebook(key, valueMap as? MutableMap<String, Any>)
        }
    }

    /**
     * 游客账号登录成功后刷新账号信息并重新获取FCM token
     */
    private fun onVisitLoginSuccess(it: String) {
        // Both login handlers refresh the profile and register the FCM token again, so the token
        // is sent once more after the account changes.
        Logger2.logError("token -->VISIT_LOGIN_SUCCESS")
        userInfoService?.fetchUserInfo()
        registerFcmToken()
    }

    //正常登录 后刷新积分数据
    private fun onNormalLoginSuccess(it: String) {
        Logger2.logError("token -->NORMAL_LOGIN_SUCCESS")
        userInfoService?.fetchUserInfo()
        registerFcmToken()
    }

    //打点事件
    private fun onEnterPage(data: DialogRequestParamData) {

        val page = data.pageTag
        Logger2.logError("弹窗系统: enterPage ---> " + data)

        // An empty tag requests nothing. Otherwise spaces are removed and the first character is
        // lowercased. For example, "Coin Store" becomes "CoinStore" and then "coinStore", which
        // gets an "enter" request and, because it is listed below, an "exit" request as well.
        if (page.isNotEmpty()) {
            var pageTag = page.replace(" ", "")
            pageTag =
                pageTag.substring(0, 1).lowercase(Locale.ROOT) + pageTag.substring(1)
            viewModel.requestDialog("enter", pageTag)
            // Only these six page names also get an "exit" popup request. Every other page gets
            // only the "enter" request.
            when (pageTag) {
                "myLike" -> {
                    viewModel.requestDialog("exit", pageTag)
                }

                "myList" -> {
                    viewModel.requestDialog("exit", pageTag)
                }

                "player" -> {
                    viewModel.requestDialog("exit", pageTag)
                }

                "coinStore" -> {
                    viewModel.requestDialog("exit", pageTag)
                }

                "login" -> {
                    viewModel.requestDialog("exit", pageTag)
                }

                "history" -> {
                    viewModel.requestDialog("exit", pageTag)
                }
            }

        }
    }

    //弹窗任务返回后的处理
    private fun onDialogTaskConsumed(it: String) {

        // Only redirectPage 6 is handled. Charge status is re-fetched if notifications are now
        // enabled, and the bean is cleared either way. Beans for other redirect pages stay until
        // handleDialogTask replaces them.
        pendingDialogBean?.task?.let {

            if (pendingDialogBean?.task?.redirectPage == 6) {
                if (PermissionUtil.isNotificationsEnabled()) {
                    viewModel.fetchChargeStatus()
                }
                pendingDialogBean = null
            }

        }

    }

    // 返回键时先尝试展示当前页的弹窗
    override fun onBackPressed() {
        val dialogType = when (currentTab) {
            TAB_HOME -> "home"
            TAB_SHORT -> "forYou"
            TAB_REWARD -> "reward"
            3 -> "profile"
            else -> "home"
        }

        // Looks for a dialog that was dismissed earlier on the current page, keyed by the same
        // page names that onTabClick uses.
        val dialogControlBean =
            ChargeDialogManager.instance.dismissedDialogs[dialogType] as DialogControlBean?

        if (dialogControlBean != null) {
            // 使用依赖倒置方式，通过接口显示弹窗，不直接依赖具体实现
            val serviceInstance = dialogControlService
            // When dialogControlService is null, this counts as not shown, so the back press
            // continues to the exit logic below.
            val dialogShown =
                serviceInstance?.showDialog(this, dialogControlBean) ?: false

            // The stored dialog is removed only after it is shown again, so a failed attempt keeps
            // it for the next back press.
            if (dialogShown) {
                // 只有在弹窗成功显示后才清除记录
                ChargeDialogManager.instance.dismissedDialogs.remove(dialogType)
                // 弹窗显示后不关闭页面，等待用户操作
                return
            }
        }

        // 实现双击退出App的功能
        val currentTime = System.currentTimeMillis()
        // For example, with the previous press at 5000 ms, a press at 6500 (1500 apart) exits,
        // while a press at 7100 (2100 apart) shows the toast again. A gap of exactly 2000 also
        // exits.
        if (currentTime - lastBackPressTime > 2000) {
            // 第一次按返回键，显示提示
            makeToast(this@MainActivity,"Press back again to exit",
                Toast.LENGTH_SHORT).show()
            lastBackPressTime = currentTime
        } else {
            // 2秒内第二次按返回键，退出App
            super.onBackPressed()
        }
    }
}
