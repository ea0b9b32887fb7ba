/*
 * Opens drama 101 at its episode 4 and buys that episode on the unlock layer. It then opens the
 * episode picker and reads each row's lock or unlock mark. A tap on a row should close the picker
 * and play that episode. PlayerRun supplies the page, the visible-view lookup and the wait for
 * playback. The purchase has to come first, because it is what turns episode 4 into the one
 * "unlocked" mark.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.annotation.Config

/**
 * The episode picker opened from the player's episodes button: free episodes carry no mark, the
 * episode the guest bought carries the unlocked mark, the others the lock; a tap plays that episode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class SelectEpisodeTest {

    @Test
    fun thePickerMarksLockedAndUnlockedEpisodesAndATapPlaysTheChosenOne() {
        AppRun.signInAsGuest()
        // Drama 101: episodes 1-3 free, 4-10 locked; the guest buys episode 4 on its unlock layer.
        val activity = PlayerRun.open(101, 10104)
        val page = PlayerRun.pageOf(activity)
        // The unlock button appears only once the locked episode's layer is shown, so the test
        // waits for it before clicking.
        awaitMain { PlayerRun.shown(page, R.id.btn_unlock) != null }
        PlayerRun.shown(page, R.id.btn_unlock)!!.performClick()
        // Waits until episode 4 is playing, which shows the purchase went through before the
        // picker is opened.
        PlayerRun.awaitPlaying(page, 4)

        PlayerRun.shown(page, R.id.tv_episodes)!!.performClick()
        var dialog: SelectEpisodeDialog? = null
        awaitMain {
            dialog = activity.supportFragmentManager.findFragmentByTag("SelectEpisodeDialog") as? SelectEpisodeDialog
            dialog?.dialog?.isShowing == true
        }
        val grid = AppTestSupport.views(dialog!!.dialog!!.window!!.decorView).filterIsInstance<RecyclerView>().single()
        // Waits until row 9 is bound as well, because mark() below reads all 10 rows and needs
        // every one laid out.
        awaitMain { grid.adapter?.itemCount == 10 && grid.findViewHolderForAdapterPosition(9) != null }
        // Checks the lock icon before the unlock icon, so a row showing both counts as "locked"; a
        // row with neither is "free".
        fun mark(index: Int): String {
            val row = grid.findViewHolderForAdapterPosition(index)!!.itemView
            return when {
                row.findViewById<View>(R.id.img_lock)!!.visibility == View.VISIBLE -> "locked"
                row.findViewById<View>(R.id.img_unlock)!!.visibility == View.VISIBLE -> "unlocked"
                else -> "free"
            }
        }
        // Rows 0-2 are the free episodes 1-3, row 3 is the bought episode 4, and rows 4-9 are the
        // six locked episodes 5-10.
        assertEquals(listOf("free", "free", "free", "unlocked") + List(6) { "locked" }, (0 until 10).map(::mark))

        // A tap on episode 2 closes the picker and plays it.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        PlayerRun.awaitPlaying(page, 2)
        // Episode 2 sits at pager position 1, because chapter order counts from 1 and positions
        // count from 0.
        assertEquals(1, page.currentItem)
        awaitMain { dialog!!.dialog?.isShowing != true }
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
