/*
 * Flips the auto-unlock switch on a locked episode's unlock layer twice and reads the user's
 * bookAutoPay flag from the server after each flip. The balance taken before opening the episode
 * is compared twice, once after the layer is shown and once at the end, to prove no coins were
 * spent. autoPay() fetches the server's user info again on every call, so each wait loop sees a
 * fresh value.
 */
package com.melrotix.shotshort.playet.ui.layer

import android.os.Looper
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.playet.PlayerRun
import com.melrotix.shotshort.playlet.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The auto-unlock switch on a locked episode's unlock layer: each tap sets the user's auto-unlock
 * flag on the server (app/user/auto); opening the episode spends nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class AutoUnlockSwitchTest {

    @Test
    fun theSwitchSetsAutoUnlockOnTheServer() {
        AppRun.signInAsGuest()
        val before = PlayerRun.balance()
        val page = PlayerRun.pageOf(PlayerRun.open(101, 10104))
        awaitMain { PlayerRun.shown(page, R.id.checkbox) != null }
        // Just opening a locked episode with the switch off must not charge the guest.
        assertEquals(before, PlayerRun.balance())
        fun autoPay() = PlayerRun.get("app/user/info").asJsonObject.get("bookAutoPay").asInt
        // A new guest starts with the flag at 0, so the first click turns it to 1.
        assertEquals(0, autoPay())

        PlayerRun.shown(page, R.id.checkbox)!!.performClick()
        awaitMain { autoPay() == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the switch's repeat guard
        PlayerRun.shown(page, R.id.checkbox)!!.performClick()
        // The second click turns the flag back to 0, showing the switch toggles rather than only
        // switching on.
        awaitMain { autoPay() == 0 }
        assertEquals(before, PlayerRun.balance())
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
