/*
 * Reacts to the app changing state: on entering the foreground it calls
 * SensorEventReporter.reportColdLauncherToBackup unless a flag blocks it, and on entering the
 * background it clears AppConfig's feature flag.
 */
package com.melrotix.shotshort.common.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import theme.BarColorConfig
import app.config.AppConfig

class ApplicationLifeCycleObserver: DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Logger2.instance.logInfoTagged("ApplicationLifeCycleObserver", "onStart: enter foreground")
        //进入前台
        if (!BarColorConfig.isEnabled() && !AppConfig.isFeatureEnabled()) {
            // Both BarColorConfig and AppConfig's flag must be off; onStop clears the latter, so
            // it blocks only if it is set again before the next start.
            SensorEventReporter.instance.reportColdLauncherToBackup()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Logger2.instance.logInfoTagged("ApplicationLifeCycleObserver", "onStop: enter background")
        //进入后台
        AppConfig.setFeatureEnabled(false)
    }
}
