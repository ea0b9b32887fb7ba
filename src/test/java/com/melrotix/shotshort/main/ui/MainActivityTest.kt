package com.melrotix.shotshort.main.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.main.R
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

/** The start-up after the first run, and MainActivity's tab switching (tab bar and switch_* events). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class MainActivityTest {

    @Test
    fun laterRunGoesStraightToMainWithoutTheConsent() {
        AppTestSupport.startRouter()
        AppRun.firstRunToMain()
        val token = UserSession.getTokenInfo()!!.accessToken

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = AppRun.started(MainActivity::class.java).get()
        assertNull(splash.supportFragmentManager.findFragmentByTag("PrivacyConfirmDialog"))
        assertTrue(splash.isFinishing)
        awaitMain { main.supportFragmentManager.fragments.size >= 4 }
        // Still the same guest: the later run signs nobody in again.
        assertTrue(UserSession.isGuest())
        assertEquals(token, UserSession.getTokenInfo()!!.accessToken)
    }

    @Test
    fun tabBarAndSwitchEventsChangeTheShownTab() {
        AppTestSupport.startRouter()
        val main = AppRun.firstRunToMain().get()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)!!
        awaitMain { pager.currentItem == 0 }

        main.findViewById<View>(R.id.layout_tab_profile)!!.performClick()
        awaitMain { pager.currentItem == 3 }
        main.findViewById<View>(R.id.layout_tab_short)!!.performClick()
        awaitMain { pager.currentItem == 1 }

        LiveEventBus.get("switch_reward_fragment", String::class.java).post("")
        awaitMain { pager.currentItem == 2 }
        LiveEventBus.get("switch_home_fragment", String::class.java).post("")
        awaitMain { pager.currentItem == 0 }
        LiveEventBus.get("switch_for_you_fragment", String::class.java).post("")
        awaitMain { pager.currentItem == 1 }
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
