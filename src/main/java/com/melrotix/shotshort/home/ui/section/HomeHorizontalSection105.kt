/*
 * Shows one home-page row that scrolls sideways through a fixed list of DiscoverItemData and
 * reports which items the user has seen. When bound, the section picks a language-specific
 * background, builds a fresh HorizontalScrollAdapter105 over the data, and keeps the holder so
 * reportExposure can reach the inner RecyclerView. Each time horizontal scrolling stops,
 * reportExposure walks the visible positions and sends one video-show event per book not yet
 * recorded in the shared exposure list. itemListener should be set before binding, because it is
 * only copied into the adapter at bind time.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.util.CommonUtils
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeSectionHorizontalLayout105Binding
import com.melrotix.shotshort.home.model.bean.DiscoverItemData
import com.melrotix.shotshort.home.ui.adapter.DiscoverItemCallback
import com.melrotix.shotshort.home.ui.adapter.HorizontalScrollAdapter105
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.util.Locale

/**
 * exposedList is kept by reference, so keys added here are seen by whoever passed the list in, and
 * other sections using the same list can stop duplicate reports.
 */
class HomeHorizontalSection105(val activity: FragmentActivity, val data :List<DiscoverItemData>,exposedList :MutableList<String>,val pageInfo: PageInfo) :
    Section(SectionParameters.builder()
        .itemResourceId(R.layout.home_section_horizontal_layout105)
        .build())  {



    /**
     * Click callback handed to the adapter on each bind; a value set after binding reaches the
     * adapter only on the next bind.
     */
    var itemListener : DiscoverItemCallback?=null

    /**
     * Stays null until the first bind, so refreshAdapter does nothing before then.
     */
    var adapter: HorizontalScrollAdapter105?= null

    /**
     * Last bound holder, which reportExposure needs to find the inner RecyclerView; before any
     * bind it is null and no events are sent.
     */
    private var holder: HomeSectionViewHolder105?=null

    private var exposedKeys =exposedList

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {


        val holder1 = holder as HomeSectionViewHolder105
        this.holder = holder1


        holder1.dataBinding?.apply {
            //设置背景图， 根据语言来选择封面
            var language = MmkvStore.getString("language")
            // "auto" follows the device locale, and any other stored value is kept as it is. Only
            // "en" picks the English background below, so null or unknown values get the Chinese
            // one.
            language =
                when (language) {
                    "en" -> "en"
                    "zh" -> "zh"
                    "auto" -> {
                        if(Locale.getDefault().language == Locale.SIMPLIFIED_CHINESE.language) "zh" else "en"
                    }
                    else -> {
                        language
                    }
                }

           holder1.dataBinding?.sectionBackground?.setImageResource( if(language=="en") R.mipmap.home_bg_blessing_ahead_en else R.mipmap.home_bg_blessing_ahead_cn)

            // A new layout manager and adapter are built on every bind, so scroll position inside
            // the row is not kept across rebinds.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context,LinearLayoutManager.HORIZONTAL, false)
            adapter = HorizontalScrollAdapter105(activity)
            adapter?.clickListener = itemListener
            adapter?.setList(data as MutableList<DiscoverItemData>)
            recyclerView.adapter = adapter

            // Listeners are cleared first so a rebind of the same view does not stack scroll
            // listeners and report each exposure pass more than once.
            holder1.dataBinding?.recyclerView?.clearOnScrollListeners()
            holder1.dataBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                   when(newState){

                       RecyclerView.SCROLL_STATE_IDLE ->{
                           //曝光逻辑
                           reportExposure()

                       }

                   }
                }
            })


        }




    }

    /**
     * The whole horizontal row is this section's single content item.
     */
    override fun getContentItemsTotal(): Int {
       return 1
    }


    fun refreshAdapter(){

        adapter?.notifyDataSetChanged()
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {

        return HomeSectionViewHolder105(view!!)
    }


    //暴露逻辑
     fun reportExposure(){
        val manager =
            holder?.dataBinding?.recyclerView?.layoutManager as? LinearLayoutManager

        // With no layout manager both ends fall back to 0. With no items both are -1; the loop
        // then visits -1, which is skipped, and stops after index 0.
        val first = manager?.findFirstVisibleItemPosition() ?: 0
        val last = manager?.findLastVisibleItemPosition() ?: 0
        var index = first

        if (first <= last) {
            do {
                if (-1 != index) {
                    // Child views are numbered from the first visible one, so with first=2 and
                    // last=4 positions 2, 3 and 4 map to children 0, 1 and 2.
                    val view: View? = holder?.dataBinding?.recyclerView?.getChildAt(index - first)
                    view?.let { itemView ->
                        if (CommonUtils.lazyInstance.isMostlyVisible(itemView)) {
                            // 要判断数量
                            if (data.size > index) {

                                val videoData = data[index]

                                val bookData = videoData.bookId

                                // The key uses only the book id, so a book is reported once for as
                                // long as the shared list holds its key, whatever position it
                                // appears at.
                                val key = "Most Trending $bookData"
                                if (exposedKeys.contains(key)) {
                                    Logger2.logErrorTagged(
                                        Logger2.logTagFile,
                                        "findViewRanklistExposureToUser: 已曝光$key"
                                    )

                                } else {
                                    Logger2.logErrorTagged(Logger2.logTagFile, "add key $key||${videoData.bookName}")
                                    // The key is stored before the event is sent, so a later idle
                                    // scroll will not report this book again.
                                    exposedKeys.add(key)

                                    //曝光
                                    val builder = VideoShowBean.Builder()
                                        .setVideoShow1stLevel("Home")
                                        .setVideoShow2ndLevel("Blessing ahead")
                                        .setVideoShow3rdLevel((index + 1).toString())
                                        .setVideoShow4thLevel("")
                                        .setBelongPage1stLevel("Home")
                                        .setBelongPage2ndLevel("Blessing ahead")
                                        .setBelongPage3rdLevel((index + 1).toString())
                                        .setBelongPage4thLevel("")
                                        .setCoverUrl(videoData.coverUrl)
                                        .setVideoLanguage(videoData.videoLanguage)
                                        .setPlayStatus("未开始播放")
                                        .setVideoId(bookData.toString())
                                        .setVideoName(videoData.bookName)
                                        .setEpisodeNum(videoData.chapterOrder)
                                        .setBelongChannel(videoData.belongChannel)
                                        .setFirstCategory(videoData.video1stCategory)
                                        .setSecondCategory(videoData.video2ndCategory)
                                        .setThirdCategory(videoData.video3rdCategory)
                                    SensorEventReporter.instance.trackVideoShow(builder.build())
                                }
                            }

                        }
                    }
                }
                ++index
            } while (last + 1 != index)
        }


    }

    /**
     * Empty holder that adds only the data-binding type for this row's layout.
     */
    class HomeSectionViewHolder105(val view: View,) : BaseDataBindingHolder<HomeSectionHorizontalLayout105Binding>(view) {




    }


}
