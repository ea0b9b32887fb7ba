/*
 * Shows one block of a sectioned home list: a header with the block's title and a single content
 * item that takes one of two layouts. With more than one book, the item is a horizontal list
 * driven by HorizontalScrollAdapter203, and exposure is reported each time scrolling comes to
 * rest. With one book, it is a single reserve card whose cover, name and intro open dialogs and
 * whose remind button calls the listener. The caller's exposedList is shared state: keys of the
 * form "cellName bookId" stop any book being reported twice in the same cell. onBindItemViewHolder
 * stores viewHolder and remindView, which exposeVisibleItems and refreshRemindState read later, so
 * those two only act on views after a bind.
 */
package com.melrotix.shotshort.home.ui.section

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.CommonUtils
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.home.R as HomeR
import com.melrotix.shotshort.home.model.bean.DiscoverData
import com.melrotix.shotshort.home.model.bean.DiscoverItemData
import com.melrotix.shotshort.home.ui.adapter.HorizontalScrollAdapter203
import com.melrotix.shotshort.home.ui.dialog.RemindReserveIntroDialog
import com.melrotix.shotshort.home.ui.dialog.RemindReservePlayDialog
import com.melrotix.shotshort.home.ui.fragment.DiscoverItemListener
import com.melrotix.shotshort.home.ui.viewholder.CommonHeadLayoutViewHolder
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import click.clickNoRepeat

class HomeHorizontalSection203(
    val activity: FragmentActivity,
    val data: DiscoverData,
    val exposedList: MutableList<String>,
    val pageInfo: PageInfo
) : Section(
    SectionParameters.builder()
        .itemResourceId(HomeR.layout.home_section_layout203)
        .headerResourceId(HomeR.layout.home_section_common_head_layout).build()
) {
    /**
     * Used as the log tag; inside the cover click lambda a local val with the same name shadows
     * it.
     */
    val tag = HomeHorizontalSection203::class.java.simpleName

    /**
     * Copied into the adapter at bind time, so setting it after a bind does not reach an existing
     * adapter until the next bind. The remind button reads it at click time instead.
     */
    var listener: DiscoverItemListener? = null
    /**
     * A new adapter is made on every bind that takes the multi-book path; it stays null if only
     * the single-book path has run.
     */
    var adapter: HorizontalScrollAdapter203? = null

    /**
     * The last holder bound; exposeVisibleItems looks up the RecyclerView through it.
     */
    var viewHolder: HomeHorizontalSection203ViewHolder? = null
    /**
     * Set only on the single-book path; refreshRemindState restyles this view and does nothing to
     * it while it is null.
     */
    var remindView: TextView? = null

    /**
     * Exactly one content item, which holds either the horizontal list or the reserve card.
     */
    override fun getContentItemsTotal(): Int = 1

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        return CommonHeadLayoutViewHolder(view!!)
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        return HomeHorizontalSection203ViewHolder(view!!)
    }

    /**
     * Only the title text is set, and it is set only when the holder has a binding with a
     * headerTitle view.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        super.onBindHeaderViewHolder(holder)
        val headHolder = holder as CommonHeadLayoutViewHolder
        val viewDataBinding = headHolder.dataBinding ?: return
        viewDataBinding.headerTitle?.let {
            it.text = data.title
            TextStyleUtils.applyFutura(it)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Any other holder type is ignored.
        if (holder !is HomeHorizontalSection203ViewHolder) return
        viewHolder = holder
        // viewHolder is stored before this check, so a holder without a binding is still recorded
        // but nothing is bound.
        val itemViewDataBinding = holder.dataBinding ?: return

        // More than one book selects the list. Otherwise the card is shown, and bookList must not
        // be empty, because first() throws NoSuchElementException on an empty list.
        if (data.bookList.size > 1) {
            itemViewDataBinding.recyclerView.visibility = View.VISIBLE
            itemViewDataBinding.reserveLayout.visibility = View.GONE
            adapter = HorizontalScrollAdapter203(activity)
            val layoutManager = LinearLayoutManager(itemViewDataBinding.recyclerView.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            itemViewDataBinding.recyclerView.layoutManager = layoutManager
            adapter?.setList(data.bookList)
            adapter?.clickListener = listener

            // The listener of an earlier bind is removed first, so only this section reports.
            itemViewDataBinding.recyclerView.clearOnScrollListeners()
            // Exposure is reported only when scrolling stops (SCROLL_STATE_IDLE). This listener
            // does not report the items shown before any scroll.
            itemViewDataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        exposeVisibleItems()
                    }
                }
            })

            // The adapter is attached last, after the layout manager and scroll listener are in
            // place.
            itemViewDataBinding.recyclerView.adapter = adapter
        } else {
            //show one item layout
            val drama = data.bookList.first()
            itemViewDataBinding.recyclerView.visibility = View.GONE
            itemViewDataBinding.reserveLayout.visibility = View.VISIBLE
            itemViewDataBinding.tvBookName.text = drama.bookName
            itemViewDataBinding.tvData.text = drama.onlineDate
            itemViewDataBinding.tvIntro.text = drama.recommendIntro
            ImageLoader.loadWithRadius(itemViewDataBinding.ivCover, drama.coverUrl, 20)

            TextStyleUtils.applyFutura(itemViewDataBinding.tvBookName)
            TextStyleUtils.applyFutura(itemViewDataBinding.tvRemind)
            TextStyleUtils.applyFutura(itemViewDataBinding.tvIntro)
            TextStyleUtils.applyFutura(itemViewDataBinding.tvData)
            TextStyleUtils.applyFutura(itemViewDataBinding.tvStayTuned)

            // The subscribed state selects the text, background, colour and icon of the remind
            // button. refreshRemindState repeats the same choice, so the two must be kept in step.
            val drawable = if (drama.isSubscribe) {
                itemViewDataBinding.tvRemind.text =
                    itemViewDataBinding.tvRemind.context.getString(HomeR.string.home_reserved)
                val d =
                    itemViewDataBinding.tvRemind.context.getDrawable(HomeR.mipmap.home_ic_notice_open_small)
                itemViewDataBinding.tvRemind.setBackgroundResource(HomeR.drawable.home_shape_remind_disable_bg)
                itemViewDataBinding.tvRemind.setTextColor(Color.parseColor("#66ffffff"))
                d
            } else {
                itemViewDataBinding.tvRemind.setBackgroundResource(HomeR.drawable.home_shape_remind_enable_bg)
                itemViewDataBinding.tvRemind.text =
                    itemViewDataBinding.tvRemind.context.getString(HomeR.string.home_remind_me)
                itemViewDataBinding.tvRemind.setTextColor(Color.parseColor("#EC008C"))
                itemViewDataBinding.tvRemind.context.getDrawable(HomeR.mipmap.home_ic_notice)
            }
            // Only the start drawable is replaced. Slots 1 to 3 of the relative array (top, end,
            // bottom) are passed back unchanged.
            drawable?.let {
                val drawables = TextViewCompat.getCompoundDrawablesRelative(itemViewDataBinding.tvRemind)
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    itemViewDataBinding.tvRemind, it, drawables[1], drawables[2], drawables[3]
                )
            }

            remindView = itemViewDataBinding.tvRemind

            itemViewDataBinding.ivCover.clickNoRepeat(1000L) {
                val dialog: DialogFragment
                val tag: String
                // A null or empty sdUrl opens the intro dialog; any other value opens the play
                // dialog.
                if (drama.sdUrl.isNullOrEmpty()) {
                    dialog = RemindReserveIntroDialog.newInstance(drama)
                    tag = "RemindReserveIntroDialog"
                } else {
                    dialog = RemindReservePlayDialog.newInstance(drama)
                    tag = "RemindReservePlayDialog"
                }
                // No dialog is shown while the activity is finishing or destroyed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.show(activity.supportFragmentManager, tag)
                }
            }

            itemViewDataBinding.tvBookName.clickNoRepeat {
                val dialog = RemindReserveIntroDialog.newInstance(drama)
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.show(activity.supportFragmentManager, "RemindReserveIntroDialog")
                }
            }
            itemViewDataBinding.tvIntro.clickNoRepeat {
                val dialog = RemindReserveIntroDialog.newInstance(drama)
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.show(activity.supportFragmentManager, "RemindReserveIntroDialog")
                }
            }
            // The click only passes the book to the listener and does not change the button here;
            // nothing happens when listener is null.
            itemViewDataBinding.tvRemind.clickNoRepeat {
                listener?.onItemClick(drama)
            }
        }
    }

    /**
     * In the list case, a book is reported only when it lies in the visible range and CommonUtils
     * judges its view mostly visible. In the card case, the one book is reported with no
     * visibility check.
     */
    fun exposeVisibleItems() {
        Logger2.logDebugTagged(tag, "findViewExposureToUser")
        if (data.bookList.size > 1) {
            val recyclerView = viewHolder?.dataBinding?.recyclerView ?: return
            val layoutManager = recyclerView.layoutManager ?: return
            // The cast holds because the list path always installs a LinearLayoutManager.
            val llManager = layoutManager as LinearLayoutManager
            val firstPos = llManager.findFirstVisibleItemPosition()
            val lastPos = llManager.findLastVisibleItemPosition()
            // With no items both positions are -1 (NO_POSITION), so the loop runs once with i = -1
            // and skips it.
            if (firstPos <= lastPos) {
                for (i in firstPos..lastPos) {
                    if (i == -1) continue
                    // Adapter positions are turned into child indexes. For example, firstPos 3 and
                    // lastPos 5 read children 0, 1 and 2 for positions 3, 4 and 5.
                    val index = i - firstPos
                    val view: View? = viewHolder?.dataBinding?.recyclerView?.getChildAt(index)
                    if (view != null && CommonUtils.getInstance().isMostlyVisible(view)) {
                        // A position outside bookList is skipped rather than indexed.
                        if (data.bookList.size > i) {
                            val item = data.bookList[i]
                            // For example, cellName "New" and bookId 42 give the key "New 42".
                            // Once that key is in exposedList, later scrolls log it instead of
                            // reporting it again.
                            val key = data.cellName + " " + item.bookId
                            if (!exposedList.contains(key)) {
                                Logger2.logErrorTagged(tag, "add key $key||${item.bookName}")
                                exposedList.add(key)
                                Logger2.logError("曝光---->>>> ${item.bookId}")
                                //report
                                val homeLabel = MenuLabels.homeLabel
                                // The third level is the 1-based rank, so position 3 is sent as
                                // "4". The fourth levels are left empty, and the page levels
                                // repeat the show levels.
                                VideoShowBean.Builder()
                                    .setVideoShow1stLevel(homeLabel)
                                    .setVideoShow2ndLevel(data.cellName)
                                    .setVideoShow3rdLevel((i + 1).toString())
                                    .setVideoShow4thLevel("")
                                    .setBelongPage1stLevel(homeLabel)
                                    .setBelongPage2ndLevel(data.cellName)
                                    .setBelongPage3rdLevel((i + 1).toString())
                                    .setBelongPage4thLevel("")
                                    .setCoverUrl(item.coverUrl)
                                    .setVideoLanguage(item.videoLanguage)
                                    .setPlayStatus("未开始播放")
                                    .setVideoId(item.bookId.toString())
                                    .setVideoName(item.bookName)
                                    .setEpisodeNum(item.chapterOrder)
                                    .setBelongChannel(item.belongChannel)
                                    .setFirstCategory(item.video1stCategory)
                                    .setSecondCategory(item.video2ndCategory)
                                    .setThirdCategory(item.video3rdCategory)
                                    .build().also {
                                        SensorEventReporter.trackVideoShow(it)
                                    }
                            } else {
                                Logger2.logErrorTagged(tag, "findViewRanklistExposureToUser: 已曝光$key")
                            }
                        }
                    }
                }
            }
        } else {
            //show one item layout
            val drama = data.bookList.first()
            // The same key format is used as in the list case, so the single card is also reported
            // only once for each key.
            val key = data.cellName + " " + drama.bookId
            if (!exposedList.contains(key)) {
                exposedList.add(key)
                //report
                val homeLabel = MenuLabels.homeLabel
                // The rank is always "1" because the card holds only bookList's first item.
                VideoShowBean.Builder()
                    .setVideoShow1stLevel(homeLabel)
                    .setVideoShow2ndLevel(data.cellName)
                    .setVideoShow3rdLevel(1.toString())
                    .setVideoShow4thLevel("")
                    .setBelongPage1stLevel(homeLabel)
                    .setBelongPage2ndLevel(data.cellName)
                    .setBelongPage3rdLevel(1.toString())
                    .setBelongPage4thLevel("")
                    .setCoverUrl(drama.coverUrl)
                    .setVideoLanguage(drama.videoLanguage)
                    .setPlayStatus("未开始播放")
                    .setVideoId(drama.bookId.toString())
                    .setVideoName(drama.bookName)
                    .setEpisodeNum(drama.chapterOrder)
                    .setBelongChannel(drama.belongChannel)
                    .setFirstCategory(drama.video1stCategory)
                    .setSecondCategory(drama.video2ndCategory)
                    .setThirdCategory(drama.video3rdCategory)
                    .build().also {
                        SensorEventReporter.trackVideoShow(it)
                    }
            } else {
                Logger2.logErrorTagged(tag, "findViewRanklistExposureToUser: 已曝光$key")
            }
        }
    }

    /**
     * The adapter is redrawn and the reserve card's button is restyled from the first book's
     * subscribed state. The first() call runs even when remindView is null, so an empty bookList
     * throws here too.
     */
    fun refreshRemindState() {
        adapter?.notifyDataSetChanged()
        // remindView is null unless the card path has been bound, so these null-safe calls then do
        // nothing and drawable ends up null.
        val drawable = if (data.bookList.first().isSubscribe) {
            remindView?.text = remindView?.context?.getString(HomeR.string.home_reserved)
            val d = remindView?.context?.getDrawable(HomeR.mipmap.home_ic_notice_open_small)
            remindView?.setBackgroundResource(HomeR.drawable.home_shape_remind_disable_bg)
            remindView?.setTextColor(Color.parseColor("#66ffffff"))
            d
        } else {
            remindView?.setBackgroundResource(HomeR.drawable.home_shape_remind_enable_bg)
            remindView?.text = remindView?.context?.getString(HomeR.string.home_remind_me)
            remindView?.setTextColor(Color.parseColor("#EC008C"))
            remindView?.context?.getDrawable(HomeR.mipmap.home_ic_notice)
        }

        // As in the bind, only the start drawable is swapped and the other three slots are kept.
        drawable?.let {
            remindView?.let { tv ->
                val drawables = TextViewCompat.getCompoundDrawablesRelative(tv)
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    tv, it, drawables[1], drawables[2], drawables[3]
                )
            }
        }
    }
}
