/*
 * Reports three watched episodes through PlayletViewModel. A direct HTTP call then confirms that
 * the server's daily progress reads 3/10. MainActivity goes through stop and restart so the reward
 * tab shows the new progress. The episode row is claimed with Get it, and the test checks the
 * server's bonus, the row's title and label, and the coin toast. dailyProgress uses its own
 * OkHttpClient and the session's token, so the wait does not depend on the tab's UI.
 */
package com.melrotix.shotshort.home.ui.fragment

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.playet.viewmodel.PlayletViewModel
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import session.UserSession

/**
 * The episode task of the reward tab's daily list: after three episodes watched today, "Get it"
 * claims its award through /receive/daily once and the row goes back to the next goal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class RewardDailyTaskTest {

    @Test
    fun theEpisodeTasksAwardIsClaimedOnce() {
        val server = AppTestSupport.server!!
        val reward = RewardTabRun.open()
        // Three episodes watched today, as the player reports them; then the user comes back to the tab.
        val player = ViewModelProvider(reward.requireActivity())[PlayletViewModel::class.java]
        // The first and last arguments stay the same, and the second runs 10101, 10102, 10103. The
        // wait below expects the server to count these as three episodes.
        for (n in 1..3) player.uploadWatchRecord(101, 10100 + n, 60)
        awaitMain { dailyProgress() == "3/10" }
        // The full lifecycle round trip, in the order Android uses, brings the tab back to the
        // foreground after the server's progress has changed.
        RewardTabRun.main.pause().stop().restart().start().resume()
        val token = UserSession.getTokenInfo()!!.accessToken!!
        val before = server.bonus(token)
        // Found by its tv_desc view and prefix, not by position in the list.
        val daily = RewardTabRun.Row(reward, R.id.tv_desc, "Watch episodes today(")

        daily.tap(R.string.home_tab_btn_get_it)
        // Both must hold: the bonus changed, and the button went back to Go.
        awaitMain { server.bonus(token) != before && daily.button()?.text?.toString() == reward.getString(R.string.home_tab_btn_go) }
        // Claiming leaves the progress at 3/10. Only the button moves back to Go.
        assertEquals("Watch episodes today(3/10)", daily.title())
        // Exactly +10 means the award was claimed once.
        assertEquals(before + 10, server.bonus(token))
        assertEquals("+10", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_coin)!!.text.toString())
    }

    /** The daily progress the server now reports to the reward tab. */
    private fun dailyProgress() = OkHttpClient().newCall(
        Request.Builder().url(AppTestSupport.server!!.baseUrl() + "app/user/task/list")
            .header("Authorization", UserSession.getTokenInfo()!!.let { "${it.tokenType} ${it.accessToken}" }).build()
    ).execute().use {
        // The body is read once as a string and parsed. `use` closes the response, and the value
        // is data.dailyInfo.progress. A missing key throws.
        JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data")
            .getAsJsonObject("dailyInfo").get("progress").asString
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
