/*
 * Shows the collection list as one row whose view holder owns a MyListCollectionAdapter, while
 * bookList mirrors what that adapter shows. Before the row is bound, appendData only grows
 * bookList and replaceData does nothing. After binding, both edit the adapter's own data list in
 * place, refresh it and point bookList at that same list. Tapping an item reports a click, writes
 * the position into pageInfo and routes to the playback page.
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
import com.melrotix.shotshort.home.ui.adapter.MyListCollectionAdapter
import com.melrotix.shotshort.home.util.TitleBinder
import com.therouter.TheRouter
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class HomeMyListCollectionSection(private val pageInfo: PageInfo) :
    Section(SectionParameters.builder().itemResourceId(R.layout.home_section_layout).build()) {
    /**
     * Set only in onBindItemViewHolder, so it stays null until the row is first bound; that
     * decides which branch appendData and replaceData take.
     */
    private var recommendViewHolder: HomeRecommendViewHolder? = null
    /**
     * After appendData or replaceData on a bound row, this is the adapter's own list object, so
     * edits through either are shared.
     */
    private var bookList = listOf<BookData>()

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // getItemViewHolder always builds a HomeRecommendViewHolder, so this cast matches; every
        // bind pushes the current bookList to the adapter.
        recommendViewHolder = holder as HomeRecommendViewHolder
        recommendViewHolder?.adapter?.setList(bookList)
    }

    fun appendData(moreData: List<BookData>) {
        // 直接在适配器自身的数据列表上追加
        val data = recommendViewHolder?.adapter?.data as? MutableList<BookData>
        if (data == null) {
            // Unbound case: a new list is built, e.g. 3 books plus 2 gives 5, shown when the row
            // is next bound.
            bookList = bookList + moreData
            return
        }
        // Bound case: e.g. 3 shown plus 2 gives 5 on screen after the refresh, and bookList then
        // refers to that list.
        data.addAll(moreData)
        recommendViewHolder?.adapter?.notifyDataSetChanged()
        bookList = data
    }

    fun getBookList(): List<BookData> = bookList

    fun replaceData(newData: List<BookData>) {
        // Before the first bind the new data is dropped and bookList keeps its old value.
        if (recommendViewHolder?.adapter?.data == null) {
            return
        }
        val data = recommendViewHolder?.adapter?.data as MutableList<BookData>
        // Clearing and refilling keeps the adapter's list object, so bookList and the adapter stay
        // shared.
        data.clear()
        data.addAll(newData)
        recommendViewHolder?.adapter?.notifyDataSetChanged()
        bookList = data
    }

    fun setBookList(list: List<BookData>) {
        // Only swaps the reference; a bound adapter does not change until the next bind.
        bookList = list
    }

    /**
     * The whole collection is a single content item: one row holding the inner list.
     */
    override fun getContentItemsTotal(): Int = 1

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        return HomeRecommendViewHolder(view!!, pageInfo)
    }

    // 我的列表 Collection 板块的 ViewHolder
    class HomeRecommendViewHolder(itemView: View, pageInfo: PageInfo) :
        BaseDataBindingHolder<HomeSectionLayoutBinding>(itemView) {
        var adapter: MyListCollectionAdapter? = null

        init {
            dataBinding?.apply {
                val context = recyclerView.context
                val titleString = context.getString(R.string.home_title_collection)
                // Header shows the collection title with an empty second text.
                TitleBinder.bindHeader(root, titleString, "")
                adapter = MyListCollectionAdapter()
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = adapter

                adapter?.setOnItemClickListener { adapter1, _, position ->
                    if (adapter1.data.size > position) {
                        val videoInfo = adapter1.data[position] as? BookData
                        reportVideoShow(videoInfo, position)
                        // Levels use a 1-based position, e.g. tapping the third item writes "3" to
                        // both third levels.
                        pageInfo.belongPage1stLevel = MenuLabels.myListLabel
                        pageInfo.belongPage2ndLevel = MenuLabels.collectionLabel
                        pageInfo.belongPage3rdLevel = (position + 1).toString()
                        pageInfo.videoPage1stLevel = MenuLabels.myListLabel
                        pageInfo.videoPage2ndLevel = MenuLabels.collectionLabel
                        pageInfo.videoPage3rdLevel = (position + 1).toString()
                        // Only a BookData item navigates; otherwise pageInfo is still written but
                        // nothing opens.
                        videoInfo?.let { bookInfo ->
                            TheRouter.build("/watchplaylet/main")
                                .withInt("bookId", bookInfo.bookId)
                                .withInt("chapterId", bookInfo.chapterId)
                                .withParcelable("sourcePageInfo", pageInfo)
                                .withInt("fromRecommend", 1)
                                .withString("playScene",
                                    if (SensorEventReporter.instance.checkChapterId(bookInfo.chapterId)) {
                                        // Chosen when SensorEventReporter.checkChapterId accepts
                                        // this chapterId; any other chapter opens with
                                        // bigScreenDirect.
                                        PlayModeLabels.bigScreenSwitchContinuous
                                    } else {
                                        PlayModeLabels.bigScreenDirect
                                    }
                                )
                                .navigation()
                        }
                    }
                }
            }
        }

        /**
         * A null book sends nothing; levels are fixed to My List and Collection with a 1-based
         * position and empty fourth levels, and the rest comes from the book.
         */
        private fun reportVideoShow(bookInfo: BookData?, position: Int) {
            bookInfo?.let {
                val builder = VideoShowBean.Builder()
                    .setVideoShow1stLevel("My List")
                    .setVideoShow2ndLevel("Collection")
                    .setVideoShow3rdLevel((position + 1).toString())
                    .setVideoShow4thLevel("")
                    .setBelongPage1stLevel("My List")
                    .setBelongPage2ndLevel("Collection")
                    .setBelongPage3rdLevel((position+1).toString())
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

                SensorEventReporter.instance.trackVideoClick(builder.build())
            }
        }
    }
}
