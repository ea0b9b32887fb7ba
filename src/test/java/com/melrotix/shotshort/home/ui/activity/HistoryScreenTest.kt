/*
 * Checks the History screen end to end. A guest watches, likes and follows a drama through the
 * player's view model. The screen opened by its route must then show that drama in its grid, and a
 * tap on it must start the player with the drama's bookId.
 */
package com.melrotix.shotshort.home.ui.activity

import com.melrotix.shotshort.AppTestSupport
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** History (route /home/activity_history): the watch history grid from the server, after the user watched, liked and followed a drama; a tap opens the player. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class HistoryScreenTest {

    @Test
    fun showsTheDramaFromTheServerAndATapOpensThePlayer() {
        val screen = LibraryRun.watchLikeFollowThenOpen("/home/activity_history", HistoryActivity::class.java)
        LibraryRun.showsTheDramaAndATapOpensThePlayer(screen)
    }

    /**
     * The server starts once before the class runs and stops once after it.
     */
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
