/*
 * Checks where SplashActivity leads when a launcher start carries push extras, after the app's
 * first run. AppRun completes the first run, so consent and guest sign-in are already behind the
 * app. Each later splash then gets a launcher() intent with the extras. The test reads
 * Robolectric's started-activity queue, or main's pager, to see where the splash led.
 */
package com.melrotix.shotshort.main.ui

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.main.R
import com.melrotix.shotshort.profile.ui.activity.CoinStoreActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A later start from a push: the launcher intent's jump_type/jump_url lead on from main to the pushed route or tab. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class LaunchPushTest {

    @Test
    fun pushExtrasOpenTheirRouteOrTabAfterMain() {
        // Routing must be set up before any navigation, since the deep link and main are both
        // reached through TheRouter.
        AppTestSupport.startRouter()
        AppRun.firstRunToMain()

        // jump_type below 3: jump_url, a deep link, opens its route on top of main (latest started first).
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher()
            .putExtra("jump_type", "1").putExtra("jump_url", "shotshort://open/profile/activity_coin_store")).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Once the splash is finishing it has issued its starts, so the queue can be read in full.
        awaitMain { splash.isFinishing }
        assertEquals(CoinStoreActivity::class.java.name, app.nextStartedActivity!!.component!!.className)
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity!!.component!!.className)

        // jump_type 4: main switches to the reward tab.
        Robolectric.buildActivity(SplashActivity::class.java, launcher().putExtra("jump_type", "4")).setup()
        // started() drops the intents still queued and builds the main that this splash opened;
        // its pager must then reach index 2.
        val pager = AppRun.started(MainActivity::class.java).get().findViewById<ViewPager2>(R.id.view_pager)!!
        awaitMain { pager.currentItem == 2 }
    }

    /**
     * The main action and launcher category make the splash see an ordinary app start, with the
     * push extras added on top.
     */
    private fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)

    /**
     * One server serves the whole class and is stopped after its test.
     */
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
