/*
 * Holds one immutable record of eighteen values: four videoShow levels, four belongPage levels,
 * cover, language, play status, id, name, episode number, channel and three category lists.
 * Callers either call the constructor directly or chain setters on the nested Builder and then
 * call build(). The Builder starts every field at a default, so build() can be called at any point
 * and any field never set keeps that default.
 */
package com.melrotix.shotshort.common.bean

/**
 * As a data class, equals, hashCode, toString and copy use all eighteen constructor properties.
 * The three lists are compared by content.
 */
data class VideoShowBean(
    val videoShow1stLevel: String,
    val videoShow2ndLevel: String, //播放页内容
    val videoShow3rdLevel: String,
    val videoShow4thLevel: String,
    val belongPage1stLevel: String,
    val belongPage2ndLevel: String, //所属子页面
    val belongPage3rdLevel: String,
    val belongPage4thLevel: String,
    val coverUrl: String,//封面
    val videoLanguage: String,
    val playStatus: String,
    val videoId: String,
    val videoName: String,
    val episodeNum: Int,//集数
    val belongChannel: String,
    val firstCategory: List<String>,
    val secondCategory: List<String>,
    val thirdCategory: List<String>
) {
    /**
     * Has no required fields and no checks. For example,
     * Builder().setVideoId("v1").setEpisodeNum(3).build() gives a bean with videoId "v1" and
     * episodeNum 3, every other String empty and every list empty.
     */
    class Builder {
        /**
         * String fields default to "" rather than null, so the non-null constructor parameters are
         * always satisfied.
         */
        private var videoShow1stLevel: String = ""
        private var videoShow2ndLevel: String = ""
        private var videoShow3rdLevel: String = ""
        private var videoShow4thLevel: String = ""
        private var belongPage1stLevel: String = ""
        private var belongPage2ndLevel: String = ""
        private var belongPage3rdLevel: String = ""
        private var belongPage4thLevel: String = ""
        private var coverUrl: String = ""
        private var videoLanguage: String = ""
        private var playStatus: String = ""
        private var videoId: String = ""
        private var videoName: String = ""
        /**
         * 0 is what a bean gets when setEpisodeNum is never called.
         */
        private var episodeNum: Int = 0
        private var belongChannel: String = ""
        /**
         * Category lists default to empty rather than null.
         */
        private var firstCategory: List<String> = emptyList()
        private var secondCategory: List<String> = emptyList()
        private var thirdCategory: List<String> = emptyList()

        /**
         * Arguments are passed by position, so their order must track the constructor's. Most are
         * Strings, so swapping two of them would still compile and only put values in the wrong
         * fields.
         */
        fun build() = VideoShowBean(videoShow1stLevel, videoShow2ndLevel,
            videoShow3rdLevel, videoShow4thLevel, belongPage1stLevel, belongPage2ndLevel,
            belongPage3rdLevel, belongPage4thLevel, coverUrl, videoLanguage, playStatus,
            videoId, videoName, episodeNum, belongChannel,
            firstCategory, secondCategory, thirdCategory)


        /**
         * Each setter uses apply, so it returns this same Builder, which lets calls be chained.
         * Calling a setter twice keeps the last value.
         */
        fun setVideoShow1stLevel(videoShow1stLevel: String) = apply {
            this.videoShow1stLevel = videoShow1stLevel
        }

        fun setVideoShow2ndLevel(videoShow2ndLevel: String) = apply {
            this.videoShow2ndLevel = videoShow2ndLevel
        }

        fun setVideoShow3rdLevel(videoShow3rdLevel: String) = apply {
            this.videoShow3rdLevel = videoShow3rdLevel
        }

        fun setVideoShow4thLevel(videoShow4thLevel: String) = apply {
            this.videoShow4thLevel = videoShow4thLevel
        }

        fun setBelongPage1stLevel(belongPage1stLevel: String) = apply {
            this.belongPage1stLevel = belongPage1stLevel
        }

        fun setBelongPage2ndLevel(belongPage2ndLevel: String) = apply {
            this.belongPage2ndLevel = belongPage2ndLevel
        }

        fun setBelongPage3rdLevel(belongPage3rdLevel: String) = apply {
            this.belongPage3rdLevel = belongPage3rdLevel
        }

        fun setBelongPage4thLevel(belongPage4thLevel: String) = apply {
            this.belongPage4thLevel = belongPage4thLevel
        }

        fun setCoverUrl(coverUrl: String) = apply {
            this.coverUrl = coverUrl
        }

        fun setVideoLanguage(videoLanguage: String) = apply {
            this.videoLanguage = videoLanguage
        }

        fun setPlayStatus(playStatus: String) = apply {
            this.playStatus = playStatus
        }

        fun setVideoId(videoId: String) = apply {
            this.videoId = videoId
        }

        fun setVideoName(videoName: String) = apply {
            this.videoName = videoName
        }

        fun setEpisodeNum(episodeNum: Int) = apply {
            this.episodeNum = episodeNum
        }

        fun setBelongChannel(belongChannel: String) = apply {
            this.belongChannel = belongChannel
        }

        /**
         * Keeps the list reference it is given; the Builder makes no copy of it.
         */
        fun setFirstCategory(firstCategory: List<String>) = apply {
            this.firstCategory = firstCategory
        }

        fun setSecondCategory(secondCategory: List<String>) = apply {
            this.secondCategory = secondCategory
        }

        fun setThirdCategory(thirdCategory: List<String>) = apply {
            this.thirdCategory = thirdCategory
        }
    }
}
