/*
 * With the ad unlock placed inside the recharge sheet (location 2), this test checks that the
 * sheet's banner unlocks an episode by a rewarded ad. It also checks that closing the sheet at the
 * next locked episode brings the limited offer. The server is set up first with adUnlockLocation,
 * and the guest's coins are spent to zero. After that, each dialog is found by its fragment tag
 * through OfferRun. Every UI check waits on the main looper, because data loading and dialog
 * changes finish asynchronously.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingTestControl
import com.applovin.mediation.ads.MaxAdTestControl
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.playet.PlayerRun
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
 * The ad unlock placed in the recharge sheet (location 2): its banner there unlocks an episode by a rewarded ad;
 * closing the sheet, with no ad offered on close, brings the petty-goods offer (app/user/pettyGoods).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class LimitOfferTest {

    @Test
    fun theSheetsAdBannerUnlocksAndClosingBringsThePettyGoodsOffer() {
        AppRun.signInAsGuest()
        BillingTestControl.reset()
        MaxAdTestControl.reset()
        // Must be set before the player opens, because the sheet reads where the ad unlock is
        // placed when it loads.
        AppTestSupport.server!!.adUnlockLocation(2)
        // The guest's 60 coins go on episodes 4 and 5 of drama 101; episodes 6 and 7 are out of reach.
        PlayerRun.get("app/read/detail?bookId=101&chapterId=10104&isPay=1")
        PlayerRun.get("app/read/detail?bookId=101&chapterId=10105&isPay=1")
        // Episodes 4 and 5 at 30 coins each use up the 60 coins exactly, leaving 0, so episode 6
        // cannot be paid and the sheet opens.
        assertEquals(0, PlayerRun.balance())

        // The sheet shows the ad banner with the day's count; the ad fills and rewards: episode 6 unlocks and plays.
        val activity = PlayerRun.open(101, 10106)
        val page = PlayerRun.pageOf(activity)
        val sheet = OfferRun.awaitDialog<EpisodeRechargeDialog>(activity, "RechargeDialog")
        val banner = OfferRun.view(sheet, R.id.ll_ad)
        // The banner only turns visible once the sheet has the ad data, so clicking earlier would
        // hit a hidden view.
        awaitMain { banner.visibility == View.VISIBLE }
        // "(0/5)" is the day's ad unlocks used against the allowance.
        assertEquals("Watch an ad to unlock 1 episodes (0/5)", (OfferRun.view(sheet, R.id.text_ad) as TextView).text.toString())
        MaxAdTestControl.fillNextLoad(true)
        banner.performClick()
        PlayerRun.awaitPlaying(page, 6)
        // Index 5 of the 0-based chapter list is episode 6.
        assertEquals("ad", PlayerRun.get("app/chapter/list?bookId=101").asJsonArray[5].asJsonObject.get("unlockMethod").asString)
        awaitMain { sheet.dialog?.isShowing != true }

        // Episode 7: closing the sheet brings the limited offer, priced and sized as the server sells it.
        val next = PlayerRun.open(101, 10107)
        val sheet7 = OfferRun.awaitDialog<EpisodeRechargeDialog>(next, "RechargeDialog")
        // Closing is held back until both LiveData values are set, so the chained offer comes from
        // a fully loaded sheet.
        awaitMain { sheet7.viewModel?.subscribeLiveData?.value != null && sheet7.viewModel?.productLiveData?.value != null }
        OfferRun.view(sheet7, R.id.btn_shutdown).performClick()
        val offer = OfferRun.awaitDialog<LimitChargeDialog>(next, "LimitChargeDialog")
        // The price and coin count must match the offer as the server sells it: 0.99 USD for 300
        // coins.
        assertEquals("USD0.99", (OfferRun.view(offer, R.id.tv_price) as TextView).text.toString())
        assertEquals("300", (OfferRun.view(offer, R.id.tv_coin_amount) as TextView).text.toString())
        awaitMain { sheet7.dialog?.isShowing != true }
        // The old sheet has closed and the offer is the dialog still on screen.
        assertTrue(offer.dialog!!.isShowing)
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
