/*
 * Turns rows of the search lists into video show and click events for SensorEventReporter. Both
 * reports share one builder, which fills the show and belong-page levels from pageInfo and the
 * 1-based row position, and the video fields from the BookData row. Exposure reporting also checks
 * visibility and drops rows already in the caller's key list.
 */
package com.melrotix.shotshort.home.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrotix.shotshort.common.bean.BookData
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.util.CommonUtils
import com.melrotix.shotshort.common.util.SensorEventReporter

/**
 * Exposure and click reports for the search lists (popular searches, most popular, results and
 * the similar dramas on the empty page). The page levels come from the pageInfo the caller passes.
 */
object ClickReporter {

    /**
     * Reports each mostly visible row of recyclerView once; a row's key (page levels and bookId)
     * is added to exposedKeys when it is reported, so a later call skips it.
     */
    fun reportExposure(
        recyclerView: RecyclerView,
        list: List<BookData>,
        exposedKeys: List<String>,
        pageInfo: PageInfo
    ) {
        // Only a LinearLayoutManager can report visible positions here; with any other manager
        // nothing is reported.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // NO_POSITION means no row is laid out, as with an empty list.
        if (first == RecyclerView.NO_POSITION || first > last) return
        for (i in first..last) {
            if (i >= list.size) break
            // Child views are counted from the first visible row, so adapter position i is child i
            // - first; a missing child is skipped.
            val view = recyclerView.getChildAt(i - first) ?: continue
            if (!CommonUtils.instance.isMostlyVisible(view)) continue
            val item = list[i]
            // With levels Search and Popular searches and bookId 42, the key is "Search Popular
            // searches 42", so the same book on another list gets its own key. The key is recorded
            // only when exposedKeys is mutable.
            val key = "${pageInfo.belongPage1stLevel} ${pageInfo.belongPage2ndLevel} ${item.bookId}"
            if (exposedKeys.contains(key)) continue
            (exposedKeys as? MutableList<String>)?.add(key)
            SensorEventReporter.trackVideoShow(buildShow(item, i, pageInfo).setPlayStatus("未开始播放").build())
        }
    }

    /**
     * Reports a tap on the row at position (0-based; reported 1-based).
     */
    fun reportClick(item: BookData, position: Int, pageInfo: PageInfo) {
        SensorEventReporter.trackVideoClick(buildShow(item, position, pageInfo).build())
    }

    /**
     * Position 0 gives "1" as both the third show level and the third belong-page level; both
     * fourth levels are empty.
     */
    private fun buildShow(item: BookData, position: Int, pageInfo: PageInfo): VideoShowBean.Builder =
        VideoShowBean.Builder()
            .setVideoShow1stLevel(pageInfo.belongPage1stLevel)
            .setVideoShow2ndLevel(pageInfo.belongPage2ndLevel)
            .setVideoShow3rdLevel("${position + 1}")
            .setVideoShow4thLevel("")
            .setBelongPage1stLevel(pageInfo.belongPage1stLevel)
            .setBelongPage2ndLevel(pageInfo.belongPage2ndLevel)
            .setBelongPage3rdLevel("${position + 1}")
            .setBelongPage4thLevel("")
            .setCoverUrl(item.coverUrl)
            .setVideoLanguage(item.videoLanguage)
            .setVideoId(item.bookId.toString())
            .setVideoName(item.bookName)
            .setEpisodeNum(item.chapterOrder)
            .setBelongChannel(item.belongChannel)
}
