/*
 * Pages a set of rank lists, one page per title, each holding a three-row horizontal grid of
 * books. onBindViewHolder builds a page's inner adapter only when that holder is not already
 * cached for that position, with viewCache mapping positions to the item views now showing them. A
 * book click fills the shared PageInfo and routes to the player with the book, chapter and play
 * scene.
 */
package com.melrotix.shotshort.home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.model.bean.DiscoverData
import com.melrotix.shotshort.home.util.DiscoverReporter
import com.therouter.TheRouter

class RankPagerAdapter(
    private val titleList: List<String>, private val data: DiscoverData,
    private val pageInfo: PageInfo
) :
    RecyclerView.Adapter<RankPagerAdapter.RankViewHolder>() {
    // 缓存已创建的视图（key: 位置, value: 视图）
    private val viewCache = mutableMapOf<Int, View>()


    override fun onBindViewHolder(
        holder: RankViewHolder,
        position: Int
    ) {
        Logger2.logDebug("instantiateItem 加载ViewPager $viewCache")
        // A page is set up when its position is bound to a holder that does not already show it.
        // Later binds of a position to the holder that shows it leave the view untouched.
        if (viewCache[position] !== holder.itemView) {
            val pageView = holder.itemView
            // For example, if the holder showed page 0 and now shows page 3, key 0 is dropped, so
            // page 0 is rebuilt when it is bound again.
            viewCache.values.remove(pageView)
            viewCache[position] = pageView

            val pageRv = holder.recyclerView
            val rankListAdapter = RankListAdapter()
            val layoutManager =
                GridLayoutManager(pageRv.context, 3, RecyclerView.HORIZONTAL, false)
            pageRv.layoutManager = layoutManager
            pageRv.isNestedScrollingEnabled = false
            // The item count comes from titleList, but pages index tagBookList, so tagBookList
            // needs at least as many entries as titleList.
            val rankDetail = data.tagBookList[position]
            val bookList = rankDetail.bookList
            rankListAdapter.setList(bookList)
            // Inside this listener, position is the clicked book's index within this page, not the
            // page position.
            rankListAdapter.setOnItemClickListener { adapter, view, position ->
                DiscoverReporter.reportVideoShow(bookList[position], position, data.cellName + "-" + rankDetail.tagCellName )
                val bookItem = rankListAdapter.data[position]
                // The PageInfo given to the constructor is written in place, so each click
                // replaces its three levels; for example, the third book sets the third level to
                // "3".
                pageInfo.belongPage1stLevel = MenuLabels.homeLabel
                pageInfo.belongPage2ndLevel = data.cellName + "-" + rankDetail.tagCellName
                pageInfo.belongPage3rdLevel = "${position + 1}"

                // The play scene is continuous when SensorEventReporter treats the book's chapter
                // as current, and direct otherwise.
                val router = TheRouter.build("/watchplaylet/main")
                    .withInt("bookId", bookItem.bookId)
                    .withInt("chapterId", bookItem.chapterId)
                    .withParcelable("sourcePageInfo", pageInfo)
                    .withInt("fromRecommend", 1)
                    .withString("playScene", if (SensorEventReporter.isCurrentChapter(bookItem.chapterId)) PlayModeLabels.bigScreenSwitchContinuous else PlayModeLabels.bigScreenDirect)
                router.navigation()
            }
            pageRv.adapter = rankListAdapter

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RankViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.home_fragment_rank_list_fragment, parent, false)
        return RankViewHolder(view)
    }

    override fun getItemCount(): Int = titleList.size

    class RankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.ry)!!
    }
}
