/*
 * Helpers that take the app through its start as a user would, shared by the UI and player tests.
 * firstRunToMain and signInAsGuest both return only once UserSession holds user info. Robolectric
 * records activity starts without launching them, so started takes intents off that queue and
 * builds the matching activity itself.
 */
package com.melrotix.shotshort.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.common.util.AppInitHelper
import com.melrotix.shotshort.main.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import session.UserSession
import java.time.Duration

/** The app driven as a user does: a first start through the consent up to MainActivity, and the screens it opens. */
object AppRun {

    /** Launches the splash, agrees to the consent and starts the MainActivity it opens, signed in as a guest. */
    fun firstRunToMain(): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The consent dialog is added after the splash is set up, so the wait is for its view, not
        // just the fragment, before the agree button can be found.
        awaitMain { splash.supportFragmentManager.findFragmentByTag("PrivacyConfirmDialog")?.view != null }
        (splash.supportFragmentManager.findFragmentByTag("PrivacyConfirmDialog") as PrivacyConfirmDialog)
            .requireView().findViewById<View>(R.id.btn_agree)!!.performClick()
        val main = started(MainActivity::class.java)
        // Four fragments means main's tab pages are attached; waiting on them as well as on user
        // info lets a test switch tabs right away.
        awaitMain { UserSession.getUserInfo() != null && main.get().supportFragmentManager.fragments.size >= 4 }
        // Let the start tab's delayed selection (200 ms) land before a test switches tabs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return main
    }

    /** Signs in as a guest the way the app does at start, without going through the splash. */
    fun signInAsGuest() {
        AppTestSupport.startRouter()
        UserSession.clear() // a session another class left on disk belongs to that class's server
        AppInitHelper.initThirdPartySdks()
        LaunchPushHandler.disablePushHandling()
        awaitMain { UserSession.getUserInfo() != null }
    }

    /** Sets up the next activity of [cls] the app starts (skipping others), as the system would. */
    fun <T : Activity> started(cls: Class<T>): ActivityController<T> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // Intents for other classes are taken off the queue and dropped on each pass, so an
        // earlier start cannot satisfy a later call; the lambda assigns next as a side effect.
        awaitMain { next = app.nextStartedActivity; next?.component?.className == cls.name }
        return Robolectric.buildActivity(cls, next).setup()
    }
}
