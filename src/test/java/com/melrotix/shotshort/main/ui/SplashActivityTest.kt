/*
 * Shows that a later start skips the consent and keeps the guest. After AppRun's first run, a
 * second splash must open main, finish and never add the consent dialog. The access token taken
 * after the first run is compared at the end, so any new sign-in during the later start fails the
 * test.
 */
package com.melrotix.shotshort.main.ui

import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.UserSession

/** A later start: the consent is not asked again and the splash goes straight on to main. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class SplashActivityTest {

    @Test
    fun laterRunGoesStraightToMainWithoutTheConsent() {
        AppTestSupport.startRouter()
        AppRun.firstRunToMain()
        val token = UserSession.getTokenInfo()!!.accessToken

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // started() waits for the splash's start of main, so the splash has acted before the
        // checks below.
        val main = AppRun.started(MainActivity::class.java).get()
        assertNull(splash.supportFragmentManager.findFragmentByTag("PrivacyConfirmDialog"))
        assertTrue(splash.isFinishing)
        // Four fragments mean main's tab pages are attached, so its start work has run before the
        // session is compared.
        awaitMain { main.supportFragmentManager.fragments.size >= 4 }
        // Still the same guest: the later run signs nobody in again.
        assertTrue(UserSession.isGuest())
        assertEquals(token, UserSession.getTokenInfo()!!.accessToken)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppTestSupport.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestSupport.stopServer()
    }
}
