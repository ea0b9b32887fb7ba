/*
 * Works on one novice task of the reward tab, found by its exact row text. button() returns the
 * btn_get two parents above that text. tap() waits for a label, idles three seconds and clicks.
 * The test first waits for the tab's initial reload. It then checks in through the view model, so
 * the tab's check-in button becomes stale, and pulls to refresh until that button is gone. After
 * that it taps Go, Get it and Finished on one task, and expects the server's bonus to grow by
 * exactly 20.
 */
package com.melrotix.shotshort.home.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.AppTestSupport.views
import com.melrotix.shotshort.home.R
import com.scwang.smart.refresh.layout.constant.RefreshState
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
 * A novice task of the reward tab: "Go" visits its page (the server records the task done), then
 * "Get it" claims its coins once; a further tap on the finished task adds nothing. A pull to
 * refresh shows a check-in made outside the tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class RewardTaskTest {

    @Test
    fun claimingAFinishedTasksAwardAddsItsCoinsOnce() {
        val reward = RewardTabRun.open()
        // Defaults to the Facebook follow task, and returns null while no shown TextView has
        // exactly that text.
        fun button(task: String = "Follow us on Facebook") = views(reward.view).filterIsInstance<TextView>()
            .firstOrNull { it.isShown && it.text.toString() == task }
            ?.let { (it.parent.parent as View).findViewById<TextView>(R.id.btn_get) }
        // Unlike RewardTabRun.Row, this clicks btn_get itself after the wait.
        fun tap(label: Int) {
            awaitMain { button()?.text?.toString() == reward.getString(label) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // past the button's repeat guard
            button()!!.performClick()
        }
        // A check-in made outside the tab shows after a pull to refresh.
        val checkIn = reward.getString(R.string.home_reward_sign_btn_check_in)
        // The `== true` turns a missing view into false, so the check never throws.
        fun checkInShown() = reward.requireView().findViewById<TextView>(R.id.tv_checked_in)?.let { it.isShown && it.text.toString() == checkIn } == true
        // The first task list reports notifications on and the tab reloads: wait for that round.
        val getIt = reward.getString(R.string.home_tab_btn_get_it)
        // Both conditions mark the end of the first round: the check-in button is visible, and the
        // notifications task has reached Get it.
        awaitMain { checkInShown() && button("Enable notifications")?.text?.toString() == getIt }
        var checkedIn = false
        (reward as RewardFragment).viewModel.checkIn({ checkedIn = true }) { throw AssertionError("check-in refused") }
        // checkedIn is set only by the success callback. The failure callback throws instead.
        awaitMain { checkedIn }
        val refresh = reward.binding.smartRefreshLayout
        // autoRefresh returns false when no pull was started, so the assertion fails at once in
        // that case.
        assertTrue(refresh.autoRefresh())
        // Ends only when the layout is idle and the check-in button is gone. An idle layout with
        // the button still shown means the pull ended without effect, so the loop pulls again.
        awaitMain {
            // A load still landing from that round can end the pull early: pull again then.
            if (refresh.state == RefreshState.None && checkInShown()) refresh.autoRefresh()
            refresh.state == RefreshState.None && !checkInShown()
        }

        val server = AppTestSupport.server!!
        val token = UserSession.getTokenInfo()!!.accessToken!!
        // The baseline is taken after the refresh, so the check-in's coins are not counted in the
        // +20.
        val before = server.bonus(token)

        // Go visits the task's page, and Get it then waits until the row reports the task done.
        tap(R.string.home_tab_btn_go)
        tap(R.string.home_tab_btn_get_it)
        // A tap on the finished task's button, which must add nothing.
        tap(R.string.home_tab_btn_finished)
        awaitMain { server.bonus(token) != before }
        // One more second of main-looper time lets any second credit land before the exact check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Exactly +20 means the award was claimed once and the Finished tap added nothing.
        assertEquals(before + 20, server.bonus(token))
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
