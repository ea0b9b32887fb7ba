/*
 * Drives the search activity through its four pages against the server's seeded dramas. The first
 * page shows the popular and most popular lists and the hint. Typing switches to the second page's
 * type-ahead, and the search action fills the third page's results. Clearing returns to the first
 * page with the word in history, and a word with no match shows the empty page. The helpers find
 * each page's adapter by type under that page's root, and expectations are computed from the same
 * seed file the server loads.
 */
package com.melrotix.shotshort.home.ui.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.AppTestSupport.views
import com.melrotix.shotshort.common.bean.BookData
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.ui.adapter.SearchAssociateListAdapter
import com.melrotix.shotshort.home.ui.adapter.SearchMostPopularListAdapter
import com.melrotix.shotshort.home.ui.adapter.SearchPopularSearchesListAdapter
import com.melrotix.shotshort.home.ui.adapter.SearchResultListAdapter
import com.melrotix.shotshort.home.ui.adapter.SearchResultSimilarDtaListAdapter
import com.melrotix.shotshort.main.ui.AppRun
import com.therouter.TheRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Search (route /home/activity_search) against the stand-in server: the search page shows the
 * server's popular and most popular lists, typing shows the type-ahead names, searching shows the
 * results and keeps the word in the history; a word with no match shows the empty page with
 * similar dramas.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.therouter"])
class SearchScreenTest {

    @Test
    fun searchShowsTheServersListsTypeAheadResultsHistoryAndTheEmptyPage() {
        val search = openSearch()
        val b = search.binding
        // The seeded dramas, read from the test resources, so every expectation below follows the
        // seed.
        val dramas = seedDramas()
        awaitMain { listIn<SearchMostPopularListAdapter>(b.searchPageFirst.root)?.data?.isNotEmpty() == true }
        // The hint must be the drama with the most likes. maxByOrNull is null only for an empty
        // seed, which !! turns into a failure.
        assertEquals(dramas.maxByOrNull { it.get("likes").asInt }!!.get("bookName").asString, b.etSearchContent.hint.toString())
        // Both lists must hold every seeded drama; the names are sorted, so only membership is
        // compared, not order.
        val names = dramas.map { it.get("bookName").asString }.sorted()
        assertEquals(names, names(listIn<SearchPopularSearchesListAdapter>(b.searchPageFirst.root)!!).sorted())
        assertEquals(names, names(listIn<SearchMostPopularListAdapter>(b.searchPageFirst.root)!!).sorted())

        // "Change" on the popular searches asks for the next page; the 6 dramas fit on the first, so the list stays whole.
        views(b.searchPageFirst.root).filterIsInstance<TextView>().single { it.id == R.id.tv_more && it.isShown }.performClick()
        // The more-data value is set once the next page's answer has arrived, so the list is read
        // after it.
        awaitMain { search.viewModel.getPopularSearchesMoreData().value != null }
        assertEquals(names, names(listIn<SearchPopularSearchesListAdapter>(b.searchPageFirst.root)!!).sorted())

        // Type-ahead matches names only; the search also matches the intro ("the pack's forgotten daughter").
        b.etSearchContent.setText("daughter")
        awaitMain { listIn<SearchAssociateListAdapter>(b.searchPageSecond.root)?.data?.isNotEmpty() == true }
        assertTrue(b.searchPageSecond.root.isShown)
        // Only one seeded name contains "daughter".
        assertEquals(listOf("The Lighthouse Keeper's Daughter"), names(listIn<SearchAssociateListAdapter>(b.searchPageSecond.root)!!))
        // IME_ACTION_SEARCH runs the search as the keyboard's search key would.
        b.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        awaitMain { listIn<SearchResultListAdapter>(b.searchPageThird.root)?.data?.isNotEmpty() == true }
        assertTrue(b.searchPageThird.root.isShown)
        // Two hits: one matched by name and one by its intro.
        assertEquals(listOf("Heir of the Northern Wolves", "The Lighthouse Keeper's Daughter"),
            names(listIn<SearchResultListAdapter>(b.searchPageThird.root)!!).sorted())
        // Both hits came on the first page, so there is no page to load more; a tap on a hit opens the player with its bookId.
        assertFalse(b.searchPageThird.refreshLayout.autoLoadMore())
        // Climbs from the name label to the row whose parent is the RecyclerView, so the click
        // reaches the list item.
        views(b.searchPageThird.recyclerView).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "Heir of the Northern Wolves" }
            .let { generateSequence(it as View) { v -> v.parent as? View }.first { v -> v.parent is RecyclerView } }.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var bookId = 0
        // Drains started intents until one has a non-zero bookId; the elvis keeps the last value
        // while none is pending.
        awaitMain { bookId = app.nextStartedActivity?.getIntExtra("bookId", 0) ?: bookId; bookId != 0 }
        // The test expects 104 as the bookId of "Heir of the Northern Wolves".
        assertEquals(104, bookId)

        // Clearing the word goes back to the search page, which now lists it in the history.
        b.ivSearchContentRemove.performClick()
        awaitMain { b.searchPageFirst.root.isShown && shownTexts(b.searchPageFirst.root).contains("daughter") }

        // A word with no match shows the empty page with the server's most liked dramas.
        b.etSearchContent.setText("pirate")
        b.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        awaitMain { listIn<SearchResultSimilarDtaListAdapter>(b.searchPageEmpty.root)?.data?.isNotEmpty() == true }
        assertTrue(b.searchPageEmpty.root.isShown)
        // Only the empty page may be shown; the other three are hidden.
        assertTrue(listOf(b.searchPageFirst, b.searchPageSecond, b.searchPageThird).none { it.root.isShown })
        // Here order matters: the similar list must be the seed sorted by likes, most first.
        assertEquals(dramas.sortedByDescending { it.get("likes").asInt }.map { it.get("bookName").asString },
            names(listIn<SearchResultSimilarDtaListAdapter>(b.searchPageEmpty.root)!!))
    }

    /**
     * Signs in as a guest, routes to search and builds the activity from the intent the router
     * started. Under Robolectric, starting from the application only records the intent; it does
     * not launch the activity.
     */
    private fun openSearch(): HomeSearchActivity {
        AppRun.signInAsGuest()
        TheRouter.build("/home/activity_search").navigation(RuntimeEnvironment.getApplication())
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(HomeSearchActivity::class.java, intent).setup().get()
    }

    /**
     * Returns the first RecyclerView under root whose adapter is an A, or null while none is
     * attached, so callers can wait on it.
     */
    private inline fun <reified A : BaseQuickAdapter<*, *>> listIn(root: View): A? =
        views(root).filterIsInstance<RecyclerView>().firstNotNullOfOrNull { it.adapter as? A }

    /**
     * Casts every item to BookData; an adapter with other items fails here.
     */
    private fun names(adapter: BaseQuickAdapter<*, *>) = adapter.data.map { (it as BookData).bookName }

    private fun shownTexts(root: View) = views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /**
     * !! fails the test if seed.json is missing from the test resources.
     */
    private fun seedDramas() = JsonParser.parseReader(javaClass.getResourceAsStream("/stubserver/seed.json")!!.reader())
        .asJsonObject.getAsJsonArray("dramas").map { it.asJsonObject as JsonObject }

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
