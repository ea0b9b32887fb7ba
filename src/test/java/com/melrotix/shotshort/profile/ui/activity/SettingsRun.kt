/*
 * Used by the settings tests to reach SettingActivity from a fresh first run: the router is
 * started, MainActivity opens, then the Profile tab, then the settings row once the Profile
 * fragment shows it. open returns the controller instead of the activity, so callers can drive its
 * lifecycle, as SettingJobsTest does with pause and resume.
 */
package com.melrotix.shotshort.profile.ui.activity

import android.view.View
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.profile.R
import org.robolectric.android.controller.ActivityController

/** Settings as a user reaches it: a first start to MainActivity, the Profile tab, its settings entry. */
object SettingsRun {
    fun open(): ActivityController<SettingActivity> {
        AppTestSupport.startRouter()
        val main = AppRun.firstRunToMain().get()
        main.findViewById<View>(R.id.layout_tab_profile)!!.performClick()
        // The Profile fragment's view appears after the tab click, so the settings row is awaited
        // before it is clicked.
        awaitMain { main.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.ll_setting)?.isShown == true } }
        main.findViewById<View>(R.id.ll_setting)!!.performClick()
        return AppRun.started(SettingActivity::class.java)
    }
}
