/*
 * One test works through three Settings rows in turn on the same SettingActivity, so each section
 * starts from the state the last one left. The notification row follows the system state. With
 * notifications allowed it shows a tip dialog. With them turned off through the
 * NotificationManager shadow, it sends the system's app-notification settings intent and shows the
 * switch off after a resume. Rating goes through RatingStarDialog to the server and is read back
 * with stars(). Switch account ends on LoginActivity. toast gathers the texts of the latest toast
 * for comparison.
 */
package com.melrotix.shotshort.profile.ui.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.AppTestSupport.views
import com.melrotix.shotshort.common.view.DisableNotificationTipDialog
import com.melrotix.shotshort.common.view.RatingStarDialog
import com.melrotix.shotshort.login.ui.LoginActivity
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.profile.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import session.UserSession
import java.time.Duration

/** Settings opened from the Profile tab: the notification switch, rate us and switch account. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class SettingJobsTest {

    /**
     * Reads every TextView inside the latest toast's view, so a toast built from a layout is
     * compared by its texts, in view order.
     */
    private fun toast() = views(ShadowToast.getLatestToast()?.view).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun notificationSwitchRatingAndSwitchAccount() {
        val controller = SettingsRun.open()
        // The controller is kept so the return from the system screen can be imitated later with
        // pause and resume.
        val settings = controller.get()

        // Notifications on: the switch shows it; tapping offers the tip dialog, whose button closes it.
        val switch = settings.findViewById<View>(R.id.iv_notification_switch)!!
        // Robolectric's notification manager reports notifications as enabled unless told
        // otherwise, so the switch starts selected.
        assertTrue(switch.isSelected)
        settings.findViewById<View>(R.id.ll_notification)!!.performClick()
        awaitMain { (settings.supportFragmentManager.findFragmentByTag("DisableTipDialog") as? DisableNotificationTipDialog)?.view?.isShown == true }
        val tip = settings.supportFragmentManager.findFragmentByTag("DisableTipDialog") as DisableNotificationTipDialog
        // tv_collect belongs to another module's R, hence the fully qualified name; the dialog is
        // gone after its click, as awaited below.
        tip.requireView().findViewById<View>(com.branono.shotshort.common.R.id.tv_collect)!!.performClick()
        awaitMain { !tip.isAdded }

        // Notifications off: tapping opens the system's notification settings; back from there the switch is off.
        val notifications = settings.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(notifications).setNotificationsEnabled(false)
        // Runs 600 ms of main-looper time so that work delayed since the dialog closed is done
        // before the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        settings.findViewById<View>(R.id.ll_notification)!!.performClick()
        var system: Intent? = null
        // The intent is only recorded, so no system screen opens; the loop polls until it appears.
        awaitMain { system = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; system != null }
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", system!!.action)
        assertEquals(settings.packageName, system!!.getStringExtra("android.provider.extra.APP_PACKAGE"))
        // Stands for the user coming back from the system screen; the switch is read again only
        // after the resume.
        controller.pause().resume()
        assertFalse(switch.isSelected)
        // Exactly one toast text is expected: the disable notice.
        assertEquals(listOf(settings.getString(R.string.common_notification_toast_disable)), toast())

        // Rate us: two stars reach the server through the settings' own call and are thanked for.
        settings.findViewById<View>(R.id.ll_rate_us)!!.performClick()
        awaitMain { (settings.supportFragmentManager.findFragmentByTag("RatingStarDialog") as? RatingStarDialog)?.view?.isShown == true }
        val rating = settings.supportFragmentManager.findFragmentByTag("RatingStarDialog") as RatingStarDialog
        // The rating is set directly instead of by touch; 2f gives the two stars checked on the
        // server.
        rating.requireView().findViewById<RatingBar>(com.branono.shotshort.common.R.id.rating_bar)!!.rating = 2f
        rating.requireView().findViewById<View>(com.branono.shotshort.common.R.id.btn_submit)!!.performClick()
        awaitMain { toast() == listOf(settings.getString(R.string.rate_success)) }
        // Read from the server for this session's token, so the value proves the call was made,
        // not only the toast shown.
        assertEquals(2, AppTestSupport.server!!.stars(UserSession.getTokenInfo()!!.accessToken!!))
        // By the time the thank-you toast shows, the dialog has been removed.
        assertFalse(rating.isAdded)

        // Switch account: the guest is offered the login screen.
        settings.findViewById<View>(R.id.tv_switch_account)!!.performClick()
        val login = AppRun.started(LoginActivity::class.java).get()
        // The ll_google_login row being shown is the sign that the guest is offered a login.
        assertTrue(login.findViewById<View>(com.melrotix.shotshort.login.R.id.ll_google_login)!!.isShown)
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
