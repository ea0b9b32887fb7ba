/*
 * Exercises each way MainActivity's ViewPager2 page changes: tab-bar clicks, switch events posted
 * on LiveEventBus, and the currentTabPosition extra on a route. The route extra is tried both on
 * the running main and on a newly started one. Every step uses the main reached by
 * AppRun.firstRunToMain. Each change is awaited on the main looper rather than read at once.
 */
package com.melrotix.shotshort.main.ui

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.main.R
import com.therouter.TheRouter
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** MainActivity's tab switching: the tab bar, the switch_* events and the requested start tab. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class MainActivityTest {

    @Test
    fun tabBarAndSwitchEventsChangeTheShownTab() {
        AppTestSupport.startRouter()
        val home = AppRun.firstRunToMain()
        val main = home.get()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)!!
        // Index mapping shown by the steps below: 0 home, 1 short (For You), 2 reward, 3 profile.
        awaitMain { pager.currentItem == 0 }

        main.findViewById<View>(R.id.layout_tab_profile)!!.performClick()
        awaitMain { pager.currentItem == 3 }
        main.findViewById<View>(R.id.layout_tab_short)!!.performClick()
        awaitMain { pager.currentItem == 1 }

        // Each event carries an empty string; only the channel name selects the tab.
        LiveEventBus.get("switch_reward_fragment", String::class.java).post("")
        awaitMain { pager.currentItem == 2 }
        LiveEventBus.get("switch_home_fragment", String::class.java).post("")
        awaitMain { pager.currentItem == 0 }
        LiveEventBus.get("switch_for_you_fragment", String::class.java).post("")
        awaitMain { pager.currentItem == 1 }

        // A route to a tab while main runs reaches it again (singleTask): it lands on that tab.
        TheRouter.build("/main/activity_main").withInt("currentTabPosition", 3).navigation()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var routed: Intent? = null
        // The routed intent is only queued, so it is taken off the queue and handed to the running
        // controller.
        awaitMain { routed = app.nextStartedActivity; routed?.component?.className == MainActivity::class.java.name }
        // newIntent goes to the existing instance, so the same pager as before is the one expected
        // to move to 3.
        home.newIntent(routed)
        awaitMain { pager.currentItem == 3 }

        // Opened with a start tab (as the no-chance ad dialog opens the reward tab), main shows that tab.
        TheRouter.build("/main/activity_main").withInt("currentTabPosition", 2).navigation()
        // This route builds a second MainActivity, so its own pager is the one checked.
        val rewardPager = AppRun.started(MainActivity::class.java).get().findViewById<ViewPager2>(R.id.view_pager)!!
        awaitMain { rewardPager.currentItem == 2 }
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
