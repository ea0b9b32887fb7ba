/*
 * Drives the promotion page from the first run to a reward. The page opens by route with
 * activityId 1, and the test checks the server's goods, prices, discount and countdown. A tap on
 * the first product starts a buy that ends cancelled, and the server must record neither a
 * purchase nor coins. Tapping join then changes the server's bonus. After a pause and resume the
 * page must show the 20-coin toast and hide the club section, with the bonus credited once.
 */
package com.melrotix.shotshort.home.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingTestControl
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.main.ui.AppRun
import com.therouter.TheRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import session.UserSession
import java.time.Duration

/**
 * The promotion page (route /home/sales_promotion): the server's countdown and goods, a buy the
 * billing stand-in leaves unpaid, and the join-community reward credited once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class SalesPromotionTest {

    @Test
    fun promotionShowsTheServersOfferABuyEndsUnpaidAndJoiningRewardsOnce() {
        AppTestSupport.startRouter()
        // Billing is reset before the page can start any purchase.
        BillingTestControl.reset()
        AppRun.firstRunToMain()
        TheRouter.build("/home/sales_promotion").withInt("activityId", 1).navigation(RuntimeEnvironment.getApplication())
        val page = AppRun.started(SalesPromotionActivity::class.java)
        val activity = page.get()
        fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

        // The goods and the time left until the offer ends, as the server sends them.
        awaitMain { text(R.id.reward1Value).isNotEmpty() && text(R.id.tv_hour).isNotEmpty() }
        assertEquals("100", text(R.id.reward1Value))
        assertEquals("USD 0.99", text(R.id.price1Value))
        assertEquals("500", text(R.id.reward2Value))
        assertEquals("USD 4.99", text(R.id.price2Value))
        // tv_price is the promotion price. With 9.99 as the full price, 1 − 6.99 / 9.99 ≈ 0.30,
        // which is shown as 30%.
        assertEquals("$6.99", text(R.id.tv_price))
        assertEquals("30%", text(R.id.countValue)) // 6.99 against 9.99
        // The test expects the offer to end at the next UTC midnight: tomorrow's UTC date at start
        // of day, in epoch seconds.
        val endAt = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond()
        // Turns the shown hours, minutes and seconds back into seconds. For example, 5, 30 and 10
        // give 5·3600 + 30·60 + 10 = 19810.
        val shown = text(R.id.tv_hour).toLong() * 3600 + text(R.id.tv_min).toLong() * 60 + text(R.id.tv_sec).toLong()
        // Allows under 5 seconds between the page's countdown and the test's clock, since time
        // passes between the page loading and this check.
        assertTrue(Math.abs(endAt - System.currentTimeMillis() / 1000 - shown) < 5)

        // A buy: the promotion is still open, the billing flow ends unpaid, nothing reaches the server.
        val server = AppTestSupport.server!!
        val token = UserSession.getTokenInfo()!!.accessToken!!
        activity.findViewById<View>(R.id.product1Layout)!!.performClick()
        // waitingPay turns true once the click has started the buy.
        awaitMain { activity.waitingPay }
        fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_tip)?.text?.toString()
        awaitMain { toast() == "用户手动取消支付" } // the app's own message for a cancelled payment
        // Runs a further second of main looper time, so any late request to the server has had its
        // chance before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // No purchase record and zero coins for this token: the unpaid buy credits nothing.
        assertTrue(server.purchases().isEmpty())
        assertEquals(0, server.coins(token))

        // Joining the community opens its page and, back on the promotion, shows the reward once.
        val bonus = server.bonus(token)
        activity.findViewById<View>(R.id.joinAction)!!.performClick()
        awaitMain { server.bonus(token) != bonus }
        val back = System.currentTimeMillis() + 1000 // the answer reaches the app while the community page is open
        // Waits out a second of wall-clock time before resuming the page.
        awaitMain { System.currentTimeMillis() > back }
        // Pause then resume, as when coming back from the community page; the reward toast is
        // expected only after this.
        page.pause().resume()
        awaitMain { activity.findViewById<View>(R.id.toast)!!.isShown && activity.findViewById<View>(R.id.clubLayout)!!.visibility == View.GONE }
        assertEquals("You have earned 20 coins", activity.findViewById<View>(R.id.toast)!!.findViewById<TextView>(R.id.tv_subtitle)!!.text.toString())
        // Exactly 20 over the starting bonus: the reward is credited once, even across the resume.
        assertEquals(bonus + 20, server.bonus(token))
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
