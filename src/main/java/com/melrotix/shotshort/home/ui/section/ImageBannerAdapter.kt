/*
 * Binds each discover banner item to a rounded cover image and opens the player when the image or
 * its play icon is tapped. Both taps run the same steps. First they report through
 * DiscoverReporter. Then they rewrite the shared pageInfo with the home label, cellName and a
 * 1-based slot. Finally they navigate to the player route with a playScene chosen by whether the
 * item's chapter is the current one.
 */
package com.melrotix.shotshort.home.ui.section

import android.view.LayoutInflater
import android.view.ViewGroup
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.model.bean.DiscoverItemData
import com.melrotix.shotshort.home.util.DiscoverReporter
import com.therouter.TheRouter
import com.youth.banner.adapter.BannerAdapter
import click.clickNoRepeat

class ImageBannerAdapter(
    val data: List<DiscoverItemData>,
    private var pageInfo: PageInfo,
    private var cellName: String,
) : BannerAdapter<DiscoverItemData, ImageBannerViewHolder>(data) {

    /**
     * The data parameter here is the single item and shadows the constructor's list. A null item
     * still navigates, sending bookId and chapterId as 0.
     */
    override fun onBindView(
        holder: ImageBannerViewHolder?,
        data: DiscoverItemData?,
        position: Int,
        size: Int
    ) {
        holder?.dataBinding?.apply {
            ImageLoader.loadWithRadius(iv, data?.coverUrl,29)
            iv.clickNoRepeat {
                DiscoverReporter.reportVideoShow(data, position, cellName)
                pageInfo.belongPage1stLevel = MenuLabels.homeLabel
                pageInfo.belongPage2ndLevel = cellName
                // Position 0 becomes "1". Because pageInfo is one shared object, each tap
                // overwrites the values from the previous tap.
                pageInfo.belongPage3rdLevel = (position + 1).toString()
                val builder = TheRouter.build("/watchplaylet/main")
                    .withInt("bookId", data?.bookId ?: 0)
                    .withInt("chapterId", data?.chapterId ?: 0)
                    .withInt("fromRecommend", 1)
                    .withParcelable("sourcePageInfo", pageInfo)
                // Uses bigScreenSwitchContinuous when isCurrentChapter holds for this chapterId,
                // and bigScreenDirect otherwise, so the route always receives a playScene.
                builder.withString("playScene", if (SensorEventReporter.isCurrentChapter(data?.chapterId)) {
                    PlayModeLabels.bigScreenSwitchContinuous
                }else{
                    PlayModeLabels.bigScreenDirect
                }).navigation()
            }
            // This repeats the image tap exactly, so any change to one handler should be made to
            // both.
            ivPlay.clickNoRepeat {
                DiscoverReporter.reportVideoShow(data, position, cellName)
                pageInfo.belongPage1stLevel = MenuLabels.homeLabel
                pageInfo.belongPage2ndLevel = cellName
                pageInfo.belongPage3rdLevel = (position + 1).toString()
                val postcard = TheRouter.build("/watchplaylet/main")
                    .withInt("bookId", data?.bookId ?: 0)
                    .withInt("chapterId", data?.chapterId ?: 0)
                    .withInt("fromRecommend", 1)
                    .withParcelable("sourcePageInfo", pageInfo)
                postcard.withString("playScene", if (SensorEventReporter.isCurrentChapter(data?.chapterId)) {
                    PlayModeLabels.bigScreenSwitchContinuous
                }else{
                    PlayModeLabels.bigScreenDirect
                }).navigation()
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageBannerViewHolder {

        // attachToRoot is false, so the banner attaches the view itself while the parent's layout
        // params still apply.
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.home_item_banner, parent, false)
        return ImageBannerViewHolder(view)
    }
}
