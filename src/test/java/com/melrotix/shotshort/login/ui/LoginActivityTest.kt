/*
 * Reaches LoginActivity from the Profile tab after the guest first run, and saves the guest access
 * token first. The Google sign-in is answered by feeding RESULT_CANCELED back through the
 * activity's shadow for the intent it started. A toast beginning with loginFailed must follow. The
 * Facebook button gets half a second of main-looper time and no result check. The screen must then
 * still be open, with the same guest and the same token, before Skip finishes the activity.
 */
package com.melrotix.shotshort.login.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.AppTestSupport.views
import com.melrotix.shotshort.login.R
import com.melrotix.shotshort.main.ui.AppRun
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import session.UserSession
import java.time.Duration

/** The login screen opened from the Profile tab's Login: both sign-ins end cancelled and the user stays a guest;
 * Skip closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class LoginActivityTest {

    @Test
    fun cancelledGoogleAndFacebookSignInLeaveTheUserAGuestAndSkipCloses() {
        AppTestSupport.startRouter()
        val main = AppRun.firstRunToMain().get()
        // Saved so the check at the end can prove that no sign-in replaced the guest token.
        val token = UserSession.getTokenInfo()!!.accessToken
        main.findViewById<View>(R.id.layout_tab_profile)!!.performClick()
        // Waits until some fragment's view holds a shown tv_login, meaning the Profile page is on
        // screen.
        awaitMain { main.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.tv_login)?.isShown == true } }
        main.findViewById<View>(R.id.tv_login)!!.performClick()
        val login = AppRun.started(LoginActivity::class.java).get()
        // The server's app config shows both buttons.
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.ll_google_login)!!.visibility)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.ll_facebook_login)!!.visibility)

        // Google: the sign-in screen comes back cancelled; the app shows its failure message.
        login.findViewById<View>(R.id.ll_google_login)!!.performClick()
        // The activity the Google button launched for a result. It is taken from the shadow's
        // queue, so it must be the next one started.
        val signIn = shadowOf(login).nextStartedActivityForResult
        // Delivers a cancelled result with no data for that exact intent, as if the user had
        // backed out.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        awaitMain {
            views(ShadowToast.getLatestToast()?.view).any { it is TextView && it.text.startsWith("loginFailed") }
        }

        // Facebook: the stand-in cancels, which the app takes silently.
        login.findViewById<View>(R.id.ll_facebook_login)!!.performClick()
        // There is no event to wait for here, so a fixed half second of main-looper time lets the
        // cancel be handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // Neither cancelled sign-in may close the screen.
        assertFalse(login.isFinishing)
        assertTrue(UserSession.isGuest())
        // The token is unchanged, so no new session was saved.
        assertEquals(token, UserSession.getTokenInfo()!!.accessToken)

        // Skip closes the screen.
        login.findViewById<View>(R.id.tv_skip)!!.performClick()
        // The Skip click finishes the activity synchronously, so isFinishing is already true.
        assertTrue(login.isFinishing)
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
