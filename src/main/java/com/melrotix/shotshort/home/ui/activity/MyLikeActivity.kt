/*
 * Shows the user's liked items in a single-column list and reports analytics for them. Page 1 is
 * requested from the view model, and each likeList emission replaces the adapter's data. Visible
 * rows are then reported as exposures: after each emission, 500 ms after setup, and whenever
 * scrolling settles. Exposures are deduplicated by book id for the life of the activity. A tap
 * reports a click and routes to the playback screen, passing the book, the chapter and this page's
 * info. The adapter is created in setupListeners, and the observer and exposure code reach it only
 * through safe calls.
 */
package com.melrotix.shotshort.home.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.CommonUtils
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.ConnectActivityViewBind
import com.melrotix.shotshort.home.model.bean.LikeData
import com.melrotix.shotshort.home.ui.adapter.LikeAdapter
import com.melrotix.shotshort.home.viewmodel.ConnectionViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField

@AndroidEntryPoint
class MyLikeActivity : Hilt_MyLikeActivity<ConnectActivityViewBind, ConnectionViewModel>() {

    private var likeAdapter: LikeAdapter? = null

    /**
     * A plain Java field, handed to copySourcePageInfo together with currentPageInfo before the
     * page show is tracked.
     */
    @JvmField
    var sourcePage: PageInfo? = null
    /**
     * Carries this page's first-level label and is passed to the playback screen as sourcePageInfo
     * on every item tap.
     */
    private var currentPageInfo: PageInfo = PageInfo().apply {
        belongPage1stLevel = com.melrotix.shotshort.common.util.MenuLabels.myLikeLabel
    }

    //已上报曝光的条目，避免重复上报
    private val exposedBookIds = mutableListOf<String>()
    /**
     * Walks the range of visible positions and maps each one to an attached child by subtracting
     * firstVisible. For example, if the first visible position is 3, position 5 is child 2.
     */
    private fun reportExposure() {
        Logger2.logError("曝光--->findViewExposureToUser")
        val list = likeAdapter?.data ?: return
        // If the layout manager is not a GridLayoutManager, both bounds fall back to 0, so only
        // position 0 is checked.
        val layoutManager = binding.recyclerView.layoutManager as? GridLayoutManager

        val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: 0

        for (i in firstVisible..lastVisible) {
            // Skips -1, which is returned when nothing is visible, and any position past the
            // adapter's item count.
            if (i == -1 || likeAdapter?.itemCount!! <= i) continue
            val view = binding.recyclerView.getChildAt(i - firstVisible) ?: continue
            if (list.size > i && CommonUtils.lazyInstance.isMostlyVisible(view)) {
                val item = list[i]
                val bookId = "${item.bookId}_"

                if (exposedBookIds.contains(bookId)) {
                    Logger2.logError("曝光--->contains${bookId}")
                    continue
                }

                exposedBookIds.add(bookId)
                // Reported positions are 1-based, so index 0 is sent as "1" in both third-level
                // fields.
                val position = i + 1

                val bean = VideoShowBean.Builder()
                    .setVideoShow1stLevel("My Like")
                    .setVideoShow2ndLevel("")
                    .setVideoShow3rdLevel("${position}")
                    .setVideoShow4thLevel("")
                    .setBelongPage1stLevel("My Like")
                    .setBelongPage2ndLevel("")
                    .setBelongPage3rdLevel("${position}")
                    .setBelongPage4thLevel("")
                    .setCoverUrl(item.coverUrl)
                    .setVideoLanguage(item.videoLanguage)
                    .setPlayStatus("未开始播放")
                    .setVideoId("${item.bookId}")
                    .setVideoName(item.bookName)
                    .setEpisodeNum(item.chapterOrder)
                    .setBelongChannel(item.belongChannel)
                    .setFirstCategory(item.video1stCategory)
                    .setSecondCategory(item.video2ndCategory)
                    .setThirdCategory(item.video3rdCategory)

                SensorEventReporter.trackVideoShow(bean.build())
            }
        }
    }


    /**
     * Builds the same bean as an exposure with a 1-based position; a null item reports nothing.
     */
    private fun trackVideoClick(item: LikeData?, position: Int) {
        item?.let {
            val position = position + 1
            val bean = VideoShowBean.Builder()
                .setVideoShow1stLevel("My Like")
                .setVideoShow2ndLevel("")
                .setVideoShow3rdLevel("${position}")
                .setVideoShow4thLevel("")
                .setBelongPage1stLevel("My Like")
                .setBelongPage2ndLevel("")
                .setBelongPage3rdLevel("${position}")
                .setBelongPage4thLevel("")
                .setCoverUrl(item.coverUrl)
                .setVideoLanguage(item.videoLanguage)
                .setPlayStatus("未开始播放")
                .setVideoId("${item.bookId}")
                .setVideoName(item.bookName)
                .setEpisodeNum(item.chapterOrder)
                .setBelongChannel(item.belongChannel)
                .setFirstCategory(item.video1stCategory)
                .setSecondCategory(item.video2ndCategory)
                .setThirdCategory(item.video3rdCategory)

            SensorEventReporter.trackVideoClick(bean.build())
        }
    }

    override val titleText: String get() {
        return getString(R.string.home_title_Like)
    }

    override fun useTitleBar(): Boolean {
        return true
    }

    override val contentLayoutRes: Int get() {
        return R.layout.home_layout_connection
    }

    override val leftClickListener: View.OnClickListener? get() {
        return View.OnClickListener {
            onBackPressed()
        }
    }

    override fun onInitData() {
        super.onInitData()
        // Always requests page 1; the result arrives through the likeList observer.
        viewModel.loadLikes(1)
    }

    override fun setupData() {
        super.setupData()
        // Clears and refills the adapter's data wholesale, then posts the exposure check so it
        // runs after the new rows are laid out.
        viewModel.likeList.observe(this) { list ->
            likeAdapter?.data?.clear()
            likeAdapter?.data?.addAll(list)
            likeAdapter?.notifyDataSetChanged()
            binding.recyclerView.post {
                reportExposure()
            }
            // Only a non-null empty list installs the empty view; a null list is not treated as
            // empty.
            if (list?.isEmpty() == true) {
                val emptyView = View.inflate(this, com.melrotix.shotshort.home.R.layout.common_empty_layout, null)
                emptyView.findViewById<TextView>(com.melrotix.shotshort.home.R.id.tv_msg)?.let { TextStyleUtils.applyFutura(it) }
                likeAdapter?.setEmptyView(emptyView)
            }
        }

        // 首次进入页面时延迟上报曝光
        binding.recyclerView.postDelayed({
            reportExposure()
        }, 500L)
    }

    override fun setupListeners() {
        super.setupListeners()
        Logger2.logDebugTagged("trackPageInfo", "来源页面:${sourcePage}  \n 当前页面:${currentPageInfo}")
        // Called with both page objects before trackPageShow receives currentPageInfo.
        SensorEventReporter.copySourcePageInfo(sourcePage, currentPageInfo)
        SensorEventReporter.trackPageShow(
            currentPageInfo
        )
        likeAdapter = LikeAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                likeAdapter?.let {
                    // The clicked position indexes the adapter's current data, so the item matches
                    // whatever the observer last loaded.
                    val item = it.data[position]
                    trackVideoClick(item, position)
                    TheRouter.build("/watchplaylet/main")
                        .withInt("bookId", item.bookId)
                        .withInt("chapterId", item.chapterId)
                        .withParcelable("sourcePageInfo", currentPageInfo)
                        .navigation()
                }
            }
        }
        // Span count 1 gives a single column. reportExposure casts to GridLayoutManager, so
        // another manager type would leave it checking only position 0.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 1)
        binding.recyclerView.adapter = likeAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is checked only once scrolling stops, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure()
                }
            }
        })
        TextStyleUtils.applyFutura(titleBar.titleView)
    }

    override fun onBackPressed() {
        // When the pending dialog is shown, the back press is consumed and the activity stays
        // open.
        if (ChargeDialogManager.showPendingDialog(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onRestart() {
        super.onRestart()
        // 延迟重新加载
        binding.recyclerView.postDelayed({
            viewModel.loadLikes(1)
        }, 1000)
    }

    /**
     * Returns false on every call.
     */
    override fun isLightMode(): Boolean {
        return false
    }
}
