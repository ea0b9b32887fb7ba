/*
 * Checks the continue-watching bar on Discover. The bar starts hidden. Tapping a feed cell opens
 * the player; once it plays, the test destroys the player and restarts main. The bar must then
 * show that drama's name and episode 1. Its watch button must start an intent with the drama's
 * bookId and chapterId. The drama is taken from the section at the first cell's position, so the
 * expectation matches what was tapped.
 */
package com.melrotix.shotshort.home.ui.fragment

import android.view.View
import android.widget.TextView
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.AppTestSupport.views
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.ui.section.DiscoverSection
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.playet.ui.activity.PlayletActivity
import com.melrotix.shotshort.playet.widget.PlayletVideoPageView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Discover tab's "continue watching" bar against the stand-in server: after a drama is watched
 * in the player, coming back to Discover shows that drama and episode (IWatchRecordService over
 * the Room watch record), and its button opens the player there again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class ContinueWatchingTest {

    @Test
    fun theBarShowsTheDramaLastWatchedInThePlayer() {
        val (main, discover) = DiscoverRun.open()
        val bar = discover.requireView().findViewById<View>(R.id.cl_last_read)!!
        // Hidden before anything has been watched.
        assertEquals(View.GONE, bar.visibility)

        // Watch a drama from the feed, then come back to Discover.
        val at = DiscoverRun.firstCell(discover)
        // The expected drama is the first book of the section that holds the tapped position.
        val drama = (discover.adapter.getSectionForPosition(at) as DiscoverSection).discoverData.bookList[0]
        DiscoverRun.scrollTo(discover, at)
        DiscoverRun.list(discover).findViewHolderForLayoutPosition(at)!!.itemView.performClick()
        // Pauses and stops main as the player takes the foreground.
        main.pause().stop()
        val player = AppRun.started(PlayletActivity::class.java)
        val page = views(player.get().window.decorView).filterIsInstance<PlayletVideoPageView>().single()
        // Waits until playback has really started before leaving the player.
        awaitMain { page.getMController().player()?.isPlaying == true }
        player.pause().stop().destroy()
        // Destroying the player and restarting then resuming main follows going back to Discover;
        // the bar is expected to update in this return.
        main.restart().resume()

        awaitMain { bar.visibility == View.VISIBLE }
        assertEquals(drama.bookName, bar.findViewById<TextView>(R.id.tv_book_name)!!.text.toString())
        // home_last_watch_ep formatted with 1: the first episode was watched.
        assertEquals(discover.getString(R.string.home_last_watch_ep, 1), bar.findViewById<TextView>(R.id.tv_last_watch)!!.text.toString())

        // Its button opens the player on that drama and episode.
        bar.findViewById<View>(R.id.tv_watch)!!.performClick()
        // The recorded intent holds where the player would open.
        val again = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(drama.bookId, again.getIntExtra("bookId", 0))
        assertEquals(drama.chapterId, again.getIntExtra("chapterId", 0))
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
