/*
 * Opens the coin ledger from the Profile tab's wallet and checks what a new guest's ledger shows.
 * This month's tab holds one row, the new-user bonus, and it should match the bonus the server
 * credited. The older-months tab should be empty. The adapter's data and the detailsByTab map show
 * when each tab has loaded, so every assertion comes after a wait on them.
 */
package com.melrotix.shotshort.profile.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.profile.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.UserSession

/** The coin detail opened from the Profile tab's wallet: this month's ledger as the server keeps it. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class CoinDetailActivityTest {

    @Test
    fun walletOpensTheServersLedgerOfThisMonth() {
        AppTestSupport.startRouter()
        val main = AppRun.firstRunToMain().get()
        main.findViewById<View>(R.id.layout_tab_profile)!!.performClick()
        // The wallet view belongs to a fragment that loads after the tab click, so the test waits
        // until it is shown before clicking it.
        awaitMain { main.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.wallet_click_view)?.isShown == true } }
        main.findViewById<View>(R.id.wallet_click_view)!!.performClick()
        val detail = AppRun.started(CoinDetailActivity::class.java).get()

        // A new guest's ledger holds the server's new-user bonus, credited as bonus coins.
        val bonus = AppTestSupport.server!!.bonus(UserSession.getTokenInfo()!!.accessToken!!)
        val list = detail.findViewById<RecyclerView>(R.id.ry)!!
        // Waits until there is data and row 0 is bound, since the row's text views are read
        // directly below.
        awaitMain { detail.adapter!!.data.isNotEmpty() && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, detail.adapter!!.data.size)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("New user bonus", row.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        // The reward text has two spaces after "+" and ends in "bonus" because the credit is bonus
        // coins; for example, a bonus of 100 shows as "+  100 bonus".
        assertEquals("+  $bonus bonus", row.findViewById<TextView>(R.id.tv_reward_money)!!.text.toString())
        // The amount column is hidden because a bonus-only entry has no coins amount to show.
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_amount_money)!!.visibility)

        // Older months: nothing yet.
        detail.findViewById<View>(R.id.ll_more)!!.performClick()
        // Key 2 shows that the older-months tab has loaded; the adapter is then showing that tab's
        // empty list.
        awaitMain { detail.detailsByTab.containsKey(2) }
        assertEquals(0, detail.adapter!!.data.size)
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
