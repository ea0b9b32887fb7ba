/*
 * Walks to the membership page from Profile and checks it against the seed resource. The banner
 * must hold one card per subscription product, in seed order, and the history list only dramas
 * marked vipRecommend. Purchases go through BillingTestControl, which is reset at the start. The
 * first buy is not approved and must leave the server's purchases, the coin balance and the VIP
 * flag unchanged. The second is approved and must reach the server. The wait past the page's guard
 * between the two, and the pause and resume of main at the end, are needed for that sequence.
 */
package com.melrotix.shotshort.profile.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingTestControl
import com.google.gson.JsonParser
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.AppTestSupport.views
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.model.bean.Good
import com.youth.banner.Banner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import session.UserSession

/**
 * Memberships opened from the Profile tab: the server's subscription products and VIP
 * recommendations; buying one ends unpaid through the billing stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class MemberRechargeActivityTest {

    @Test
    fun membershipsShowTheServersSubscriptionsAndRecommendationsAndABuyEndsUnpaid() {
        AppTestSupport.startRouter()
        // Cleared so that an approval left over from another test cannot let the first purchase
        // through.
        BillingTestControl.reset()
        val home = AppRun.firstRunToMain()
        val main = home.get()
        main.findViewById<View>(R.id.layout_tab_profile)!!.performClick()
        awaitMain { main.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.memeber_charge_layout)?.isShown == true } }
        main.findViewById<View>(R.id.memeber_charge_layout)!!.performClick()
        val vip = AppRun.started(MemberRechargeActivity::class.java).get()

        // The expected values are read from the seed resource rather than written into the test.
        val seed = JsonParser.parseReader(javaClass.getResourceAsStream("/stubserver/seed.json")!!.reader()).asJsonObject
        // Compared as a list below, so the banner has to show the products in the seed's order.
        val subscriptions = seed.getAsJsonArray("subscribeProducts").map { it.asJsonObject.get("storeId").asString }
        val recommended = seed.getAsJsonArray("dramas").map { it.asJsonObject }
            .filter { it.get("vipRecommend")?.asBoolean == true }.map { it.get("bookName").asString }

        val banner = vip.findViewById<Banner<Good, *>>(R.id.banner)!!
        // The products arrive after the page opens, so realCount is polled; with three
        // subscription products, for example, the wait ends when the banner reports 3.
        awaitMain { banner.realCount == subscriptions.size }
        assertEquals(subscriptions, (0 until banner.realCount).map { (banner.adapter.getRealData(it) as Good).storeId })
        val history = vip.findViewById<RecyclerView>(R.id.history)!!
        awaitMain { (history.adapter?.itemCount ?: 0) > 0 && history.findViewHolderForAdapterPosition(0) != null }
        // Only rows that are bound exist as views, so these titles can be fewer than the adapter's
        // items. The containsAll check allows that, and the count check below compares the whole
        // adapter.
        val titles = views(history).filterIsInstance<TextView>().filter { it.id == R.id.tv_title }.map { it.text.toString() }
        assertTrue("$titles not from $recommended", titles.isNotEmpty() && recommended.containsAll(titles))
        assertEquals(recommended.size, history.adapter!!.itemCount)

        // The first card (a membership) bought: the stand-in cancels, the user is told, nothing is credited.
        awaitMain { views(banner).any { it.id == R.id.cl_member_month_card_root && it.isShown } }
        // The token is needed to ask the server for this user's balance before and after the buy.
        val token = UserSession.getTokenInfo()!!.accessToken!!
        val coins = AppTestSupport.server!!.coins(token)
        // Reset so that the toast awaited below can only come from this click.
        ShadowToast.reset()
        views(banner).first { it.id == R.id.cl_member_month_card_root && it.isShown }.performClick()
        // Right after the click the page is waiting for a payment result.
        assertTrue(vip.waitingPayResult)
        awaitMain { ShadowToast.getLatestToast() != null }
        assertTrue(AppTestSupport.server!!.purchases().isEmpty())
        // The balance must equal the one read before the click: nothing was credited.
        assertEquals(coins, AppTestSupport.server!!.coins(token))
        assertFalse(UserSession.getUserInfo()!!.isVip)

        // Approved by the test: the membership reaches the server, and back on Profile its end date shows.
        BillingTestControl.approveNextPurchase()
        // The extra 100 ms is a margin over the 5000 ms guard.
        val guard = System.currentTimeMillis() + 5100 // past the page's 5 s guard on a new purchase
        awaitMain { System.currentTimeMillis() > guard }
        views(banner).first { it.id == R.id.cl_member_month_card_root && it.isShown }.performClick()
        awaitMain { AppTestSupport.server!!.purchases().isNotEmpty() }
        // Pausing and resuming main is how the test makes Profile show the new membership.
        home.pause().resume()
        val vipContent = main.findViewById<TextView>(R.id.vip_content)!!
        // Only the format is checked: a four-digit year, two-digit month and day, then hours and
        // minutes. The end date itself is not compared.
        awaitMain { Regex("Member until \\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}").matches(vipContent.text) }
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
