/*
 * Opens Settings through SettingsRun and checks that the auto-unlock switch is kept by the server,
 * not only on screen. After the click, the test fetches user info again through the router's
 * IUserinfoService and waits for bookAutoPay to be 1. A new SettingActivity built from the same
 * intent must then show the switch selected.
 */
package com.melrotix.shotshort.profile.ui.activity

import android.view.View
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.profile.R
import com.therouter.TheRouter
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.UserSession

/** Settings opened from the Profile tab: the auto-unlock switch. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class SettingActivityTest {

    @Test
    fun autoUnlockSwitchIsStoredByTheServer() {
        val settings = SettingsRun.open().get()
        val switch = settings.findViewById<View>(R.id.iv_auto_unlock_switch)!!
        // A fresh guest starts with auto-unlock off, so the click below turns it on.
        assertFalse(switch.isSelected)
        // Every row shows: none is pressed to no height by the rows above it.
        val rows = listOf(R.id.ll_rate_us, R.id.ll_language, R.id.tv_switch_account, R.id.tv_delete_account)
        // Heights stay at zero until layout runs, so this waits for a measured pass before judging
        // the rows.
        awaitMain { rows.all { settings.findViewById<View>(it)!!.height > 0 } }

        switch.performClick()
        awaitMain { switch.isSelected }
        // The server's user info now says auto-unlock is on (fetched by the app's own user-info call),
        // and a settings screen opened afresh shows it on.
        TheRouter.get(IUserinfoService::class.java)!!.fetchUserInfo()
        awaitMain { UserSession.getUserInfo()!!.bookAutoPay == 1 }
        // Built directly with Robolectric from the first screen's intent, so its switch state can
        // only come from the stored user info.
        val again = Robolectric.buildActivity(SettingActivity::class.java, settings.intent).setup().get()
        assertTrue(again.findViewById<View>(R.id.iv_auto_unlock_switch)!!.isSelected)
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
