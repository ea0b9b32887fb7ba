package com.melrotix.shotshort.home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.AppLogger
import com.melrotix.shotshort.common.util.EventTracker
import com.melrotix.shotshort.common.util.PageLevelHelper
import com.melrotix.shotshort.common.util.PlayScene
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.model.bean.DiscoverData
import com.melrotix.shotshort.home.util.HomeTrackUtil
import com.therouter.j_2

/**
 * There is one page per title. Page n reads data.tagBookList[n], so tagBookList needs at least
 * titleList.size entries.
 */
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
        AppLogger.log("instantiateItem 加载ViewPager $viewCache")
        // A page is set up only the first time its position is bound. Later binds of a cached
        // position leave the view untouched.
        if (viewCache[position] == null) {
            val pageView = holder.itemView
            viewCache[position] = pageView

            val pageRv = holder.recyclerView
            val rankListAdapter = RankListAdapter()
            val layoutManager =
                GridLayoutManager(pageRv.context, 3, RecyclerView.HORIZONTAL, false)
            pageRv.layoutManager = layoutManager
            pageRv.isNestedScrollingEnabled = false
            val rankDetail = data.tagBookList[position]
            val bookList = rankDetail.bookList
            rankListAdapter.n1(bookList)
            // Inside this lambda, position is the tapped book's index in bookList and shadows the
            // page position.
            rankListAdapter.w1 { adapter, view, position ->
                HomeTrackUtil.trackItemClick(bookList[position], position, data.cellName + "-" + rankDetail.tagCellName )
                val bookItem = rankListAdapter.data[position]
                // The same pageInfo instance is shared by every page and is overwritten on each
                // tap.
                pageInfo.belongPage1stLevel = PageLevelHelper.firstLevel()
                pageInfo.belongPage2ndLevel = data.cellName + "-" + rankDetail.tagCellName
                // The third level is the 1-based rank, so tapping the first book gives "1".
                pageInfo.belongPage3rdLevel = "${position + 1}"

                val router = j_2.g("/watchplaylet/main")
                    .h0("bookId", bookItem.bookId)
                    .h0("chapterId", bookItem.chapterId)
                    .j0("sourcePageInfo", pageInfo)
                    .h0("fromRecommend", 1)
                    .o0("playScene", if (EventTracker.isChapterValid(bookItem.chapterId)) PlayScene.primary() else PlayScene.secondary())
                router.O()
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
        val recyclerView: RecyclerView = itemView.findViewById(R.id.ry)
    }
}
