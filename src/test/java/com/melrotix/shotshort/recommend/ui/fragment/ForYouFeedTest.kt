package com.melrotix.shotshort.recommend.ui.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.main.ui.MainActivity
import com.melrotix.shotshort.recommend.model.bean.RecommendVideoItem
import com.melrotix.shotshort.recommend.widget.ShortsVideoPageView
import com.melrotix.shotshort.shorts.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.therouter.TheRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.UserSession
import java.time.Duration

/**
 * The For You tab of MainActivity (route /browsing/fragment_short): the server's first page of
 * episodes, the first playing, a swipe playing the next and reporting the watch time of the one
 * left, a tap on the info opening the drama; paging at the end and pull to refresh; the error
 * layer of an episode that fails to load.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the error case leaves the guest at a locked episode: last
class ForYouFeedTest {

    @Test
    fun feedShowsTheServersPagePlaysTheFirstAndASwipePlaysTheNext() {
        AppRun.signInAsGuest()
        val (_, page) = openForYou()

        val dramas = JsonParser.parseReader(javaClass.getResourceAsStream("/stubserver/seed.json")!!.reader())
            .asJsonObject.getAsJsonArray("dramas").map { it.asJsonObject.get("bookName").asString }
        awaitMain { page.itemCount == dramas.size && page.getMController().player()?.isPlaying == true }
        assertEquals(dramas, names(page))
        assertEquals(0, page.currentItem)
        // The bar's buffered part covers the whole episode, which the player reports all buffered;
        // a tap on a long intro opens it in full at once.
        val shown = AppTestSupport.views(page.getCurrentItemView())
        val seek = shown.filterIsInstance<SeekBar>().single()
        assertTrue(seek.max > 0 && seek.secondaryProgress == seek.max)
        shown.first { it.id == R.id.clIntroRoot }.performClick()
        assertEquals(100, shown.filterIsInstance<TextView>().first { it.id == R.id.introView }.maxLines)

        // Watched for over a second, then a swipe: the next plays and the watch time of the
        // episode left is reported (app/task/report/chapter).
        val watchedFrom = System.currentTimeMillis()
        awaitMain { System.currentTimeMillis() - watchedFrom > 1200 }
        val first = episode(page, 0)
        val firstPlayer = page.getMController().player()
        page.setCurrentItem(1, false)
        awaitMain { page.getMController().player().let { it !== firstPlayer && it?.isPlaying == true } }
        assertEquals(dramas[1], (page.getCurrentVideoItem() as RecommendVideoItem).item!!.bookName)
        // The page's episode bar reads its episode and the drama's count.
        val bar = AppTestSupport.views(page.getCurrentItemView()).filterIsInstance<TextView>().first { it.id == R.id.episodeView }
        assertEquals("EP.${episode(page, 1).chapterOrder} / EP.${episode(page, 1).chapters}", bar.text.toString())
        awaitMain { AppTestSupport.server!!.watchedEpisodes(token()).contains(first.chapterId) }

        // A tap on the info opens the player route with that drama.
        val info = AppTestSupport.views(page.getCurrentItemView()).first { it.id == R.id.clickLayout && it.isShown }
        info.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val player = generateSequence { app.nextStartedActivity }.single { it.getIntExtra("bookId", 0) != 0 }
        assertEquals(episode(page, 1).bookId.toInt(), player.getIntExtra("bookId", 0))
        assertTrue(player.component!!.className.contains("Playlet"))
    }

    @Test
    fun reachingTheEndLoadsTheNextPageAndAPullDownReloadsTheFirst() {
        AppRun.signInAsGuest()
        val (feed, page) = openForYou()
        awaitMain { page.itemCount > 0 && page.getMController().player()?.isPlaying == true }
        val refresh = AppTestSupport.views(feed.view).filterIsInstance<SmartRefreshLayout>().single()
        val shown = names(page)

        // A pull up on the last page asks for page 2; the server has no more (less than a page).
        page.setCurrentItem(page.itemCount - 1, false)
        awaitMain { page.currentItem == page.itemCount - 1 }
        drag(refresh, -refresh.height * 0.6f)
        awaitMain { feed.pageNumber == 2 && refresh.state == RefreshState.None }
        assertEquals(shown, names(page))

        // A pull down on the first page reloads page 1 in place of the list.
        page.setCurrentItem(0, false)
        awaitMain { page.currentItem == 0 }
        val before = (0 until page.itemCount).map { page.getMShortVideoAdapter().getItem(it) }
        drag(refresh, refresh.height * 0.6f)
        awaitMain { refresh.state == RefreshState.None && page.getMShortVideoAdapter().getItem(0) !== before[0] }
        assertEquals(1, feed.pageNumber)
        assertEquals(shown, names(page))
        assertEquals(0, page.currentItem)
    }

    @Test
    fun theErrorLayerShowsWhenAnEpisodeFailsToLoadAndItsRetryLoadsAgain() {
        AppRun.signInAsGuest()
        // The guest's history stands at a locked episode (the 4th of the first drama, 3 are free),
        // so the feed gives it without a video URL.
        TheRouter.get(IUserinfoService::class.java)!!.updateUserInfo(
            hashMapOf("bookId" to "101", "chapterId" to 10104, "chapterOrder" to 4, "progress" to 0L)
        )
        awaitMain { AppTestSupport.server!!.watched(token()).contains(101) }
        val (_, page) = openForYou()

        fun error() = AppTestSupport.views(page.getCurrentItemView()).filterIsInstance<TextView>()
            .firstOrNull { it.isShown && it.text.startsWith("Playback failed") }
        awaitMain { page.itemCount > 0 && error() != null }
        assertEquals(10104, episode(page, 0).chapterId)
        val failed = page.getMController().player()!!
        assertTrue(failed.isError)

        // Its retry loads the episode again (a new player, which fails again while it is locked).
        error()!!.performClick()
        awaitMain { page.getMController().player().let { it !== failed && it?.isError == true } }
        assertTrue(error() != null)
    }

    private fun token(): String = UserSession.getTokenInfo()!!.accessToken!!

    /** MainActivity on its For You tab, by MainActivity's own event. */
    private fun openForYou(): Pair<ShortRecommendFragment, ShortsVideoPageView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitMain { main.supportFragmentManager.fragments.any { it is ShortRecommendFragment && it.view != null } }
        val feed = main.supportFragmentManager.fragments.single { it is ShortRecommendFragment } as ShortRecommendFragment
        // MainActivity selects its first tab 200 ms after it starts; the switch comes after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        LiveEventBus.get("switch_for_you_fragment", String::class.java).post("")
        val tabs = AppTestSupport.views(main.window.decorView).filterIsInstance<ViewPager2>().first()
        awaitMain { tabs.currentItem == 1 }
        awaitMain { feed.isResumed }
        return feed to AppTestSupport.views(feed.view).filterIsInstance<ShortsVideoPageView>().single()
    }

    private fun episode(page: ShortsVideoPageView, index: Int) =
        (page.getMShortVideoAdapter().getItem(index) as RecommendVideoItem).item!!

    private fun names(page: ShortsVideoPageView) = (0 until page.itemCount).map { episode(page, it).bookName }

    /** A finger drag down (dy > 0) or up over the middle of [view], in small steps. */
    private fun drag(view: View, dy: Float) {
        val x = view.width / 2f
        val y0 = view.height / 2f - dy / 2
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, y0)
        for (i in 1..12) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            send(MotionEvent.ACTION_MOVE, y0 + dy * i / 12)
        }
        send(MotionEvent.ACTION_UP, y0 + dy)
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
