/*
 * Shows the ad popup that appears when the guest closes the recharge sheet after buying the
 * limited offer, and what happens once the day's ad unlocks run out. Server calls first put the
 * guest into a state with zero coins: OfferRun.post records the offer purchase, and PlayerRun.get
 * spends the coins on paid episodes. closeSheet waits until the sheet is fully loaded before
 * closing it. The next dialog is then found by its fragment tag. The order of steps matters,
 * because the ad count in the popup depends on how many unlocks the server has already counted
 * that day.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingTestControl
import com.applovin.mediation.ads.MaxAdTestControl
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.main.ui.MainActivity
import com.melrotix.shotshort.playet.PlayerRun
import com.melrotix.shotshort.playet.ui.activity.PlayletActivity
import com.melrotix.shotshort.playlet.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The guest has bought the limited offer, so closing the recharge sheet offers the ad popup (AdDialog), whose ad
 * unlocks the episode; once the day's ad unlocks are used up it is NoChanceAdDialog, which leads to the rewards tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class AdOfferTest {

    @Test
    fun closingTheSheetOffersTheAdAndWhenUsedUpLeadsToRewards() {
        AppRun.signInAsGuest()
        // Both controls are reset so that a purchase approval or ad fill queued by an earlier test
        // cannot change how this run behaves.
        BillingTestControl.reset()
        MaxAdTestControl.reset()
        // The guest bought the limited offer (300 + 100 coins) and spent all 460 coins on dramas 104 and 102.
        assertEquals(0, OfferRun.post("app/google/pay?goodsId=31&productId=coins_limited_300&productToken=offer-1"))
        (10404..10411).forEach { PlayerRun.get("app/read/detail?bookId=104&chapterId=$it&isPay=1") }
        (10205..10208).forEach { PlayerRun.get("app/read/detail?bookId=102&chapterId=$it&isPay=1") }
        // A zero balance means opening a locked episode cannot be paid from coins, so the recharge
        // sheet is what opens.
        assertEquals(0, PlayerRun.balance())

        // Closing the sheet: the ad popup with the day's count; its ad fills and rewards, episode 4 unlocks and plays.
        val activity = PlayerRun.open(101, 10104)
        val page = PlayerRun.pageOf(activity)
        closeSheet(activity)
        val ad = OfferRun.awaitDialog<AdDialog>(activity, "AdDialog")
        // "(0/5)" is today's ad unlocks used against the daily allowance, and none are used yet.
        assertEquals("Watch now(0/5)", (OfferRun.view(ad, R.id.text_watch_now) as TextView).text.toString())
        // The ad fill is queued before the click, so the ad loaded by the click fills and pays its
        // reward.
        MaxAdTestControl.fillNextLoad(true)
        OfferRun.view(ad, R.id.rl_watch).performClick()
        PlayerRun.awaitPlaying(page, 4)
        // The chapter list is indexed from 0, so index 3 is episode 4; "ad" shows the server
        // recorded the unlock as paid by an ad.
        assertEquals("ad", PlayerRun.get("app/chapter/list?bookId=101").asJsonArray[3].asJsonObject.get("unlockMethod").asString)
        awaitMain { ad.dialog?.isShowing != true }

        // The other four ad unlocks of the day go on episodes 5 to 8; at episode 9 closing the sheet says no chances left.
        (10105..10108).forEach { assertEquals(0, OfferRun.post("app/unlock/chapters?skuAdId=9001&bookId=101&chapterId=$it")) }
        // Episodes 10105 to 10108 are four more ad unlocks; with episode 4's that makes 5 of 5, so
        // the popup at episode 9 has no chances left.
        val next = PlayerRun.open(101, 10109)
        closeSheet(next)
        // NoChanceAdDialog is shown under the same "AdDialog" tag as the ad popup, which is why
        // the type, not the tag, tells the two apart.
        val noChance = OfferRun.awaitDialog<NoChanceAdDialog>(next, "AdDialog")

        // Its button leaves the player for the rewards tab.
        OfferRun.view(noChance, R.id.rl_to_reward).performClick()
        // AppRun.started picks up the MainActivity launched by the button.
        val main = AppRun.started(MainActivity::class.java).get()
        val pager = main.findViewById<ViewPager2>(com.melrotix.shotshort.main.R.id.view_pager)!!
        // Page index 2 of the main pager is the rewards tab this test expects to land on.
        awaitMain { pager.currentItem == 2 }
        assertTrue(next.isFinishing)
    }

    /**
     * Waits for the sheet, then for its subscription and product data, and only then closes it, so
     * the dialog chained on close always follows a fully loaded sheet.
     */
    private fun closeSheet(activity: PlayletActivity) {
        val sheet = OfferRun.awaitDialog<EpisodeRechargeDialog>(activity, "RechargeDialog")
        awaitMain { sheet.viewModel?.subscribeLiveData?.value != null && sheet.viewModel?.productLiveData?.value != null }
        OfferRun.view(sheet, R.id.btn_shutdown).performClick()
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
