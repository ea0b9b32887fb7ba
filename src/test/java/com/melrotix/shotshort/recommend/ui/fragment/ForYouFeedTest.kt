package com.melrotix.shotshort.recommend.ui.fragment

import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.common.util.AppInitHelper
import com.melrotix.shotshort.main.ui.LaunchPushHandler
import com.melrotix.shotshort.main.ui.MainActivity
import com.melrotix.shotshort.recommend.model.bean.RecommendVideoItem
import com.melrotix.shotshort.recommend.widget.ShortsVideoPageView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.UserSession

/**
 * The For You tab of MainActivity (route /browsing/fragment_short): it shows the server's first
 * page of episodes, plays the first through the player, and a swipe plays the next.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class ForYouFeedTest {

    @Test
    fun feedShowsTheServersPagePlaysTheFirstAndASwipePlaysTheNext() {
        AppTestSupport.startRouter()
        UserSession.clear() // a session another class left on disk belongs to that class's server
        AppInitHelper.initThirdPartySdks()
        LaunchPushHandler.disablePushHandling()
        awaitMain { UserSession.getUserInfo() != null }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitMain { main.supportFragmentManager.fragments.any { it is ShortRecommendFragment && it.view != null } }
        val feed = main.supportFragmentManager.fragments.single { it is ShortRecommendFragment }
        // To the For You tab: MainActivity's own event; the tab pager is set directly where that
        // event does not move it (it does not under Robolectric: an open point of MainActivity).
        LiveEventBus.get("switch_for_you_fragment", String::class.java).post("")
        val tabs = AppTestSupport.views(main.window.decorView).filterIsInstance<ViewPager2>().first()
        awaitMain { tabs.currentItem == 1 || run { tabs.setCurrentItem(1, false); false } }
        awaitMain { feed.isResumed }
        val page = AppTestSupport.views(feed.view).filterIsInstance<ShortsVideoPageView>().single()

        val dramas = JsonParser.parseReader(javaClass.getResourceAsStream("/stubserver/seed.json")!!.reader())
            .asJsonObject.getAsJsonArray("dramas").map { it.asJsonObject.get("bookName").asString }
        awaitMain { page.itemCount == dramas.size && page.getMController().player()?.isPlaying == true }
        val shown = (0 until page.itemCount).map { (page.getMShortVideoAdapter().getItem(it) as RecommendVideoItem).item!!.bookName }
        assertEquals(dramas, shown)
        assertEquals(0, page.currentItem)

        val firstPlayer = page.getMController().player()
        page.setCurrentItem(1, false)
        awaitMain { page.getMController().player().let { it !== firstPlayer && it?.isPlaying == true } }
        assertEquals(dramas[1], (page.getCurrentVideoItem() as RecommendVideoItem).item!!.bookName)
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
