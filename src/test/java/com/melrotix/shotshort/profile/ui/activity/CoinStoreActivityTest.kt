/*
 * Opens the coin store from the Profile tab and checks its product list against the coinProducts
 * in the seed resource. It then runs two purchases of the first product. The first is left unpaid
 * by the billing control, and nothing should reach the server. The second is approved by the test
 * first, and /app/google/pay should record it once and credit its coins. The server's coin count
 * taken before both purchases shows that only the approved one is paid.
 */
package com.melrotix.shotshort.profile.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingTestControl
import com.google.gson.JsonParser
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.model.bean.Good
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.UserSession
import java.time.Duration

/**
 * The coin store opened from the Profile tab's Top up: the server's products, a purchase the billing
 * stand-in leaves unpaid, and one the test approves, which /app/google/pay credits once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class CoinStoreActivityTest {

    @Test
    fun storeListsTheServersProductsAndOnlyAnApprovedPurchaseCreditsCoins() {
        AppTestSupport.startRouter()
        // The reset clears any approval left over from an earlier test, so the first click below
        // ends unpaid.
        BillingTestControl.reset()
        val main = AppRun.firstRunToMain().get()
        main.findViewById<View>(R.id.layout_tab_profile)!!.performClick()
        awaitMain { main.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.tv_top_up)?.isShown == true } }
        main.findViewById<View>(R.id.tv_top_up)!!.performClick()
        val store = AppRun.started(CoinStoreActivity::class.java).get()

        // The expected store ids are read from the seed file the server was loaded from, in order,
        // so a change to the seed does not need a change here.
        val seeded = JsonParser.parseReader(javaClass.getResourceAsStream("/stubserver/seed.json")!!.reader())
            .asJsonObject.getAsJsonArray("coinProducts").map { it.asJsonObject.get("storeId").asString }
        val list = store.findViewById<RecyclerView>(R.id.ry)!!
        // Waits for every seeded product to be in the list and for row 0 to be bound, since that
        // row's text is read and clicked below.
        awaitMain { list.adapter!!.itemCount == seeded.size && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(seeded, store.adapter!!.data.map { it.storeId })
        val first: Good = store.adapter!!.data[0]
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The coin text must start with the product's coin count followed by a space.
        assertTrue(row.findViewById<TextView>(R.id.tv_coin)!!.text.startsWith("${first.coins} "))

        val server = AppTestSupport.server!!
        val token = UserSession.getTokenInfo()!!.accessToken!!
        val before = server.coins(token)

        // Unpaid: the billing flow ends cancelled, nothing reaches the server.
        row.performClick()
        // lastPurchaseTime is set when billing starts, which proves the click launched the flow.
        assertTrue(store.lastPurchaseTime > 0)
        awaitMain { !store.waitingPayResult }
        // The extra second lets any late report run, so the empty purchase list shows nothing was
        // sent rather than nothing yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(server.purchases().isEmpty())
        assertEquals(before, server.coins(token))

        // Approved by the test: the purchase is reported and the product's coins credited once.
        BillingTestControl.approveNextPurchase()
        row.performClick()
        awaitMain { server.purchases().isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // single() confirms the approved purchase was reported exactly once.
        val bought = server.purchases().single()
        assertEquals(first.storeId, bought.productId())
        assertEquals(first.id.toString(), bought.goodsId())
        // The balance rose by exactly the first product's coins, with nothing from the earlier
        // unpaid attempt.
        assertEquals(before + first.coins, server.coins(token))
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
