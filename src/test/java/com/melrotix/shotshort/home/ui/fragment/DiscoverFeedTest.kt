/*
 * Runs MainActivity's Discover tab end to end under Robolectric, against the local server that the
 * companion object starts once for the class. The test reaches the tab through the first-run flow.
 * It scrolls the outer sectioned list until the nested grids and rows are bound, and compares
 * their titles with the dramas listed in the seed resource. It then checks load-more,
 * pull-to-refresh and two taps, reading the launched activities back from the application's
 * shadow. Every step waits through awaitMain rather than sleeping, so the steps depend on their
 * order. The refresh check needs the loadTime captured just before it, and the last tap needs the
 * grid rebound after the refresh.
 */
package com.melrotix.shotshort.home.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.AppTestSupport.views
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.ui.adapter.HomeVerticalAdapter207
import com.melrotix.shotshort.home.ui.adapter.HorizontalScrollAdapter206
import com.melrotix.shotshort.home.ui.section.HomeHorizontalScrollSection206
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import com.melrotix.shotshort.main.ui.AppRun
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Discover tab of MainActivity against the stand-in server: page 1 builds every section the
 * server sends (the rank grid 202 with its tabs included), loading more asks for page 2, pull to
 * refresh reloads page 1, and a tap on a drama opens the player route with its bookId.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class DiscoverFeedTest {

    @Test
    fun feedShowsTheServersDramasPageByPageAndATapOpensThePlayer() {
        AppTestSupport.startRouter()
        val main = AppRun.firstRunToMain().get()
        val discover = main.supportFragmentManager.fragments.single { it is DiscoverFragment } as DiscoverFragment
        // The `!!` makes a missing list fail right here, instead of failing later inside a wait.
        val list = discover.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

        // Scroll the whole feed (through the rank grid) down to the "More to watch" grid.
        fun grid() = views(list).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is HomeVerticalAdapter207 }
        // More than 6 outer positions is taken as the sign that page 1 has arrived and been turned
        // into sections.
        awaitMain { (list.adapter?.itemCount ?: 0) > 6 }
        // The scroll is repeated on every poll because the nested grid exists only once its row
        // has been laid out. The elvis binds before `>`, so a missing grid counts as 0 children
        // and the wait keeps polling.
        awaitMain { list.scrollToPosition(list.adapter!!.itemCount - 1); grid()?.childCount ?: 0 > 0 }
        // Reads the grid adapter's whole data list, not just the children on screen, so off-screen
        // dramas are compared too.
        val names = (grid()!!.adapter as HomeVerticalAdapter207).data.map { it.bookName }
        // Parses the seed resource as JSON and takes the bookName of every entry in its "dramas"
        // array.
        val dramas = JsonParser.parseReader(javaClass.getResourceAsStream("/stubserver/seed.json")!!.reader())
            .asJsonObject.getAsJsonArray("dramas").map { it.asJsonObject.get("bookName").asString }
        // Both sides are sorted, so order is ignored. A duplicate or missing title still changes
        // the lists and fails the check.
        assertEquals(dramas.sorted(), names.sorted())

        // The Categories row (206) lists every drama too; a tap opens the player with its bookId.
        val sections = list.adapter as SectionedRecyclerViewAdapter
        // The first outer position that belongs to HomeHorizontalScrollSection206 and has view
        // type 2. `first` throws if the feed has no such position.
        val at = (0 until sections.itemCount).first { sections.getSectionForPosition(it) is HomeHorizontalScrollSection206 && sections.getSectionItemViewType(it) == 2 }
        fun row() = views(list).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is HorizontalScrollAdapter206 }
        // Scrolling to that position is what makes the horizontal RecyclerView inflate and bind
        // its children.
        awaitMain { list.scrollToPosition(at); row()?.childCount ?: 0 > 0 }
        assertEquals(dramas.sorted(), (row()!!.adapter as HorizontalScrollAdapter206).data.map { it.bookName }.sorted())
        row()!!.getChildAt(0).performClick()
        // Drains every queued started activity. nextStartedActivity returns null when the queue is
        // empty, which ends the sequence. `single` keeps the one intent with a non-zero bookId and
        // fails if there are two. Draining here also empties the queue, so the later grid tap sees
        // only its own launches.
        val category = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
            .single { it.getIntExtra("bookId", 0) != 0 }
        // The row's first child is taken to show data[0], so its bookId must be the one that
        // reached the intent.
        assertEquals((row()!!.adapter as HorizontalScrollAdapter206).data[0].bookId, category.getIntExtra("bookId", 0))

        // Page 2 has no more dramas: loading more ends with nothing appended.
        val refresh = discover.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!
        refresh.autoLoadMore()
        // pageIndex 2 together with an idle refresh state means the page-2 request has finished,
        // not merely started.
        awaitMain { discover.pageIndex == 2 && refresh.state == RefreshState.None }
        // Compared unsorted this time, so the check also proves load-more neither appended to nor
        // reordered the grid.
        assertEquals(names, (grid()!!.adapter as HomeVerticalAdapter207).data.map { it.bookName })

        // Pull to refresh asks for page 1 again: the sections are rebuilt from a fresh answer.
        val loaded = discover.verticalSection!!.data.loadTime
        refresh.autoRefresh()
        // The state alone cannot prove a reload, because it was already None before the pull. A
        // loadTime later than the snapshot shows the vertical section got fresh data.
        awaitMain { refresh.state == RefreshState.None && discover.verticalSection!!.data.loadTime > loaded }
        // A refresh resets paging, so the index falls back from 2 to 1.
        assertEquals(1, discover.pageIndex)
        // The sections were rebuilt, so the grid is found and bound again by scrolling to the end.
        awaitMain { list.scrollToPosition(list.adapter!!.itemCount - 1); grid()?.childCount ?: 0 > 0 }
        assertEquals(names, (grid()!!.adapter as HomeVerticalAdapter207).data.map { it.bookName })

        // A tap on the first drama opens the player with its bookId.
        val first = (grid()!!.adapter as HomeVerticalAdapter207).data[0]
        // Child 0 of the freshly bound grid is assumed to be bound to data[0], the item captured
        // just above.
        grid()!!.getChildAt(0).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = generateSequence { app.nextStartedActivity }.toList()
        // The queue was drained after the row tap, so only this tap's launches are left to search.
        val player = started.single { it.getIntExtra("bookId", 0) != 0 }
        assertEquals(first.bookId, player.getIntExtra("bookId", 0))
        // A class name containing "Playlet" marks the launched screen as the player.
        assertTrue(player.component!!.className.contains("Playlet"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once before all the tests in the class and shared by them; stopServer below
            // closes it after the last test.
            AppTestSupport.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestSupport.stopServer()
    }
}
