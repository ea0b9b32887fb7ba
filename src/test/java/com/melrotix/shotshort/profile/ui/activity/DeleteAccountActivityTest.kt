/*
 * Walks from a first start through Profile and Settings to the delete-account screen, ticks its
 * check box, deletes, and then checks both the test server and the app's session. The access token
 * is read before deleting so the server can still be asked about that account afterwards. The
 * success dialog is found by its fragment tag, and its reopen button must start the splash and
 * finish the delete screen.
 */
package com.melrotix.shotshort.profile.ui.activity

import android.view.View
import androidx.fragment.app.DialogFragment
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.main.ui.SplashActivity
import com.melrotix.shotshort.profile.R
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.UserSession

/** Deleting the account from Settings: the server deletes it (/app/user/logout) and the app restarts at the splash. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class DeleteAccountActivityTest {

    @Test
    fun deletingTheAccountEndsItOnTheServerAndRestartsAtTheSplash() {
        AppTestSupport.startRouter()
        val main = AppRun.firstRunToMain().get()
        // Captured while the session still exists; after the deletion UserSession.getTokenInfo()
        // is null, as asserted below.
        val token = UserSession.getTokenInfo()!!.accessToken!!
        main.findViewById<View>(R.id.layout_tab_profile)!!.performClick()
        awaitMain { main.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.ll_setting)?.isShown == true } }
        main.findViewById<View>(R.id.ll_setting)!!.performClick()
        val settings = AppRun.started(SettingActivity::class.java).get()
        settings.findViewById<View>(R.id.tv_delete_account)!!.performClick()
        val delete = AppRun.started(DeleteAccountActivity::class.java).get()

        // The check box is clicked before the delete button, the order this test follows to reach
        // the deletion.
        delete.findViewById<View>(R.id.iv_check)!!.performClick()
        delete.findViewById<View>(R.id.tv_delete)!!.performClick()
        // A view on the success dialog is the sign the test waits for before reading the server
        // and the session.
        awaitMain { delete.supportFragmentManager.findFragmentByTag("delete_account_success")?.view != null }
        // The server no longer knows the account, and the app forgot its session.
        assertThrows(IllegalArgumentException::class.java) { AppTestSupport.server!!.coins(token) }
        assertNull(UserSession.getTokenInfo())
        // Looked up by the same tag awaited above, so the cast is to the fragment that has just
        // been shown.
        val success = delete.supportFragmentManager.findFragmentByTag("delete_account_success") as DialogFragment
        assertTrue(success.requireDialog().isShowing)

        success.requireView().findViewById<View>(R.id.tv_reopen)!!.performClick()
        // The returned controller is not kept; only the start of SplashActivity is needed here.
        AppRun.started(SplashActivity::class.java)
        assertTrue(delete.isFinishing)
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
