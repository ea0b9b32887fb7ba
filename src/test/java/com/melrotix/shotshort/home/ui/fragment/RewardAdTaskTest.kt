/*
 * Opens the reward tab through RewardTabRun and finds the daily row whose title starts with the ad
 * task's text. The test taps its Go button twice. The first tap happens with no ad fill. Before
 * the second, MaxAdTestControl.fillNextLoad(true) makes the next ad load fill. The server's bonus
 * for the guest token is read before and after, so the claim is proven by the coins the server
 * keeps, not just by the screen.
 */
package com.melrotix.shotshort.home.ui.fragment

import android.os.Looper
import android.widget.TextView
import com.applovin.mediation.ads.MaxAdTestControl
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.home.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import session.UserSession
import java.time.Duration

/**
 * The rewarded-ad task of the reward tab: with no ad fill nothing is reported or claimed; an ad
 * that fills and rewards is reported, and "Get it" then claims its coins (/receive/ad) once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class RewardAdTaskTest {

    @Test
    fun aRewardedAdIsClaimedOnceOnlyWhenAnAdFilledAndRewarded() {
        val reward = RewardTabRun.open()
        val server = AppTestSupport.server!!
        val token = UserSession.getTokenInfo()!!.accessToken!!
        // The baseline that both the change check and the exact +5 check are measured against.
        val before = server.bonus(token)
        val ad = RewardTabRun.Row(reward, R.id.tv_task_title, "Watch a video ad(")

        // The ads stand-in has no fill: no ad shows, nothing is reported, the task stays to do.
        ad.tap(R.string.home_tab_btn_go)
        // One second of main-looper time lets any ad load attempt and its callbacks run before the
        // test asserts that nothing changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The progress still reads 0/5, so no watch was reported without a fill.
        assertEquals("Watch a video ad(0/5)", ad.title())
        assertEquals(reward.getString(R.string.home_tab_btn_go), ad.button()!!.text.toString())

        // A filled ad that rewards: the watch is reported, then its coins are claimed once.
        MaxAdTestControl.fillNextLoad(true)
        // This time the load fills and rewards, so the row should move to Get it.
        ad.tap(R.string.home_tab_btn_go)
        // tap first waits for the Get it label, so the claim is made only after the watch has been
        // reported.
        ad.tap(R.string.home_tab_btn_get_it)
        awaitMain { server.bonus(token) != before }
        // After the bonus changes, the row must rebind to 1/5 with Go again, ready for the next
        // ad.
        awaitMain { ad.title() == "Watch a video ad(1/5)" && ad.button()?.text?.toString() == reward.getString(R.string.home_tab_btn_go) }
        // Exactly +5 means one claim was credited, not two.
        assertEquals(before + 5, server.bonus(token))
        // The coin toast uses a custom view whose tv_coin shows the credited amount.
        assertEquals("+5", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_coin)!!.text.toString())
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
