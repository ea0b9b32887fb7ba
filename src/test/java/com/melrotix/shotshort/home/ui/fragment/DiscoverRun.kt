/*
 * Holds helpers shared by the Discover tab tests. open() drives the first run into MainActivity
 * and returns both its controller and the Discover fragment, once page 1 is in the adapter.
 * firstCell and scrollTo then locate a DiscoverSection cell and get it laid out. Both read the
 * fragment's adapter and view, so they need open() to have run first.
 */
package com.melrotix.shotshort.home.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrotix.shotshort.AppTestSupport
import com.melrotix.shotshort.AppTestSupport.awaitMain
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.ui.section.DiscoverSection
import com.melrotix.shotshort.main.ui.AppRun
import com.melrotix.shotshort.main.ui.MainActivity
import org.robolectric.android.controller.ActivityController

/** The Discover tab's shared steps: the tab as MainActivity opens it, and its autoplay cells (section 204). */
object DiscoverRun {

    /** Signs in as a guest through the start and waits for MainActivity's Discover tab to show the server's page 1. */
    fun open(): Pair<ActivityController<MainActivity>, DiscoverFragment> {
        AppTestSupport.startRouter()
        val main = AppRun.firstRunToMain()
        val discover = main.get().supportFragmentManager.fragments.single { it is DiscoverFragment } as DiscoverFragment
        // More than 6 adapter positions is the same sign of a loaded page 1 that the feed tests
        // use.
        awaitMain { discover.adapter.itemCount > 6 }
        // The controller is returned as well, so callers can drive MainActivity's lifecycle, for
        // example with pause and resume.
        return main to discover
    }

    /**
     * Throws at once if the fragment has no view yet or the layout has no recycler_view.
     */
    fun list(discover: DiscoverFragment) = discover.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

    /** Adapter position of the first autoplay cell. */
    fun firstCell(discover: DiscoverFragment): Int = with(discover.adapter) {
        (0 until itemCount).first { getSectionForPosition(it) is DiscoverSection && getSectionItemViewType(it) == 2 }
    }

    /** Scrolls the feed so the autoplay cell at [position] is the top row and waits for it to be laid out. */
    fun scrollTo(discover: DiscoverFragment, position: Int) {
        // The layout manager is cast to GridLayoutManager, so this only works while the feed uses
        // a grid layout.
        val list = list(discover)
        (list.layoutManager as GridLayoutManager).scrollToPositionWithOffset(position, 0)
        // Offset 0 puts the position at the top edge. Its view holder exists only once that layout
        // pass has run, and that is what the wait checks.
        awaitMain { list.findViewHolderForLayoutPosition(position) != null }
    }
}
