/*
 * Finds the new-releases section on Discover and reserves two of its dramas through its two
 * dialogs. The first card's cover opens the trailer dialog, and its remind button subscribes at
 * once. The second card's name opens the intro dialog, which with notifications off shows the
 * notification dialog and subscribes only after a resume with them back on. After each step the
 * server's subscribed list for the guest's token is compared, in order.
 */
package com.melrotix.shotshort.home.ui.dialog

import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.AppTestSupport.views
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.ui.adapter.HorizontalScrollAdapter203
import com.melrotix.shotshort.home.ui.fragment.DiscoverFragment
import com.melrotix.shotshort.main.ui.AppRun
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.UserSession

/**
 * Reserving an upcoming drama from the Discover tab's new-releases section (203): the cover opens
 * the trailer dialog, whose "Remind me" subscribes at once while notifications are on (and a later
 * return to the screen subscribes nothing more); the name opens the intro dialog, which with
 * notifications off asks for them first and subscribes once the user comes back with them on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class RemindReserveTest {

    @Test
    fun remindMeReservesTheDramaOnTheServer() {
        AppTestSupport.startRouter()
        val main = AppRun.firstRunToMain()
        val activity = main.get()
        // single fails unless exactly one DiscoverFragment is attached to main.
        val discover = activity.supportFragmentManager.fragments.single { it is DiscoverFragment }
        val list = discover.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        fun upcoming() = views(list).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is HorizontalScrollAdapter203 }
        // Waits until the feed holds more than 6 items before scrolling through it.
        awaitMain { (list.adapter?.itemCount ?: 0) > 6 }
        var position = 0 // down the feed until the section is on screen
        // Scrolls one position further on each check, wrapping with the modulo. With 10 items it
        // visits 0 to 9 and then 0 again, until the 203 section's inner list has laid out
        // children.
        awaitMain { list.scrollToPosition(position++ % list.adapter!!.itemCount); (upcoming()?.childCount ?: 0) > 0 }
        // The section's books in adapter order; books[0] and books[1] are the two cards reserved
        // below.
        val books = (upcoming()!!.adapter as HorizontalScrollAdapter203).data
        val server = AppTestSupport.server!!
        val token = UserSession.getTokenInfo()!!.accessToken!!
        // Dialogs are looked up by tag and are null until shown.
        fun dialog(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
        fun remind(tag: String) = dialog(tag)!!.requireView().findViewById<TextView>(R.id.iv_remind)!!
        val reserved = activity.getString(R.string.home_reserved)

        // The cover of a drama with a trailer opens the trailer dialog; notifications are on.
        fun card(n: Int): View {
            upcoming()!!.scrollToPosition(n)
            awaitMain { upcoming()?.findViewHolderForAdapterPosition(n) != null }
            return upcoming()!!.findViewHolderForAdapterPosition(n)!!.itemView
        }
        card(0).findViewById<View>(R.id.iv_cover)!!.performClick()
        awaitMain { dialog("RemindReservePlayDialog")?.view != null }
        remind("RemindReservePlayDialog").performClick()
        awaitMain { remind("RemindReservePlayDialog").text.toString() == reserved }
        // Only the first book is subscribed so far.
        assertEquals(listOf(books[0].bookId), server.subscribed(token))
        main.pause().resume() // back to the screen later: the reservation stays as it is
        awaitMain { server.subscribed(token) == listOf(books[0].bookId) }
        assertEquals(listOf(books[0].bookId), server.subscribed(token))
        // Closes the trailer dialog before the next card is tapped.
        dialog("RemindReservePlayDialog")!!.requireView().findViewById<View>(R.id.iv_close)!!.performClick()

        // With notifications off, the intro dialog asks for them before it reserves.
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // Turns notifications off through the shadow NotificationManager, so the app sees them
        // disabled.
        notifications.setNotificationsEnabled(false)
        card(1).findViewById<View>(R.id.tv_book_name)!!.performClick()
        awaitMain { dialog("RemindReserveIntroDialog")?.view != null }
        remind("RemindReserveIntroDialog").performClick()
        awaitMain { dialog("NotificationDialog")?.view != null }
        // The notification dialog came up instead of a subscribe, so the server still holds only
        // the first book.
        assertEquals(listOf(books[0].bookId), server.subscribed(token))
        // The user turns them on in the settings and comes back: the drama is reserved.
        notifications.setNotificationsEnabled(true)
        // Pause then resume, as on coming back from the settings; the intro dialog's reservation
        // is expected only after this.
        main.pause().resume()
        awaitMain { remind("RemindReserveIntroDialog").text.toString() == reserved }
        // Both books, in the order they were reserved.
        assertEquals(listOf(books[0].bookId, books[1].bookId), server.subscribed(token))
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
