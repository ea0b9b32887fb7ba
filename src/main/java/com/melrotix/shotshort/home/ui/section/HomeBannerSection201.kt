/*
 * Shows one home-feed row as an auto-looping gallery banner built from data.bookList, and reports
 * each book the first time its page is selected. The section always holds a single item:
 * getItemViewHolder creates a BannerViewHolder, and onBindItemViewHolder configures the banner,
 * attaches a new adapter and indicator, and starts it. Exposure is de-duplicated through
 * exposedList, which the caller passes in. Any other holder that shares that list also stops a
 * book from being reported twice. The banner is registered with the fragment's view lifecycle
 * through addBannerLifecycleObserver.
 */
package com.melrotix.shotshort.home.ui.section

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeSectionBannerLayoutBinding
import com.melrotix.shotshort.home.model.bean.DiscoverData
import com.melrotix.shotshort.home.model.bean.DiscoverItemData
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.RotateDownPageTransformer
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * exposedList is changed in place and never reassigned here, so every key added during page
 * selection is also visible to the caller's list.
 */
class HomeBannerSection201(
    val fragment: Fragment,
    val data: DiscoverData,
    private var exposedList: MutableList<String>,//曝光已经出现的banner
    private val pageInfo: PageInfo
) :
    Section(
        SectionParameters.builder()
            .itemResourceId(R.layout.home_section_banner_layout)
            .build()
    ) {

    /**
     * Set to the most recently bound holder; onBindItemViewHolder assigns it before reading its
     * binding to configure the banner.
     */
    var bannerViewHolder: BannerViewHolder? = null

    /**
     * The whole banner counts as one row, however many books bookList holds.
     */
    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        // view must be non-null here, since the !! throws otherwise.
        return BannerViewHolder(view!!, data.bookList)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Any other holder type returns early, so no banner is configured for it.
        if (holder !is BannerViewHolder) return
        this.bannerViewHolder = holder

        // A new adapter and indicator are built on every bind and set on the banner below.
        val adapter = ImageBannerAdapter(data.bookList, pageInfo, data.cellName)
        val indicator = RectangleIndicator(AppContextHolder.appContext)
        Logger2.instance.logDebug("instantiateItem HomeBannerSection201")

        bannerViewHolder?.dataBinding?.banner?.let {
            // With more than one book the banner starts at position 1, otherwise at 0; the normal
            // indicator width of 4dp against 20dp makes the selected slot wider than the rest.
            it.setBannerGalleryEffect(40, 40, 12, 0.9f)
                .isAutoLoop(true)
                .setStartPosition(if (data.bookList.size > 1) 1 else 0)
                .setAdapter(adapter)
                .setIndicator(indicator)
                .addBannerLifecycleObserver(fragment.viewLifecycleOwner)
                .addPageTransformer(RotateDownPageTransformer(6f))
                .setIndicatorSelectedColor(Color.WHITE)
                .setIndicatorNormalColor(
                    AppContextHolder.appContext.getColor(R.color.white_alpha_20)
                )
                .setIndicatorNormalWidth(AppContextHolder.appContext.dpToPx(4))
                .setIndicatorSelectedWidth(AppContextHolder.appContext.dpToPx(20))
                .setIndicatorMargins(
                    IndicatorConfig.Margins(
                        0,
                        AppContextHolder.appContext.dpToPx(20),
                        0,
                        0
                    )
                )
                .addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // position is used both as an index into bookList and, plus one, as the
                    // 1-based slot in the third-level fields, so position 0 is reported as "1".
                    override fun onPageSelected(position: Int) {
                        val data = this@HomeBannerSection201.data.bookList[position]

                        // bookId 42 gives "Recommendation 42", and exposedList is checked against
                        // this exact string.
                        var key = "Recommendation ${data.bookId}"

                        // A key that is already in the list only logs, so swiping or auto-looping
                        // back to a book sends no second show event.
                        if (exposedList.contains(key)) {
                            Logger2.logErrorTagged(
                                Logger2.instance.tagPrefix,
                                "findViewRanklistExposureToUser: 已曝光" + key
                            )
                        } else {
                            Logger2.logErrorTagged(
                                Logger2.instance.tagPrefix,
                                "add key " + key + "||" + data.bookName
                            )
                            // The key is recorded before tracking, so later selections of the same
                            // book take the branch above.
                            exposedList.add(key)

                            val cellName = this@HomeBannerSection201.data.cellName

                            // The show and belong-page levels both use "Home" and this section's
                            // cellName, with empty fourth levels and a fixed not-yet-playing
                            // status.
                            SensorEventReporter.instance.trackVideoShow(
                                VideoShowBean.Builder()
                                    .setVideoShow1stLevel("Home")
                                    .setVideoShow2ndLevel(cellName)
                                    .setVideoShow3rdLevel((position + 1).toString())
                                    .setVideoShow4thLevel("")
                                    .setBelongPage1stLevel("Home")
                                    .setBelongPage2ndLevel(cellName)
                                    .setBelongPage3rdLevel((position + 1).toString())
                                    .setBelongPage4thLevel("")
                                    .setCoverUrl(data.coverUrl)
                                    .setVideoLanguage(data.videoLanguage)
                                    .setPlayStatus("未开始播放")
                                    .setVideoId(data.bookId.toString())
                                    .setVideoName(data.bookName)
                                    .setEpisodeNum(data.chapterOrder)
                                    .setBelongChannel(data.belongChannel)
                                    .setFirstCategory(data.video1stCategory)
                                    .setSecondCategory(data.video2ndCategory)
                                    .setThirdCategory(data.video3rdCategory)
                                    .build()
                            )
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}

                }).start()
        }
    }

    class BannerViewHolder(itemView: View, val data: List<DiscoverItemData>) :
        BaseDataBindingHolder<HomeSectionBannerLayoutBinding>(itemView) {

    }
}
