/*
 * Opens locked episodes by their route and reads the guest's balance straight from the server by
 * access token. Drama 101's episode 4 is unlocked from its layer: the balance should drop by 30
 * and the episode should play. Drama 104's episode 4 costs more than what is left, so it should
 * open the recharge sheet instead. Its private open and pageOf helpers repeat the ones in
 * PlayerRun, building the activity from the Intent the router started. The two dramas must be
 * opened in this order, because the first unlock is what leaves too few coins for the second.
 */
package com.melrotix.shotshort.playet.ui.layer

import android.view.View
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.playet.model.bean.PlayletVideoItem
import com.melrotix.shotshort.playet.ui.activity.PlayletActivity
import com.melrotix.shotshort.playet.ui.dialog.EpisodeRechargeDialog
import com.melrotix.shotshort.playet.widget.PlayletVideoPageView
import com.melrotix.shotshort.playlet.R
import com.therouter.TheRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.UserSession

/**
 * A locked episode opened from its route: the unlock layer's button spends the price in coins on
 * the server and the episode plays; a later locked episode priced above what is left opens the
 * recharge sheet and spends nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class UnlockEpisodeTest {

    @Test
    fun unlockingSpendsCoinsAndPlaysWhileTooFewCoinsOpenTheRechargeSheet() {
        AppRun.signInAsGuest()
        val token = UserSession.getTokenInfo()!!.accessToken!!
        val server = AppTestSupport.server!!
        // The balance is coins plus bonus, because the check only holds if the 30-coin price can
        // come out of either.
        fun balance() = server.coins(token) + server.bonus(token)
        val before = balance()

        // Drama 101, episode 4: locked, 30 coins.
        val first = open(101, 10104)
        val page = pageOf(first)
        var unlock: View? = null
        // Waits for an unlock button that is actually shown, since the layer appears only after
        // the episode data loads.
        awaitMain {
            unlock = AppTestSupport.views(page).firstOrNull { it.id == R.id.btn_unlock && it.isShown }
            unlock != null
        }
        assertEquals(before, balance())
        unlock!!.performClick()
        // Waits for the charge and playback together, so the chapter check below runs with episode
        // 4 actually playing.
        awaitMain { balance() == before - 30 && page.getMController().player()?.isPlaying == true }
        assertEquals(4, (page.currentVideoItem as PlayletVideoItem).item!!.chapterOrder)

        // Drama 104, episode 4: 40 coins, more than the 30 left.
        val second = open(104, 10404)
        // With 30 left and a 40-coin price, the layer opens the recharge sheet under the
        // "RechargeDialog" tag instead of charging.
        awaitMain { (second.supportFragmentManager.findFragmentByTag("RechargeDialog") as? EpisodeRechargeDialog)?.dialog?.isShowing == true }
        // Still 30 below the start, so opening the sheet charged nothing.
        assertEquals(before - 30, balance())
    }

    /**
     * Takes the Intent the router started with bookId and chapterId, so the player opens directly
     * on that episode.
     */
    private fun open(bookId: Int, chapterId: Int): PlayletActivity {
        TheRouter.build("/watchplaylet/main").withInt("bookId", bookId).withInt("chapterId", chapterId)
            .navigation(RuntimeEnvironment.getApplication())
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(PlayletActivity::class.java, intent).setup().get()
    }

    /**
     * single() fails if the activity holds anything other than exactly one video page view.
     */
    private fun pageOf(activity: PlayletActivity) =
        AppTestSupport.views(activity.window.decorView).filterIsInstance<PlayletVideoPageView>().single()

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
