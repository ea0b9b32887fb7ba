/*
 * Runs a server-driven charge popup from its offer to a purchase attempt. The test offers pop 3,
 * completes the first run and waits until ChargeDialogManager records the home entry. It presses
 * Back and inspects the MultiProductChargeDialog tagged "Charge": its title, the coins of
 * seed.json products 2 and 3, and the server's record of shows. Then it taps the first product and
 * checks that the server saw no purchase and the balance held.
 */
package com.melrotix.shotshort.main.ui

import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingTestControl
import com.google.gson.JsonParser
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.main.R
import com.melrotix.shotshort.main.ui.dialog.MultiProductChargeDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.UserSession

/**
 * A popup the server sends (/app/pop/sys) through DialogControlServiceImpl: the server offers a
 * charge popup for leaving the home tab, MainActivity asks for it at start, shows it on Back and
 * reports it (/app/pop/sys/report); a purchase in it ends unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class ServerPopupTest {

    @Test
    fun serverChargePopupIsShownOnBackReportedAndItsPurchaseEndsUnpaid() {
        AppTestSupport.startRouter()
        // Resetting billing first keeps purchase state left by other tests out of this one.
        BillingTestControl.reset()
        val server = AppTestSupport.server!!
        // The offer has to be in place before the first run, because main asks for popups during
        // its start.
        server.offerPop("3")
        val main = AppRun.firstRunToMain().get()
        val token = UserSession.getTokenInfo()!!.accessToken!!
        // The home entry shows the popup was fetched, and the empty shown set right after it
        // proves that fetching alone reports nothing.
        awaitMain { ChargeDialogManager.dismissedDialogs["home"] != null }
        assertTrue(server.popsShown(token).isEmpty())

        // Back on the home tab shows the popup instead of leaving main.
        main.onBackPressed()
        awaitMain { main.supportFragmentManager.findFragmentByTag("Charge")?.view != null }
        val popup = main.supportFragmentManager.findFragmentByTag("Charge") as MultiProductChargeDialog
        val view = popup.requireView()
        assertTrue(popup.requireDialog().isShowing)
        assertEquals("Before you go", view.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // Expected counts are read from seed.json rather than fixed here; the filter keeps ids 2
        // and 3 in file order, matched to tv_coins and tv_coins2.
        val goods = JsonParser.parseReader(javaClass.getResourceAsStream("/stubserver/seed.json")!!.reader())
            .asJsonObject.getAsJsonArray("coinProducts").map { it.asJsonObject }.filter { it.get("id").asInt in listOf(2, 3) }
        assertEquals("${goods[0].get("coins").asInt} Coins", view.findViewById<TextView>(R.id.tv_coins)!!.text.toString())
        assertEquals("${goods[1].get("coins").asInt} Coins", view.findViewById<TextView>(R.id.tv_coins2)!!.text.toString())
        // The show report is awaited, not read at once, and must hold exactly "3".
        awaitMain { server.popsShown(token) == setOf("3") }
        assertFalse(main.isFinishing)

        // The billing stand-in leaves the purchase unpaid: nothing is credited, the popup stays.
        val coins = server.coins(token)
        view.findViewById<View>(R.id.cl_product1)!!.performClick()
        // A nonzero lastPurchaseTime confirms the click started a purchase, so the checks below
        // test its outcome rather than an ignored tap.
        assertTrue(popup.lastPurchaseTime > 0)
        // The purchase must have ended before the server's records are read.
        awaitMain { !popup.isPurchasing }
        assertTrue(server.purchases().isEmpty())
        assertEquals(coins, server.coins(token))
        assertTrue(popup.requireDialog().isShowing)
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
