/*
 * Plays the last episode of drama 106 and checks the next-drama card. The guest opens chapter
 * 10609, unlocks it and waits for episode 9 to play, with no card showing yet. After 55 seconds of
 * main-looper time the card appears with a countdown. Its tap must start the drama and chapter
 * that /app/recommend/end returns for 106, and must finish the player.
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The drama's last episode: in its final seconds the next-drama card shows, and a tap opens the
 * drama the server recommends (/app/recommend/end).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class NextDramaCardTest {

    @Test
    fun theLastEpisodeEndsWithTheServersNextDrama() {
        AppRun.signInAsGuest()
        // Drama 106 has 9 episodes; the guest unlocks the last one and watches it.
        val activity = PlayerRun.open(106, 10609)
        val page = PlayerRun.pageOf(activity)
        // The last episode opens locked, so the unlock button is awaited and pressed before it can
        // play.
        awaitMain { PlayerRun.shown(page, R.id.btn_unlock) != null }
        PlayerRun.shown(page, R.id.btn_unlock)!!.performClick()
        PlayerRun.awaitPlaying(page, 9)
        // The card must not show at the start of the episode.
        assertEquals(null, PlayerRun.shown(page, R.id.tv_next_drama))

        // Advancing main-looper time by 55 seconds moves playback into the episode's final
        // seconds, where the card appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55))
        var card: TextView? = null
        awaitMain {
            card = PlayerRun.shown(page, R.id.tv_next_drama) as TextView?
            card != null
        }
        // The text must contain "s)", the end of its seconds countdown; the text itself is the
        // failure message.
        assertTrue(card!!.text.toString(), card!!.text.contains("s)"))

        // The server is asked for its recommendation directly, which gives the ids the tap has to
        // carry.
        val next = PlayerRun.get("app/recommend/end?bookId=106").asJsonObject
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Earlier starts are cleared so the next queued intent is the card's.
        app.clearNextStartedActivities()
        card!!.performClick()
        val intent = app.nextStartedActivity!!
        assertEquals(next.get("bookId").asInt, intent.getIntExtra("bookId", 0))
        assertEquals(next.get("chapterId").asInt, intent.getIntExtra("chapterId", 0))
        assertTrue(activity.isFinishing)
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
