/*
 * Covers the recharge sheet for a locked episode the guest cannot afford. It checks the sheet's
 * auto-unlock box, a product purchase that ends unpaid, and the limited offer reached by closing
 * the sheet, whose rewarded ad unlocks the episode. The server is queried through PlayerRun both
 * to set up the zero balance and to confirm each result. Dialogs are found with a private
 * awaitDialog, a copy of OfferRun's helper. The steps depend on each other in order: the balance
 * must be 0 before the sheet opens, and the sheet must close before the offer appears.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingTestControl
import com.applovin.mediation.ads.MaxAdTestControl
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.playet.PlayerRun
import com.melrotix.shotshort.playet.ui.activity.PlayletActivity
import com.melrotix.shotshort.playlet.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A locked episode the guest cannot pay for: the recharge sheet opens; its auto-unlock box reaches
 * the server; a coin product bought there ends unpaid; closing the sheet brings the offer with "watch an ad to unlock", and a rewarded ad
 * unlocks the episode on the server (app/unlock/chapters) without coins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class RechargeSheetTest {

    @Test
    fun theSheetBuysUnpaidAndOnCloseTheOfferUnlocksByAnAd() {
        AppRun.signInAsGuest()
        BillingTestControl.reset()
        MaxAdTestControl.reset()
        // The guest's 60 coins go on episodes 4 and 5 of drama 101 (30 each); episode 6 is out of reach.
        PlayerRun.get("app/read/detail?bookId=101&chapterId=10104&isPay=1")
        PlayerRun.get("app/read/detail?bookId=101&chapterId=10105&isPay=1")
        // Episodes 4 and 5 at 30 each use the 60 coins exactly, so the balance is 0.
        assertEquals(0, PlayerRun.balance())

        val activity = PlayerRun.open(101, 10106)
        val page = PlayerRun.pageOf(activity)
        val sheet = awaitDialog<EpisodeRechargeDialog>(activity, "RechargeDialog")
        val goods = AppTestSupport.views(sheet.dialog!!.window!!.decorView).first { it.id == R.id.rv_goods } as RecyclerView
        // Waits until row 1 is bound to a view, since that product row is clicked below and the
        // click needs a laid-out view.
        awaitMain { (goods.adapter?.itemCount ?: 0) > 1 && goods.findViewHolderForAdapterPosition(1) != null }

        // The sheet's auto-unlock box sets the user's flag on the server (app/user/auto).
        val autoUnlock = AppTestSupport.views(sheet.dialog!!.window!!.decorView).first { it.id == R.id.checkbox } as CheckBox
        // A new guest starts with auto-unlock off, so the single click below turns it on.
        assertFalse(autoUnlock.isChecked)
        autoUnlock.performClick()
        // bookAutoPay changing to 1 on the server shows the box sent its request, rather than only
        // changing on screen.
        awaitMain { PlayerRun.get("app/user/info").asJsonObject.get("bookAutoPay").asInt == 1 }

        // A coin product: the billing stand-in leaves it unpaid, the sheet stays and nothing is credited.
        goods.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // lastClickTime is set when the purchase flow starts, so a value above 0 proves the click
        // reached billing.
        assertTrue(sheet.lastClickTime > 0) // the purchase flow was launched
        // recharging turns false once billing has returned its result, here an unpaid one.
        awaitMain { !sheet.recharging }
        assertTrue(sheet.dialog!!.isShowing)
        // An empty purchase list shows the unpaid result never reached /app/google/pay.
        assertTrue(AppTestSupport.server!!.purchases().isEmpty())
        assertEquals(0, PlayerRun.balance())

        // Closing the sheet chains to the limited offer with its ad row.
        AppTestSupport.views(sheet.dialog!!.window!!.decorView).first { it.id == R.id.btn_shutdown }.performClick()
        // The offer comes as AdLimitChargeDialog under the "LimitChargeDialog" tag; the reified
        // type makes sure it is the version with the ad row.
        val offer = awaitDialog<AdLimitChargeDialog>(activity, "LimitChargeDialog")
        awaitMain { sheet.dialog?.isShowing != true }

        // The ad fills and rewards: the episode unlocks on the server and plays.
        MaxAdTestControl.fillNextLoad(true)
        // The fill was queued above, so the ad started by this click fills and pays its reward.
        AppTestSupport.views(offer.dialog!!.window!!.decorView).first { it.id == R.id.rl_unlock_ad }.performClick()
        PlayerRun.awaitPlaying(page, 6)
        // Index 5 of the 0-based list is episode 6.
        val episode6 = PlayerRun.get("app/chapter/list?bookId=101").asJsonArray[5].asJsonObject
        assertEquals("ad", episode6.get("unlockMethod").asString)
        // Still 0, so the unlock was paid by the ad and not by coins.
        assertEquals(0, PlayerRun.balance())
        awaitMain { offer.dialog?.isShowing != true }
    }

    /**
     * Polls the fragment manager until a T under the tag is showing, then returns it; the reified
     * T makes the cast check the actual dialog class.
     */
    private inline fun <reified T : androidx.fragment.app.DialogFragment> awaitDialog(activity: PlayletActivity, tag: String): T {
        var dialog: T? = null
        awaitMain {
            dialog = activity.supportFragmentManager.findFragmentByTag(tag) as? T
            dialog?.dialog?.isShowing == true
        }
        return dialog!!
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
