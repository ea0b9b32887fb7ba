/*
 * Follows a server-driven task popup through to its bonus claim. Pop 4 is offered before the first
 * run, and main then shows a TaskDetailDialog under the "Charge" tag at start, with no Back press.
 * Task 202's status on the server goes from 0 before Go, to 1 once Go has reported it, to 2 after
 * CheckTaskDialog's claim. At that point the bonus must have grown by exactly the task's 20.
 */
package com.melrotix.shotshort.main.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.main.R
import com.melrotix.shotshort.main.ui.dialog.CheckTaskDialog
import com.melrotix.shotshort.main.ui.dialog.TaskDetailDialog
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
import session.UserSession

/**
 * A task popup the server sends at cold start (/app/pop/sys, DialogControlServiceImpl): its Go
 * reports the redirect task done and opens the task's page, then CheckTaskDialog claims the bonus
 * through /app/task/receive/awad, which the server credits once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class ServerTaskPopupTest {

    @Test
    fun serverTaskPopupLeadsToOneClaimOfTheTaskBonus() {
        AppTestSupport.startRouter()
        val server = AppTestSupport.server!!
        server.offerPop("4")
        val main = AppRun.firstRunToMain().get()
        val token = UserSession.getTokenInfo()!!.accessToken!!

        // Unlike the charge popup, this one appears at start without Back, under the same "Charge"
        // tag.
        awaitMain { main.supportFragmentManager.findFragmentByTag("Charge")?.view != null }
        val popup = main.supportFragmentManager.findFragmentByTag("Charge") as TaskDetailDialog
        assertTrue(popup.requireDialog().isShowing)
        assertEquals("Follow us", popup.requireView().findViewById<TextView>(R.id.tv_title)!!.text.toString())
        awaitMain { server.popsShown(token) == setOf("4") }
        // Status 0: not yet done, so Go is what moves it.
        assertEquals(0, server.taskStatus(token, 202))

        val bonus = server.bonus(token)
        popup.requireView().findViewById<View>(R.id.tv_go)!!.performClick()
        // Status 1 marks the task reported but not yet claimed; the intent Go started is read once
        // that holds.
        awaitMain { server.taskStatus(token, 202) == 1 }
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The task's page opens as an ACTION_VIEW of its URL, not as one of the app's own routes.
        assertEquals("http://127.0.0.1/follow/facebook", opened.dataString)

        awaitMain { main.supportFragmentManager.findFragmentByTag("CheckTaskDialog")?.view != null }
        val check = main.supportFragmentManager.findFragmentByTag("CheckTaskDialog") as CheckTaskDialog
        check.requireView().findViewById<View>(R.id.tv_go)!!.performClick()
        // The claim ends with the dialog going away; either removing or already detached ends the
        // wait.
        awaitMain { check.isRemoving || !check.isAdded }
        // Status 2 marks the bonus claimed, and the sum below shows it was credited once.
        assertEquals(2, server.taskStatus(token, 202))
        assertEquals(bonus + 20, server.bonus(token)) // task 202 pays 20 (seed.json)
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
