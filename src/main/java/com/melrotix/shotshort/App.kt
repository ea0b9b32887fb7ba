/*
 * Application class: installs MultiDex once the base context is attached, then on create decides
 * whether to watch the process lifecycle.
 */
package com.melrotix.shotshort

import android.content.Context
import android.support.multidex.MultiDex
import androidx.lifecycle.ProcessLifecycleOwner
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.util.ApplicationLifeCycleObserver
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {


    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
    override fun onCreate() {
        super.onCreate()
        // A missing "has_submit" key reads as false, so a fresh install gets the process observer.
        if (!MmkvStore.getBoolean("has_submit", false)) {
            // The activity callbacks are BaseApplication.ActivityLifecycleListener, registered in attachBaseContext.
            ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifeCycleObserver())
        }
    }
}
