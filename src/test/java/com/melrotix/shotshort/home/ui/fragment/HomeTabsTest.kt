/*
 * Builds the home fragment from its route, adds it over MainActivity's content, and checks both
 * pages of its ViewPager. The Discover part scrolls one position at a time and collects the text
 * of every TextView shown at each stop. A section title therefore counts as long as it was on
 * screen at any point. The For You part switches pages by clicking the tab title's parent view,
 * and compares the first item of the video page view with the first drama in the seed resource.
 */
package com.melrotix.shotshort.home.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParser
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.AppTestSupport.views
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.main.ui.MainActivity
import com.melrotix.shotshort.recommend.model.bean.RecommendVideoItem
import com.melrotix.shotshort.recommend.ui.fragment.ShortRecommendFragment
import com.melrotix.shotshort.recommend.widget.ShortsVideoPageView
import com.therouter.TheRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home tabs (route /home/fragment_home), created by its route and hosted in MainActivity: the
 * Discover page shows the server's sections, and the second page shows the For You feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class HomeTabsTest {

    @Test
    fun discoverShowsTheServersSectionsAndTheSecondPageShowsForYou() {
        // The guest session is set up directly, so MainActivity starts without the first-run
        // screens.
        AppRun.signInAsGuest()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = TheRouter.build("/home/fragment_home").createFragment<Fragment>() as HomeFragment
        // commitNow attaches the fragment at once, so its view and its child fragments can be
        // searched on the next line.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // `single` fails unless the home view holds exactly one ViewPager.
        val pager = views(home.view).filterIsInstance<ViewPager>().single()

        // Discover: the server's page 1 sections, by their titles, scrolled through one by one.
        val discover = home.childFragmentManager.fragments.single { it is DiscoverFragment } as DiscoverFragment
        awaitMain { discover.adapter.itemCount > 6 }
        val list = DiscoverRun.list(discover)
        // A set, so a title repeated on several rows is kept only once.
        val titles = mutableSetOf<String>()
        for (i in 0 until discover.adapter.itemCount) {
            // Each position is scrolled to, and the loop waits for its holder before reading.
            // Otherwise rows beyond the first screen would never be bound.
            list.scrollToPosition(i)
            awaitMain { list.findViewHolderForLayoutPosition(i) != null }
            // isShown skips TextViews that are hidden themselves or sit inside a hidden parent.
            views(list).filter { it is TextView && it.isShown }.mapTo(titles) { (it as TextView).text.toString() }
        }
        // The collected set is the failure message, so a failing run shows which titles were
        // found.
        assertTrue(titles.toString(), titles.containsAll(listOf("Popular", "New releases", "Preview", "More to watch")))
        // Discover is still page 0 here. Scrolling the list must not switch pages.
        assertEquals(0, pager.currentItem)

        // A tap on the "For You" tab shows the second page: its first episode is the server's first drama.
        val forYou = views(home.view).first { it is TextView && it.text == "For You" } as TextView
        (forYou.parent as View).performClick()
        // The tap went to the title's parent view, not to the TextView itself. The pager reaches
        // page 1 only after that click has been handled on the main looper.
        awaitMain { pager.currentItem == 1 }
        // Compares the size exactly as a float, in pixels.
        assertEquals(20f, forYou.textSize) // the selected tab's title grows
        val feed = home.childFragmentManager.fragments.single { it is ShortRecommendFragment } as ShortRecommendFragment
        // The page's fragment may be created but not yet resumed. Its view is read only after it
        // resumes.
        awaitMain { feed.isResumed }
        val page = views(feed.view).filterIsInstance<ShortsVideoPageView>().single()
        // The video page has items only once the feed answer has been applied.
        awaitMain { page.itemCount > 0 }
        val first = JsonParser.parseReader(javaClass.getResourceAsStream("/stubserver/seed.json")!!.reader())
            .asJsonObject.getAsJsonArray("dramas")[0].asJsonObject.get("bookName").asString
        // The first adapter item is cast to RecommendVideoItem. Its item must be non-null, or the
        // `!!` fails.
        assertEquals(first, (page.getMShortVideoAdapter().getItem(0) as RecommendVideoItem).item!!.bookName)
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
