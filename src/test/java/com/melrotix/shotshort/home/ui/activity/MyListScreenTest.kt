/*
 * Checks the My List screen end to end. It first runs the shared library steps: watch, like and
 * follow a drama, open the screen, find the row and tap it. It then follows a second drama while
 * the screen is open and confirms the list lacks it. Next it pulls to refresh and waits for the
 * refresh to finish with that drama in the list.
 */
package com.melrotix.shotshort.home.ui.activity

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.AppTestSupport.views
import com.melrotix.shotshort.home.ui.adapter.MyListCollectionAdapter
import com.melrotix.shotshort.playet.viewmodel.PlayletViewModel
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My List (route /home/activity_library): the watched and followed dramas from the server, after the user watched, liked and followed a drama; a tap opens the player; pull to refresh shows a later follow. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class MyListScreenTest {

    @Test
    fun showsTheDramaFromTheServerAndATapOpensThePlayer() {
        val screen = LibraryRun.watchLikeFollowThenOpen("/home/activity_library", MyLibraryActivity::class.java)
        LibraryRun.showsTheDramaAndATapOpensThePlayer(screen)

        // Pull to refresh loads a drama the user followed since the screen opened.
        val player = ViewModelProvider(screen)[PlayletViewModel::class.java]
        var done = false
        // Follows drama 105 only after the screen has loaded, so only a refresh can bring it into
        // the list.
        player.follow(mapOf("bookId" to 105, "chapterId" to 10501, "isFollow" to 1), { done = true }) { throw it }
        awaitMain { done }
        // The list must not already hold 105; otherwise the wait after the refresh would pass
        // without any refresh happening.
        assertTrue(105 !in followed(screen))
        // autoRefresh returns true when it starts a refresh.
        assertTrue(screen.binding.refreshLayout.autoRefresh())
        // RefreshState.None marks the refresh as finished, and 105 must be present by then.
        awaitMain { screen.binding.refreshLayout.state == RefreshState.None && 105 in followed(screen) }
    }

    /**
     * Reads the bookIds from the first MyListCollectionAdapter under the list view. It gives an
     * empty list while none is attached, so the checks above wait or fail on content rather than
     * on a null.
     */
    private fun followed(screen: MyLibraryActivity) = views(screen.binding.recyclerView).filterIsInstance<RecyclerView>()
        .firstNotNullOfOrNull { it.adapter as? MyListCollectionAdapter }?.data?.map { it.bookId } ?: emptyList()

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
