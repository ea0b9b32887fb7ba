/*
 * Opens the reward tab and waits for the check-in strip to fill. It then clicks the check-in
 * button and checks both the server's bonus for the token and the button leaving its check-in
 * label. The result dialog may or may not appear. The test therefore accepts either outcome, and
 * closes the dialog tagged RewardCheckIn when it is present. A second check-in goes through
 * HomeViewModel directly with callbacks, must report failure, and must leave the bonus as it was.
 */
package com.melrotix.shotshort.home.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.AppTestSupport.views
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.ui.adapter.RewardCheckInListAdapter
import com.melrotix.shotshort.home.viewmodel.HomeViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.UserSession

/**
 * The reward tab of MainActivity: the seven-day strip from the server, a check-in that adds the
 * day's coins once, and a second check-in the same day that the server refuses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class RewardCheckInTest {

    @Test
    fun checkInAddsTheDaysCoinsOnceAndASecondIsRefused() {
        val reward = RewardTabRun.open()
        // Looked up again on every call, because the strip's RecyclerView may not exist yet or may
        // be replaced.
        fun strip() = views(reward.view).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is RewardCheckInListAdapter }
        awaitMain { (strip()?.adapter?.itemCount ?: 0) > 0 }
        // The strip must hold exactly seven entries.
        assertEquals(7, strip()!!.adapter!!.itemCount)

        val server = AppTestSupport.server!!
        val token = UserSession.getTokenInfo()!!.accessToken!!
        val before = server.bonus(token)
        // Found again on every call, so a rebound view is never read stale.
        fun button() = reward.requireView().findViewById<TextView>(R.id.tv_checked_in)!!
        val checkIn = reward.getString(R.string.home_reward_sign_btn_check_in)
        // The button must be shown with its check-in label before the click, or the click could
        // reach a button that is already checked in.
        awaitMain { button().isShown && button().text.toString() == checkIn }
        button().performClick()
        // Day 1 of the server's rewards is credited once and the button leaves its check-in state.
        awaitMain { server.bonus(token) > before }
        // The result dialog (when the server asks for it) shows the coins; closing it refreshes the strip.
        val checkedIn = { !(button().isShown && button().text.toString() == checkIn) }
        // Either outcome ends the wait. While the dialog is open, the button may still show
        // check-in until the dialog is closed.
        awaitMain { checkedIn() || reward.childFragmentManager.findFragmentByTag("RewardCheckIn")?.view != null }
        (reward.childFragmentManager.findFragmentByTag("RewardCheckIn") as? DialogFragment)?.let { dialog ->
            assertEquals("+10", dialog.requireView().findViewById<TextView>(R.id.tv_bonus)!!.text.toString())
            // This runs only when the tag resolves to a DialogFragment, so a run without the
            // dialog skips it.
            dialog.requireView().findViewById<View>(R.id.iv_close)!!.performClick()
        }
        // Whether or not a dialog was shown, the button must end up out of its check-in state.
        awaitMain { checkedIn() }
        // Exactly +10 shows that day 1's coins were credited once.
        assertEquals(before + 10, server.bonus(token))

        // A second check-in the same day fails and adds nothing.
        var refused = false
        var succeeded = false
        // ViewModelProvider(reward) gives the HomeViewModel stored for this fragment. checkIn
        // takes a success callback and then a failure callback.
        ViewModelProvider(reward)[HomeViewModel::class.java].checkIn({ succeeded = true }, { refused = true })
        // Waits for whichever callback fires first. Neither firing leaves the wait to time out.
        awaitMain { refused || succeeded }
        assertFalse(succeeded)
        // The bonus is unchanged from after the first check-in, so the refusal credited nothing.
        assertEquals(before + 10, server.bonus(token))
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
