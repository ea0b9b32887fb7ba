/*
 * Shows the user's watch history as a three-column grid and reports analytics for it. onInitData
 * requests page pageNum from ConnectionViewModel. setupData observes bookList, replaces the
 * adapter contents (or shows an empty layout when the list is empty), then schedules an exposure
 * pass. setupListeners reports the page view and builds HistoryAdapter and the grid: a tap reports
 * a click and opens the player route, and each idle scroll reports newly visible books.
 * exposedBookIds is shared across those passes, so each book is reported as shown at most once per
 * activity instance, and onResume reloads the list once a first result has arrived.
 */
package com.melrotix.shotshort.home.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draledor.base.decoration.GridSpacingItemDecoration
import com.draledor.base.ext.android.content.dpToPx
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.CommonUtils
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeActivityHistoryLayoutBinding
import com.melrotix.shotshort.home.model.bean.BookData
import com.melrotix.shotshort.home.ui.adapter.HistoryAdapter
import com.melrotix.shotshort.home.viewmodel.ConnectionViewModel
import com.therouter.TheRouter
import com.therouter.router.Autowired
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField

@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity<HomeActivityHistoryLayoutBinding, ConnectionViewModel>() {
    
    private var adapter: HistoryAdapter? = null
    
    /**
     * Set by the first bookList emission. onResume reloads only after this is true, so resumes
     * before any result has arrived issue no extra request.
     */
    private var dataLoaded = false
    
    /**
     *来源页面
     */
    @JvmField
    @Autowired
    var sourcePageInfo: PageInfo? = null
    
    /**
     * Page identity sent to analytics and passed to the player. Its first level is the history
     * label, and setupListeners hands it to copySourcePageInfo together with sourcePageInfo before
     * reporting the page view.
     */
    private var currentPageInfo : PageInfo = PageInfo().apply {
        this.belongPage1stLevel = MenuLabels.historyLabel
    }
    
    override val titleText: String get() = getString(R.string.home_section_title_history)

    override val leftClickListener: View.OnClickListener? get() = View.OnClickListener {
        onBackPressed()
    }
    
    override fun useTitleBar(): Boolean = true
    
    override val contentLayoutRes: Int get() = R.layout.home_activity_history_layout
    
    /**
     * Page requested by both onInitData and loadCurrentPage. No code in this class changes it, so
     * both requests ask for page 1.
     */
    var pageNum = 1;
    
    override fun onInitData() {
        super.onInitData()
        viewModel.loadBooks(pageNum)
    }
    
    override fun setupData() {
        super.setupData()
        viewModel.bookList.observe(this) { bookList ->
            dataLoaded = true
            // An empty result clears the list data and shows the empty layout.
            if (bookList?.isEmpty() == true) {
                adapter?.data?.clear()
                adapter?.notifyDataSetChanged()
                val view = View.inflate(this,R.layout.common_empty_layout, null)
                view.findViewById<TextView>(R.id.tv_msg)?.let { TextStyleUtils.applyFutura(it) }
                adapter?.setEmptyView(view)
            }else{
                // Each emission replaces the whole list rather than appending to it.
                adapter?.data?.clear()
                adapter?.data?.addAll(bookList)
                adapter?.notifyDataSetChanged()
            }
            // Waits 500 ms so the RecyclerView has laid out the new rows before visible positions
            // are read. Reading them right after notifyDataSetChanged could see the previous
            // layout.
            binding.recyclerView.postDelayed({
                triggerExposureReport()
            }, 500)
        }
    }
    
    override fun setupListeners() {
        super.setupListeners()
        // Source info is handed to SensorEventReporter before trackPageShow is called with the
        // same currentPageInfo object.
        val srcPage : PageInfo? = sourcePageInfo
        val trackPageInfo : PageInfo? = currentPageInfo
        Logger2.logDebugTagged("trackPageInfo","来源页面:$srcPage  \n 当前页面:$trackPageInfo")
        SensorEventReporter.copySourcePageInfo(srcPage,trackPageInfo)
        SensorEventReporter.trackPageShow(trackPageInfo)
        adapter = HistoryAdapter().apply {
            setOnItemClickListener { adapter, view, i ->
                this@HistoryActivity.adapter?.let {
                    // i is the adapter position of the tapped cell. The click is reported with
                    // that index before navigation starts.
                    val item = it.data[i] as BookData
                    //埋点上报
                    reportBookShow(item, i);
                    // Opens the player at the book's stored chapter and passes currentPageInfo as
                    // the next page's source.
                    TheRouter.build("/watchplaylet/main")
                        .withInt("bookId",item.bookId)
                        .withInt("chapterId",item.chapterId)
                        .withParcelable("sourcePageInfo",currentPageInfo)
                        .navigation();
                }
            }
        }
        binding.recyclerView.apply {
            // The span count of 3 matches the column count given to GridSpacingItemDecoration, so
            // the 12 dp spacing lines up with the columns.
            layoutManager = GridLayoutManager(this@HistoryActivity, 3)
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    this@HistoryActivity.dpToPx(12),
                    false
                )
            )
            // Exposure is checked only when scrolling stops, not on every scroll frame.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> triggerExposureReport()
                    }
                }
            })
            adapter = this@HistoryActivity.adapter
        }
        TextStyleUtils.applyFutura(titleBar.getTitleView())
    }
    
    /**
     * 已曝光上报
     */
    private fun triggerExposureReport() {
        Logger2.logError("曝光--->findViewExposureToUser")
        reportVisibleExposure() // 具体上报逻辑
    }
    /**
     * 已曝光的bookId缓存
     */
    private var exposedBookIds = mutableListOf<String>()
    
    /**
     * Walks the grid's visible positions and reports a show event for each visible-enough book
     * that has not been reported yet.
     */
    private fun reportVisibleExposure() {
        val list = adapter?.data ?: return
        val layoutManager = binding.recyclerView.layoutManager as? GridLayoutManager
        // Without a GridLayoutManager, both bounds default to 0, so only position 0 is checked.
        // With no children, both return NO_POSITION, so the range -1..-1 runs once and the next
        // check skips it.
        val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: 0
        
        for (position in firstVisible..lastVisible) {
            if (position == RecyclerView.NO_POSITION) continue
            if (adapter!!.itemCount <= position) continue
            
            // Children are ordered from the first visible item, so the child index is position
            // minus firstVisible. For example, with firstVisible 6, position 8 is child 2.
            val itemView = binding.recyclerView.getChildAt(position - firstVisible)
            if (itemView == null || list.size <= position){
                continue
            }
            // Cells that fail this check are not added to exposedBookIds, so they are checked
            // again on later passes.
            if (CommonUtils.lazyInstance.isMostlyVisible(itemView)) {
                val videoItem = list[position]
                // The dedup key is the bookId with a trailing underscore, so book 1024 becomes
                // "1024_". Nothing here clears the list, so a book is reported once per activity,
                // even after reloads or scrolling back.
                val filterString = "${videoItem.bookId}_"
                if (exposedBookIds.contains(filterString)) {
                    Logger2.logError("曝光--->contains$filterString")
                    continue
                }
                exposedBookIds.add(filterString) // 标记已曝光
                VideoShowBean.Builder().also {
                    // Positions in events are 1-based: adapter position 0 is reported as "1".
                    // reportBookShow uses the same numbering.
                    val positionInt = position + 1
                    it.setVideoShow1stLevel("History")
                        .setVideoShow2ndLevel("").setVideoShow3rdLevel("$positionInt")
                        .setVideoShow4thLevel("")
                        .setBelongPage1stLevel("History")
                        .setBelongPage2ndLevel("").setBelongPage3rdLevel("$positionInt")
                        .setBelongPage4thLevel("")
                        .setCoverUrl(videoItem.coverKey).setVideoLanguage(videoItem.videoLanguage)
                        .setPlayStatus("未开始播放")
                        .setVideoId("${videoItem.bookId}").setVideoName(videoItem.bookName)
                        .setEpisodeNum(videoItem.chapterOrder)
                        .setBelongChannel(videoItem.belongChannel)
                        .setFirstCategory(videoItem.video1stCategory)
                        .setSecondCategory(videoItem.video2ndCategory)
                        .setThirdCategory(videoItem.video3rdCategory)
                }.let {
                    SensorEventReporter.trackVideoShow(it.build())
                }
            }
        }
    }
    
    /**
     * Builds the same VideoShowBean fields as the exposure event but sends them as a click event.
     * A null item sends nothing.
     */
    private fun reportBookShow(videoItem: BookData?, position: Int): Unit {
        videoItem?.also {
            VideoShowBean.Builder().also {
                val positionInt = position + 1
                it.setVideoShow1stLevel("History")
                    .setVideoShow2ndLevel("").setVideoShow3rdLevel("$positionInt")
                    .setVideoShow4thLevel("")
                    .setBelongPage1stLevel("History")
                    .setBelongPage2ndLevel("").setBelongPage3rdLevel("$positionInt")
                    .setBelongPage4thLevel("")
                    .setCoverUrl(videoItem.coverKey).setVideoLanguage(videoItem.videoLanguage)
                    .setPlayStatus("未开始播放")
                    .setVideoId("${videoItem.bookId}").setVideoName(videoItem.bookName)
                    .setEpisodeNum(videoItem.chapterOrder)
                    .setBelongChannel(videoItem.belongChannel)
                    .setFirstCategory(videoItem.video1stCategory)
                    .setSecondCategory(videoItem.video2ndCategory)
                    .setThirdCategory(videoItem.video3rdCategory)
            }.let {
                SensorEventReporter.trackVideoClick(it.build())
            }
        }
    }
    
    /**
     * When ChargeDialogManager shows a pending dialog, the back press is consumed and the activity
     * stays open. A later back press goes through this check again.
     */
    override fun onBackPressed() {
        //处理充值弹窗的展示
        if (ChargeDialogManager.showPendingDialog(this)) return
        super.onBackPressed()
    }
    
    override fun onResume() {
        super.onResume()
        // Once data exists, each resume reloads the list after one second, so returning from the
        // player fetches the history again.
        if (dataLoaded) {
            binding.root.postDelayed({
                loadCurrentPage()
            }, 1000)
        }
    }
    
    private fun loadCurrentPage() {
        viewModel.loadBooks(pageNum)
    }
    
    override fun isLightMode(): Boolean {
        return false
    }
}
