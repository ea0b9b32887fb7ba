/*
 * Builds a video-show analytics event for one discover-list item and sends it through
 * SensorEventReporter.trackVideoClick. A null item sends nothing. The item's list position is
 * reported as a 1-based index.
 */
package com.melrotix.shotshort.home.util

import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.home.model.bean.DiscoverItemData

object DiscoverReporter {
    fun reportVideoShow(data: DiscoverItemData?, position: Int, cellName: String, tagName: String = "") {
        data ?: return
        val homeLabel = MenuLabels.homeLabel
        // Reported positions are 1-based
        val index = position + 1
        // An empty tagName moves the index up to show level three and leaves level four empty. For
        // example, position 2 with tag "Hot" gives cellName / "Hot" / "3", and with no tag it
        // gives cellName / "3" / "". Belong-page level three always holds the index. Play status
        // is a fixed literal.
        val builder = VideoShowBean.Builder().setVideoShow1stLevel(homeLabel)
            .setVideoShow2ndLevel(cellName)
            .setVideoShow3rdLevel(tagName.ifEmpty { index.toString() })
            .setVideoShow4thLevel(if (tagName.isNotEmpty()) index.toString() else "")
            .setBelongPage1stLevel(homeLabel)
            .setBelongPage2ndLevel(cellName).setBelongPage3rdLevel("$index").setBelongPage4thLevel("")
            .setCoverUrl(data.coverUrl)
            .setVideoLanguage(data.videoLanguage).setPlayStatus("未开始播放").setVideoId("${data.bookId}")
            .setVideoName(data.bookName).setEpisodeNum(data.chapterOrder)
            .setBelongChannel(data.belongChannel)
            .setFirstCategory(data.video1stCategory).setSecondCategory(data.video2ndCategory)
            .setThirdCategory(data.video3rdCategory)
        SensorEventReporter.trackVideoClick(
            builder.build()
        )
    }
}
