/*
 * Checks autoplay in Discover's 204 cells. After the feed scrolls to the first cell and comes to
 * rest, the shared playback controller must play in that cell's video view, with that book's url,
 * and hide the cell's cover. Advancing the main looper past the episode's end must move playback
 * to the next cell's view and url and show the first cell's cover again. The cells' books come
 * from the section at the first cell's position, in order.
 */
package com.melrotix.shotshort.home.ui.fragment

import android.os.Looper
import android.view.View
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.home.ui.section.DiscoverSection
import com.melrotix.shotshort.home.ui.section.HomeVerticalSection204ViewHolder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The Discover tab's autoplay cells (section 204) against the stand-in server: the cell in view
 * plays its drama's episode through the player, and when it ends the next cell plays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"], qualifiers = "w360dp-h1000dp") // two cells fit on the screen
class DiscoverAutoplayTest {

    @Test
    fun theCellInViewPlaysItsDramaAndTheNextPlaysWhenItEnds() {
        val (_, discover) = DiscoverRun.open()
        val list = DiscoverRun.list(discover)
        val first = DiscoverRun.firstCell(discover)
        DiscoverRun.scrollTo(discover, first)
        list.smoothScrollBy(0, -1) // a scroll that comes to rest lets the feed pick the cell to play

        val cells = (discover.adapter.getSectionForPosition(first) as DiscoverSection).discoverData.bookList
        // Casts the holder at a layout position; it fails if that position is not laid out or is
        // not a 204 cell.
        fun cell(position: Int) = (list.findViewHolderForLayoutPosition(position) as HomeVerticalSection204ViewHolder).dataBinding!!
        // Returns the controller's player only while it is playing, otherwise null.
        fun playing() = discover.playbackController!!.player()?.takeIf { it.isPlaying }
        // An INVISIBLE cover means the video shows in its place.
        awaitMain { playing() != null && cell(first).coverImage.visibility == View.INVISIBLE }
        // The controller plays in the very view of the first cell, compared by identity.
        assertTrue(discover.playbackController!!.videoView() === cell(first).videoView)
        assertEquals(cells[0].actualVideoUrl(), playing()!!.dataSource.tracks[0].url)
        // The url carries the book's id as /video/<bookId>/.
        assertTrue(cells[0].actualVideoUrl().contains("/video/${cells[0].bookId}/"))

        // The player's clock runs to the end: the cell shows its cover again and the next cell plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        awaitMain { playing() != null }
        // Playback has moved to the view of the next layout position, with the second book's url.
        assertTrue(discover.playbackController!!.videoView() === cell(first + 1).videoView)
        assertEquals(cells[1].actualVideoUrl(), playing()!!.dataSource.tracks[0].url)
        // The first cell shows its cover again once its video has stopped.
        assertEquals(View.VISIBLE, cell(first).coverImage.visibility)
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
