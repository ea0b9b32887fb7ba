/*
 * Checks that the player's like and follow buttons round-trip through the server. The guest opens
 * drama 101 and waits for episode 1 to play, then taps each button twice. After each tap the test
 * awaits the button's new glyph, then asks the server through PlayerRun.get whether the like or
 * the follow is recorded.
 */
package com.melrotix.shotshort.playet.ui.activity

import android.os.Looper
import android.widget.TextView
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.playet.PlayerRun
import com.melrotix.shotshort.playlet.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The player's like and follow buttons: each tap toggles the state on the server and the button
 * shows the new state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class LikeFollowTest {

    @Test
    fun likeAndFollowToggleOnTheServer() {
        AppRun.signInAsGuest()
        val page = PlayerRun.pageOf(PlayerRun.open(101))
        PlayerRun.awaitPlaying(page, 1)
        val like = PlayerRun.shown(page, R.id.tv_like) as TextView
        val follow = PlayerRun.shown(page, R.id.tv_follow) as TextView
        // Like state is per episode, read from the first chapter in drama 101's list, the one
        // playing.
        fun liked() = PlayerRun.get("app/chapter/list?bookId=101").asJsonArray[0].asJsonObject.get("isAgree").asBoolean
        // Follow state is per drama, read from the detail of chapter 10101.
        fun followed() = PlayerRun.get("app/read/detail?bookId=101&chapterId=10101").asJsonObject.get("isCollect").asBoolean

        like.performClick()
        // A filled heart means liked and an outlined one means not; the stars work the same way
        // for follow.
        awaitMain { like.text.startsWith("♥") }
        assertTrue(liked())
        follow.performClick()
        awaitMain { follow.text.startsWith("★") }
        assertTrue(followed())

        // A second tap of each (past the buttons' repeat guard) takes both back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        like.performClick()
        awaitMain { like.text.startsWith("♡") }
        assertFalse(liked())
        follow.performClick()
        awaitMain { follow.text.startsWith("☆") }
        assertFalse(followed())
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
