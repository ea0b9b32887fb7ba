/*
 * Plays drama 101 from its route as a signed-in guest, then checks both the screen and the records
 * the watch leaves behind. openDrama turns the router navigation into the Intent it started and
 * builds PlayletActivity from that Intent. The test waits on the single PlayletVideoPageView for
 * the episode list and for playback. It then moves the main looper's clock forward to reach the
 * next episode. Finally it checks the server's history through history() and the watch record in
 * Room. history() sends the session token, so it only works after signInAsGuest and while the
 * class-wide server is running.
 */
package com.melrotix.shotshort.playet.ui.activity

import android.content.Intent
import android.os.Looper
import com.google.gson.JsonParser
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.common.database.RoomDataBaseManager
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.playet.model.bean.PlayletVideoItem
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playet.widget.PlayletVideoPageView
import com.therouter.TheRouter
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.UserSession
import java.time.Duration

/**
 * Watching a drama as the app opens it (route /watchplaylet/main with a bookId): the episode list
 * loads, the first episode plays through the player, on completion the pager moves to the next
 * episode, and the watch reaches the server's history and the Room watch record.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class WatchDramaTest {

    @Test
    fun openingADramaPlaysItsFirstEpisodeThenPagesOnAndRecordsTheWatch() {
        AppRun.signInAsGuest()
        val activity = openDrama(BOOK_ID)
        val page = AppTestSupport.views(activity.window.decorView).filterIsInstance<PlayletVideoPageView>().single()
        // Both conditions must hold before anything is asserted: all 10 episodes are in the pager
        // and the player is actually playing, so the position and chapter read next are settled.
        awaitMain { page.itemCount == 10 && page.getMController().player()?.isPlaying == true }
        assertEquals(0, page.currentItem)
        // currentItem counts from 0 while chapterOrder counts from 1, so pager position 0 holds
        // episode 1.
        assertEquals(1, (page.currentVideoItem as PlayletVideoItem).item!!.chapterOrder)

        // The player's clock runs to the end of the episode: the pager moves on and plays episode 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // Moving to the next page and starting the player may finish over several looper turns, so
        // the test waits for position 1 and for playback again rather than asserting at once.
        awaitMain { page.currentItem == 1 && page.getMController().player()?.isPlaying == true }
        assertEquals(2, (page.currentVideoItem as PlayletVideoItem).item!!.chapterOrder)

        // The server keeps the drama in the user's history; Room keeps the watch record.
        awaitMain { history().any { it.asJsonObject.get("bookId").asInt == BOOK_ID } }
        // The !! fails the test if Room holds no record for the book; the record follows the
        // episode now playing, so its chapterOrder is 2 and not 1.
        val record = RoomDataBaseManager.instance.getWatchRecordDao().getWatchRecordById(BOOK_ID)!!
        assertEquals(2, record.chapterOrder)

        // Left by the on-screen back arrow: the watch of episode 2 reaches the server's history too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The isShown filter makes sure the click lands on a back arrow that is on screen, not on
        // a hidden view that shares the id.
        AppTestSupport.views(activity.window.decorView).first { it.id == R.id.iv_back && it.isShown }.performClick()
        // This match needs chapterOrder 2 as well as the book, so an earlier history entry for the
        // book alone cannot satisfy it.
        awaitMain { history().any { it.asJsonObject.get("bookId").asInt == BOOK_ID && it.asJsonObject.get("chapterOrder").asInt == 2 } }
        assertTrue(activity.isFinishing)
    }

    /**
     * Navigating with TheRouter only records a started activity under Robolectric;
     * nextStartedActivity takes that Intent with its bookId extra, and setup() runs the activity
     * through create, start and resume.
     */
    private fun openDrama(bookId: Int): PlayletActivity {
        TheRouter.build("/watchplaylet/main").withInt("bookId", bookId).navigation(RuntimeEnvironment.getApplication())
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(PlayletActivity::class.java, intent).setup().get()
    }

    /**
     * Fetches the server's history array with "tokenType accessToken" as the Authorization header;
     * the !! calls throw if no session exists or the reply has no body.
     */
    private fun history() = OkHttpClient().newCall(
        Request.Builder().url(AppTestSupport.server!!.baseUrl() + "app/language/recommend/history")
            .header("Authorization", UserSession.getTokenInfo()!!.let { "${it.tokenType} ${it.accessToken}" }).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonArray("data") }

    companion object {
        /**
         * Drama 101, whose 10 episodes the pager is expected to hold.
         */
        const val BOOK_ID = 101

        /**
         * Runs once for the class, so the server state is shared by every step of the test.
         */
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
