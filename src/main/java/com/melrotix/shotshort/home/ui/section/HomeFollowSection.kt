/*
 * Shows the user's collected books as a titled vertical list inside one section row, and opens the
 * player when a book is tapped. While no row is bound, bookList holds the data. Once
 * onBindItemViewHolder stores the holder, appendData and replaceData edit the adapter's own list,
 * notify the adapter, and point bookList at that list, so a later rebind shows the same items. The
 * holder builds its RecyclerView and RecommendAdapter once in init. Each click reports a
 * video-click event, rewrites the belong-page levels of pageInfo and navigates through TheRouter.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeSectionLayoutBinding
import com.melrotix.shotshort.home.model.bean.BookData
import com.melrotix.shotshort.home.ui.adapter.RecommendAdapter
import com.melrotix.shotshort.home.util.TitleBinder
import com.therouter.TheRouter
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class HomeFollowSection(private val pageInfo: PageInfo) :
    Section(
        SectionParameters.builder()
            .itemResourceId(R.layout.home_section_layout)
            .build()
    ) {

    /**
     * This is null until the first bind, and appendData and replaceData check for that to decide
     * whether to fall back to bookList.
     */
    private var recommendViewHolder: HomeRecommendViewHolder? = null
    var bookList: List<BookData> = listOf()

    /**
     * There is always one item; the inner RecyclerView lays out all the books.
     */
    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        return HomeRecommendViewHolder(view!!, pageInfo)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // The holder must be a HomeRecommendViewHolder, since the cast throws otherwise; setList
        // then shows the current bookList.
        this.recommendViewHolder = holder as HomeRecommendViewHolder
        holder.adapter?.setList(bookList)
    }

    /**
     * With 3 books bound and 2 appended, the adapter's list grows to 5, and bookList then refers
     * to that same 5-item list.
     */
    fun appendData(moreData: List<BookData>) {
        // Before the row is bound, the new items are kept in bookList and shown on bind.
        val allData = recommendViewHolder?.adapter?.data as MutableList<BookData>?
            ?: run { bookList = bookList + moreData; return }

        // The adapter's list is changed in place, so notifyDataSetChanged is needed for the rows
        // to redraw.
        allData.addAll(moreData)
        recommendViewHolder?.adapter?.notifyDataSetChanged()
        // bookList now refers to the adapter's list object, so later edits through either one show
        // in both.
        bookList = allData
    }

    /**
     * When a row is bound, the adapter's list is cleared and refilled with newData, so an empty
     * newData leaves an empty list shown.
     */
    fun replaceData(newData: List<BookData>) {
        // Before the row is bound, newData is kept in bookList and shown on bind.
        val data = recommendViewHolder?.adapter?.data?: run { bookList = newData.toList(); return }
        val allData = recommendViewHolder?.adapter?.data as MutableList<BookData>
        // Clearing and refilling keeps the same list object the adapter already holds, rather than
        // handing it a new one.
        allData.clear()
        allData.addAll(newData)
        recommendViewHolder?.adapter?.notifyDataSetChanged()
        bookList = allData
    }

    class HomeRecommendViewHolder(itemView: View, pageInfo: PageInfo) :
        BaseDataBindingHolder<HomeSectionLayoutBinding>(itemView) {

        /**
         * This is null only if dataBinding was null in init, and every later use goes through a
         * safe call.
         */
        var adapter: RecommendAdapter? = null

        init {
            dataBinding?.let {
                val context = it.recyclerView.context
                // The header title comes from a string resource, and bindHeader receives an empty
                // second text.
                val title = context.getString(R.string.home_title_collection)
                TitleBinder.bindHeader(it.root, title, "")

                adapter = RecommendAdapter()
                val recyclerLayoutManager = LinearLayoutManager(context)

                it.recyclerView.layoutManager = recyclerLayoutManager
                it.recyclerView.adapter = adapter

                // Taps at positions beyond the current list are ignored by the size check below.
                adapter?.setOnItemClickListener { adapter, _, position ->
                    if (adapter.data.size > position) {
                        // The safe cast gives null for non-BookData entries; reporting and
                        // navigation then do nothing, but pageInfo is still rewritten.
                        val data = adapter.data[position] as? BookData
                        reportShow(data, position)
                        // The same pageInfo object is changed on every click before it is passed
                        // as sourcePageInfo, so position 2 sets the third level to "3".
                        pageInfo.belongPage1stLevel = MenuLabels.myListLabel
                        pageInfo.belongPage2ndLevel = MenuLabels.collectionLabel
                        pageInfo.belongPage3rdLevel = (position + 1).toString()
                        data?.run {
                            // playScene is continuous mode when the reporter says this chapterId
                            // is the current chapter, and direct mode otherwise.
                            TheRouter.build("/watchplaylet/main")
                                .withInt("bookId", bookId)
                                .withInt("chapterId", chapterId)
                                .withParcelable("sourcePageInfo", pageInfo)
                                .withInt("fromRecommend", 1)
                                .withString(
                                    "playScene",
                                    if (SensorEventReporter.instance.isCurrentChapter(data.chapterId))
                                        PlayModeLabels.bigScreenSwitchContinuous

                                    else PlayModeLabels.bigScreenDirect
                                )
                                .navigation()
                        }
                    }
                }
            }
        }

        /**
         * Despite its name, this sends a click event, with My List and Collection levels and a
         * 1-based slot taken from index.
         */
        private fun reportShow(data: BookData?, index: Int) {
            data?.let {
                SensorEventReporter.instance.trackVideoClick(
                    VideoShowBean.Builder()
                        .setVideoShow1stLevel("My List")
                        .setVideoShow2ndLevel("Collection")
                        .setVideoShow3rdLevel((index + 1).toString())
                        .setVideoShow4thLevel("")
                        .setBelongPage1stLevel("My List")
                        .setBelongPage2ndLevel("Collection")
                        .setBelongPage3rdLevel((index + 1).toString())
                        .setBelongPage4thLevel("")
                        .setCoverUrl(it.coverUrl)
                        .setVideoLanguage(it.videoLanguage)
                        .setPlayStatus("未开始播放")
                        .setVideoId(it.bookId.toString())
                        .setVideoName(it.bookName)
                        .setEpisodeNum(it.chapterOrder)
                        .setBelongChannel(it.belongChannel)
                        .setFirstCategory(it.video1stCategory)
                        .setSecondCategory(it.video2ndCategory)
                        .setThirdCategory(it.video3rdCategory)
                        .build()
                )
            }

        }
    }
}
