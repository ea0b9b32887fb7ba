/*
 * Applies a list of fetched episode items to the player: it republishes the charge product data
 * and resets chapter state. It then overwrites the chapter-list entries and pager pages from the
 * load offset onward with new video items.
 */
package com.melrotix.shotshort.playet.ui.activity

import com.melrotix.shotshort.playet.model.bean.ChargeProductData
import com.melrotix.shotshort.playet.model.bean.EpisodeItemBean
import com.melrotix.shotshort.playet.model.bean.PlayletVideoItem

internal class ApplyEpisodeList(
        private val activity: PlayletActivity,
        private val productData: ChargeProductData
) : (List<EpisodeItemBean>) -> Unit {

    override fun invoke(p1: List<EpisodeItemBean>) {
        applyEpisodeList(p1)
    }

    private fun applyEpisodeList(list: List<EpisodeItemBean>) {
        val data = activity.viewModel.chargeProducts//充值清单
        // The finish count is raised in place only when applovinInfo exists, and a null stays
        // null.
        productData.applovinInfo = productData.applovinInfo?.apply { finishNum += 1 }
        data.value = productData //刷新数据
        activity.viewModel.resetChapterState()
        refreshPageView(activity)
        activity.setManualSwitch(true)
        val binding = activity.binding
        if (binding.videoLayout.pageView().itemCount < 1) {
            return
        }

        selectPage(activity,binding.videoLayout.pageView().currentItem)
        list.forEachIndexed { i, bean ->
            if (i == 0) {
                onFirstChapter(activity,bean)
            }
            // Entries are written from the load offset: with an offset of 10 and three items,
            // indices 10, 11 and 12 are replaced in both the chapter list and the pager.
            getChapterList(activity)[getLoadOffset(activity) + i] = bean
            val m3u8Url = bean.actualVideoUrl()
            val episodeDetail = getEpisodeDetail(activity)
            val coverUrl = episodeDetail?.coverUrl.orEmpty()
            val newVideo = PlayletVideoItem(m3u8Url, coverUrl)
            newVideo.item = bean
            newVideo.detail = getEpisodeDetail(activity)
            binding.videoLayout.pageView().replaceItem(getLoadOffset(activity) + i, newVideo)
        }
    }
}
