/*
 * Base Application that does app-wide setup in two phases. attachBaseContext runs the router debug
 * setup, which is skipped because isRouterEnabled returns false, and registers an activity
 * lifecycle listener. onCreate publishes the static instance, registers this module's router
 * providers, blocks two configured URLs, initializes MMKV and styles the title bar. Outside
 * restricted mode it also starts third-party SDKs. The nested listener applies the app language,
 * tracks live activities, attaches the charge dialog to every activity except PlayletActivity, and
 * posts a resume event.
 */
package com.melrotix.shotshort.common.base

import a.AutowiredIndex__TheRouter__app
import a.ServiceProvider__TheRouter__app
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.config.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.hjq.bar.TitleBar
import com.draledor.base.util.ActivityTracker
import com.melrotix.shotshort.common.interceptor.BlockedUrls
import com.melrotix.shotshort.common.util.AppInitHelper
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.branono.shotshort.common.R
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import theme.BarColorConfig
import kotlin.properties.Delegates

open class BaseApplication:Application() {

    companion object{
          /**
           * Assigned in onCreate; reading it before then throws IllegalStateException from
           * Delegates.notNull.
           */
          @get:JvmName("instanceValue")
          @set:JvmName("instanceValue")
          var instance by Delegates.notNull<BaseApplication>()

          // Other names callers use for [instance].
          fun getInstance() = instance
          fun getInstance2() = instance
          fun getInstanceHolder() = instance
          @get:JvmName("instanceHolderValue")
          val instanceHolder get() = instance
    }

    /**
     * 配置 TitleBar 样式
     */
    private fun configureTitleBar() {
        TitleBar.setDefaultStyle(BackButtonStyle())
        BarColorConfig.setLayerBackground(R.drawable.common_layer_bg)
    }

    private fun initRouter(){
        if (isRouterEnabled()){
            TheRouter.isDebug = true
        }

    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(ActivityLifecycleListener())
    }

    override fun attachBaseContext(base: Context?) {
        // Runs before super.attachBaseContext, so nothing in it may depend on a Context.
        initRouter()
        super.attachBaseContext(base)
        registerLifecycleCallbacks()
    }

    fun isRouterEnabled() = false

    fun isLogEnabled() = false

    // Property-style names callers use for the two flags above.
    @get:JvmName("routerEnabled")
    val isRouterEnabled get() = isRouterEnabled()
    @get:JvmName("logEnabled")
    val isLogEnabled get() = isLogEnabled()


    override fun onCreate() {
        super.onCreate()
        // Assigned first so everything later in onCreate, and any code that runs afterwards, can
        // read instance.
        instance = this
        // No TheRouter plugin here: hand TheRouter this module's service providers and @Autowired classes.
        TheRouter.routerInject.addInterceptor(ServiceProvider__TheRouter__app())
        AutowiredIndex__TheRouter__app.init()
        BlockedUrls.block(AppConfig.refreshTokenUrl)
        BlockedUrls.block(AppConfig.loginUrl)
        //MMKV初始化
        MMKV.initialize(this)

        configureTitleBar()

        // In restricted mode the third-party SDK init is skipped entirely.
        if (!BarColorConfig.isRestrictedMode()){
            AppInitHelper.initThirdPartySdks()
        }
    }

    /**
     * Activity生命周期监听
     */
    class ActivityLifecycleListener : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            TextStyleUtils.setAppLanguage(activity)
            ActivityTracker.addActivity(activity)
            // The check compares the simple class name, so an activity named PlayletActivity in
            // any package is excluded.
            if (activity::class.java.simpleName == "PlayletActivity") return
            ChargeDialogManager.attach(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            // Posts an empty string on every resume, so subscribers to the resume event name only
            // learn that some activity resumed.
            LiveEventBus.get<String>(AppConfig.resumeEventName).post("")
        }
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            // Paired with addActivity in onActivityCreated, so the tracker drops each activity
            // once it is destroyed.
            ActivityTracker.removeActivity(activity)
        }
    }

}
