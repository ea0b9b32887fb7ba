/*
 * Holds the steps shared by the library screen tests. watchLikeFollowThenOpen runs the app's first
 * start to the main screen and sends a watch, a like and a follow for one drama through the
 * player's view model. It waits until the server records them, then opens a screen by its route.
 * showsTheDramaAndATapOpensThePlayer takes the returned screen, finds the row that shows the
 * drama's name, taps it and reads the bookId from the started intent.
 */
package com.melrotix.shotshort.home.ui.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.AppTestSupport.views
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.playet.viewmodel.PlayletViewModel
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession

/** The library screens' shared steps: a guest who watched, liked and followed a drama in the player, and a screen by its route. */
object LibraryRun {
    /**
     * The drama every library screen must list: its id, the episode reported for it, and the name
     * its row must show.
     */
    const val BOOK_ID = 103
    const val CHAPTER_ID = 10302
    const val NAME = "The Chef Who Wouldn't Cook"

    /** Signs in as a guest and, through the player's view model, watches, likes and follows the drama. */
    fun <T : Activity> watchLikeFollowThenOpen(route: String, cls: Class<T>): T {
        AppTestSupport.startRouter()
        val main = AppRun.firstRunToMain().get()
        val player = ViewModelProvider(main)[PlayletViewModel::class.java]
        // Reports progress 12 on episode order 2. The wait below confirms the watch by finding
        // BOOK_ID in the server's watched list for this token.
        player.uploadPlayDuration(mapOf("bookId" to BOOK_ID, "chapterId" to CHAPTER_ID, "progress" to 12, "chapterOrder" to 2))
        // Counts the like and follow callbacks, so the wait needs done == 2. Each error callback
        // rethrows, so a failed request fails the test.
        var done = 0
        player.like(mapOf("bookId" to BOOK_ID, "chapterId" to CHAPTER_ID, "isLike" to 1), { done++ }) { throw it }
        player.follow(mapOf("bookId" to BOOK_ID, "chapterId" to CHAPTER_ID, "isFollow" to 1), { done++ }) { throw it }
        val token = UserSession.getTokenInfo()!!.accessToken!!
        awaitMain { done == 2 && AppTestSupport.server!!.watched(token).contains(BOOK_ID) }
        TheRouter.build(route).navigation(main)
        return AppRun.started(cls).get()
    }

    /** The screen shows the drama's name; a tap on its row opens the player route with its bookId. */
    fun showsTheDramaAndATapOpensThePlayer(screen: Activity) {
        // Finds a shown TextView whose text is NAME, then climbs its parents to the view whose
        // parent is a RecyclerView, the list item itself, so the click lands on the row and not
        // only on the label.
        fun row(): View? = views(screen.window.decorView).filterIsInstance<TextView>()
            .firstOrNull { it.isShown && it.text.toString() == NAME }
            ?.let { generateSequence(it as View) { v -> v.parent as? View }.firstOrNull { v -> v.parent is RecyclerView } }
        awaitMain { row() != null }
        row()!!.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var bookId = 0
        // Drains started intents until one carries a non-zero bookId. The elvis keeps the last
        // value while no intent is pending, and 0 is the default for a missing extra.
        awaitMain { bookId = app.nextStartedActivity?.getIntExtra("bookId", 0) ?: bookId; bookId != 0 }
        assertEquals(BOOK_ID, bookId)
    }
}
