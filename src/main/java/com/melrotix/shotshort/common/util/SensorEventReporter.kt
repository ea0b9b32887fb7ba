/*
 * Turns playback, page, login, recharge and ad activity into flat property maps and sends them as
 * named analytics events through the SensorsData SDK, with a few events also copied to
 * ReportManager. Callers pass PageInfo, VideoReportInfo, VideoShowBean, ChargeBean or the ad data
 * models. The public track methods copy the fields they need into a new HashMap, applying the same
 * defaults each time: blank strings for null levels, an episode number of at least 1, and a blank
 * model id in place of "0". Every map then goes to trackSensorEvent, which copies it into a
 * JSONObject and calls track with the SensorEventType constant name as the event name. Shared
 * state lives in lastChapterId and in AppPrefs values: the ad events read and clear a one-shot
 * cold-start flag, and they read a watch counter that trackAdRequestResult increments.
 */
package com.melrotix.shotshort.common.util

import android.os.SystemClock
import android.text.TextUtils
import app.config.AppConfig
import app.prefs.AppPrefs
import com.draledor.base.ext.android.AppContextHolder
import com.quatetix.data.ReportManager
import com.melrotix.shotshort.common.bean.ChargeBean
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoReportInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.model.AdClickData
import com.melrotix.shotshort.common.model.AdCloseData
import com.melrotix.shotshort.common.model.AdRequestData
import com.melrotix.shotshort.common.model.AdRequestResultData
import com.melrotix.shotshort.common.model.AdShowData
import com.melrotix.shotshort.common.model.AdUnlockPageClickData
import com.melrotix.shotshort.common.model.AdUnlockPageExpData
import com.melrotix.shotshort.common.model.AdUnlockResultData
import com.melrotix.shotshort.common.model.RechargePageReqData
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

/**
 * A Kotlin object, so there is one instance for the whole process and lastChapterId is shared by
 * every caller. Nothing here synchronizes access, so the AppPrefs read-then-clear sequences in the
 * ad methods run in whatever order callers invoke them.
 */
object SensorEventReporter {

    /**
     * Chapter id compared by isLastChapter and its two aliases. Callers assign it directly, and
     * nothing in this object writes it, so it stays null until some caller sets it.
     */
    var lastChapterId: Int? = null


    /**
     * Resolved on first access only, so later calls reuse that first result. If the provider
     * returns null, reportColdLauncherToBackup treats the region as empty and returns early.
     */
    private val userInfoService: IUserinfoService? by lazy {
        UserInfoServiceProvider.instance()
    }


    /**
     * Mutates currentPageInfo in place and returns that same reference instead of a copy. The
     * source's belong-page levels become the current page's source-page levels, so the page the
     * user came from is recorded as the source. The video-page levels are copied one to one. A
     * null source blanks all eight fields, and a null current page makes every assignment a no-op
     * and returns null.
     */
    fun copySourcePageInfo(sourcePageInfo: PageInfo?, currentPageInfo: PageInfo?): PageInfo? {
        currentPageInfo?.sourcePage1stLevel = sourcePageInfo?.belongPage1stLevel ?: ""
        currentPageInfo?.sourcePage2ndLevel = sourcePageInfo?.belongPage2ndLevel ?: ""
        currentPageInfo?.sourcePage3rdLevel = sourcePageInfo?.belongPage3rdLevel ?: ""
        currentPageInfo?.sourcePage4thLevel = sourcePageInfo?.belongPage4thLevel ?: ""
        currentPageInfo?.videoPage1stLevel= sourcePageInfo?.videoPage1stLevel ?: ""
        currentPageInfo?.videoPage2ndLevel= sourcePageInfo?.videoPage2ndLevel ?: ""
        currentPageInfo?.videoPage3rdLevel= sourcePageInfo?.videoPage3rdLevel ?: ""
        currentPageInfo?.videoPage4thLevel= sourcePageInfo?.videoPage4thLevel ?: ""
        return currentPageInfo
    }

    /**
     * Plain equality on nullable Ints, so a null chapterId matches when lastChapterId is also
     * null. For example, with lastChapterId 12, passing 12 returns true and passing null returns
     * false.
     */
    fun isLastChapter(chapterId: Int?): Boolean {
        return chapterId == lastChapterId
    }

    /**
     * Returns the object itself, so SensorEventReporter.instance and SensorEventReporter name the
     * same singleton.
     */
    val instance: SensorEventReporter get() = this

    /**
     * Same result as isLastChapter; the next method is another alias for it.
     */
    fun isCurrentChapter(chapterId: Int?) = isLastChapter(chapterId)

    fun checkChapterId(chapterId: Int?) = isLastChapter(chapterId)

    /**
     * Alias of copySourcePageInfo with the same in-place mutation of currentPageInfo.
     */
    fun trackPageSource(sourcePageInfo: PageInfo?, currentPageInfo: PageInfo?) =
        copySourcePageInfo(sourcePageInfo, currentPageInfo)

    /**
     * Forwards to trackEpisodeOperate unchanged, which takes its video-show levels from the page's
     * source levels.
     */
    fun trackPlayOperate(operateType: PlayOperateType, videoReportInfo: VideoReportInfo, pageInfo: PageInfo?) =
        trackEpisodeOperate(operateType, videoReportInfo, pageInfo)

    /**
     * Forwards to trackStartPlayWithLevels. The three level strings go straight into the
     * video_show keys, and the fourth level is always blank.
     */
    fun trackVideoPlayStart(level1: String, level2: String, level3: String, videoReportInfo: VideoReportInfo) =
        trackStartPlayWithLevels(level1, level2, level3, videoReportInfo)

    /**
     * This and the next three wrappers all forward to trackEpisodeExpose, so they share its
     * filter: durations below 1000 ms or above 50 minutes send nothing.
     */
    fun trackVideoWatchTime(level1: String?, level2: String?, level3: String?, dValue: Long, videoReportInfo: VideoReportInfo) =
        trackEpisodeExpose(level1, level2, level3, dValue, videoReportInfo)

    fun trackEpisodeWatch(level1: String?, level2: String?, level3: String?, dValue: Long, videoReportInfo: VideoReportInfo) =
        trackEpisodeExpose(level1, level2, level3, dValue, videoReportInfo)

    fun trackPlayExit(level1: String?, level2: String?, level3: String?, dValue: Long, videoReportInfo: VideoReportInfo) =
        trackEpisodeExpose(level1, level2, level3, dValue, videoReportInfo)

    fun trackEpisodeExitNotPlaying(level1: String?, level2: String?, level3: String?, dValue: Long, videoReportInfo: VideoReportInfo) =
        trackEpisodeExpose(level1, level2, level3, dValue, videoReportInfo)

    /**
     * Unlike the four wrappers above, this one routes to trackEpisodeExit, whose upper bound is 5
     * minutes. A 10-minute dValue (600,000 ms) is therefore reported by trackPlayExit but dropped
     * here.
     */
    fun trackVideoPlayExit(level1: String?, level2: String?, level3: String?, dValue: Long, videoReportInfo: VideoReportInfo) =
        trackEpisodeExit(level1, level2, level3, dValue, videoReportInfo)

    /**
     * Forwards to trackSpeedOnhold, which always sends and has no duration check.
     */
    fun trackSpeedHoldStart(sourcePageInfo: PageInfo?, videoReportInfo: VideoReportInfo) =
        trackSpeedOnhold(sourcePageInfo, videoReportInfo)

    /**
     * Forwards to trackSpeedOffhold, which drops the event when period is zero or negative.
     */
    fun trackSpeedHold(sourcePageInfo: PageInfo?, period: Long, videoReportInfo: VideoReportInfo) =
        trackSpeedOffhold(sourcePageInfo, period, videoReportInfo)

    /**
     * Forwards to trackRechargePageExp without a pull-up type, so page_pullup_type is sent as an
     * empty string.
     */
    fun trackRechargePageShow(
        temple: String, modelName: String?, chargePageType: ChargePageType,
        videoReportInfo: VideoReportInfo, pageInfo: PageInfo?
    ) = trackRechargePageExp(temple, modelName, chargePageType, videoReportInfo, pageInfo)

    /**
     * Forwards to trackRechargePageClick with no pull-up type. For the three product-charge
     * operate types this also emits an InitiateCheckout event before the click event.
     */
    fun trackChargeRequest(
        chargeBean: ChargeBean, chargePageType: ChargePageType, chargeOperateType: ChargeOperateType,
        videoReportInfo: VideoReportInfo, pageInfo: PageInfo?
    ) = trackRechargePageClick(chargeBean, chargePageType, chargeOperateType, videoReportInfo, pageInfo)


    /**
     * Builds the common video property set for the speed events and returns a new mutable map, so
     * callers can add keys such as speed or period. The video_show levels come from the page's
     * source levels, not from getVideoShowLevel.
     */
    private fun buildVideoMap(pageInfo: PageInfo?, videoReportInfo: VideoReportInfo): HashMap<String, Any?> {
        val map = HashMap<String, Any?>().apply {
            put("video_show_1st_level", pageInfo?.sourcePage1stLevel ?: "")
            put("video_show_2nd_level", pageInfo?.sourcePage2ndLevel ?: "")
            put("video_show_3rd_level", pageInfo?.sourcePage3rdLevel ?: "")
            // The fourth video_show level is always sent blank, whatever the page info holds. Most
            // of the methods below follow the same rule.
            put("video_show_4th_level", "")
            put("belong_page_1st_level", pageInfo?.belongPage1stLevel ?: "")
            put("belong_page_2nd_level", pageInfo?.belongPage2ndLevel ?: "")
            put("belong_page_3rd_level", pageInfo?.belongPage3rdLevel ?: "")
            put("belong_page_4th_level", pageInfo?.belongPage4thLevel ?: "")

            put("cover_url", videoReportInfo.coverUrl)
            put("video_language", videoReportInfo.videoLanguage)
            put("play_status", videoReportInfo.playStatus)
            put("video_id", videoReportInfo.videoId)
            put("video_name", videoReportInfo.videoName)
            // Clamps the episode number to at least 1: 0 or -3 is sent as 1, while 7 stays 7.
            put("episode_num", Math.max(1, videoReportInfo.episodeNum))
            put("belong_channel", videoReportInfo.belongChannel)
            put("video_1st_category", videoReportInfo.video1stCategory)
            put("video_2nd_category", videoReportInfo.video2ndCategory)
            put("video_3rd_category", videoReportInfo.video3rdCategory)
        }
        return map
    }

    // Prefers the non-empty video page level, falling back to the source page level
    private fun getVideoShowLevel(pageInfo: PageInfo?, level: Int): String {
        // When the first video-page level equals this literal label, levels 2 and 3 are forced
        // blank. Level 1 still returns the label itself, because the check only covers levels 2
        // and 3.
        if ((level == 2 || level == 3) && pageInfo?.videoPage1stLevel == "投放直调") {
            return ""
        }
        // The video-page level wins only when it is non-null and non-empty; otherwise the
        // source-page level is used, and then a blank. For example, videoPage2ndLevel "" with
        // sourcePage2ndLevel "Home" gives "Home". Any level outside 1 to 4 gives "".
        val value = when (level) {
            1 -> pageInfo?.videoPage1stLevel?.takeIf { it.isNotEmpty() } ?: pageInfo?.sourcePage1stLevel ?: ""
            2 -> pageInfo?.videoPage2ndLevel?.takeIf { it.isNotEmpty() } ?: pageInfo?.sourcePage2ndLevel ?: ""
            3 -> pageInfo?.videoPage3rdLevel?.takeIf { it.isNotEmpty() } ?: pageInfo?.sourcePage3rdLevel ?: ""
            4 -> pageInfo?.videoPage4thLevel?.takeIf { it.isNotEmpty() } ?: pageInfo?.sourcePage4thLevel ?: ""
            else -> ""
        }
        return value
    }


    /**
     * Sends a one-property AttributeUser event carrying the boolean exactly as passed.
     */
    fun trackAttributeUser(
        isAdUser: Boolean
    ) {
        val map = HashMap<String, Any?>().apply {
            put("is_ad_user", isAdUser)
        }
        trackSensorEvent(SensorEventType.AttributeUser, map)
    }

    /**
     * Reports a page view with both the page's own (belong) levels and the levels of the page it
     * was reached from (source). A null pageInfo sends eight blank levels and a count of 0.
     */
    fun trackPageShow(
        pageInfo: PageInfo?
    ) {
        val map = HashMap<String, Any?>().apply {
            put("belong_page_1st_level", pageInfo?.belongPage1stLevel ?: "")
            put("belong_page_2nd_level", pageInfo?.belongPage2ndLevel ?: "")
            put("belong_page_3rd_level", pageInfo?.belongPage3rdLevel ?: "")
            put("belong_page_4th_level", pageInfo?.belongPage4thLevel ?: "")
            put("source_page_1st_level", pageInfo?.sourcePage1stLevel ?: "")
            put("source_page_2nd_level", pageInfo?.sourcePage2ndLevel ?: "")
            put("source_page_3rd_level", pageInfo?.sourcePage3rdLevel ?: "")
            put("source_page_4th_level", pageInfo?.sourcePage4thLevel ?: "")
            // Defaults to 0 when pageInfo is null or its count is null.
            put("number_statistics", pageInfo?.numberStatistics ?: 0)
        }
        trackSensorEvent(SensorEventType.PageShow, map)
    }

    /**
     * Builds a fresh PageInfo for a reward-task page view and reports it through trackPageShow.
     * The task name goes in level 3 and the second level is blank.
     */
    fun trackRewardTaskPageShow(taskName: String, numberStatistics: Int) {
        Logger2.logDebugTagged("TAG", "onRewardTaskPageShowReport: " + taskName + " " + numberStatistics)
        // Only the belong levels and the count are set here, so the source levels sent by
        // trackPageShow are whatever a new PageInfo holds by default.
        val pageInfo = PageInfo()
        pageInfo.belongPage1stLevel = PageLabels.rewardPage1stLevel
        pageInfo.belongPage2ndLevel = ""
        pageInfo.belongPage3rdLevel = taskName
        pageInfo.belongPage4thLevel = PageLabels.rewardPage4thLevel
        pageInfo.numberStatistics = numberStatistics
        trackPageShow(pageInfo)
    }


    /**
     * Marks a reward task's go button and reports it as a ButtonClick. The optional second task
     * name fills button level 2 and defaults to blank.
     */
    fun trackTaskButtonClickWithSecond(taskName: String, pageInfo: PageInfo, secondTaskName: String = "") {
        // Works on a deep clone, so writing the button levels does not change the caller's
        // PageInfo.
        val info = pageInfo.deepClone()
        info.button1stLevel = UiLabels.reward
        info.button2ndLevel = secondTaskName
        info.button3rdLevel = taskName
        info.button4thLevel = UiLabels.go
        trackButtonClick(info)
    }

    /**
     * Same as the method above, but button level 2 is always blank and level 4 uses the getIt
     * label instead of go.
     */
    fun trackTaskButtonClick(taskName: String, pageInfo: PageInfo) {
        val info = pageInfo.deepClone()
        info.button1stLevel = UiLabels.reward
        info.button2ndLevel = ""
        info.button3rdLevel = taskName
        info.button4thLevel = UiLabels.getIt
        trackButtonClick(info)
    }

    /**
     * Sends the four button levels plus the first three source-page levels. The fourth source
     * level is always blank, so any value in pageInfo.sourcePage4thLevel is ignored.
     */
    fun trackButtonClick(
        pageInfo: PageInfo?
    ) {
        val map = HashMap<String, Any?>().apply {
            put("button_1st_level", pageInfo?.button1stLevel ?: "")
            put("button_2nd_level", pageInfo?.button2ndLevel ?: "")
            put("button_3rd_level", pageInfo?.button3rdLevel ?: "")
            put("button_4th_level", pageInfo?.button4thLevel ?: "")
            put("source_page_1st_level", pageInfo?.sourcePage1stLevel ?: "")
            put("source_page_2nd_level", pageInfo?.sourcePage2ndLevel ?: "")
            put("source_page_3rd_level", pageInfo?.sourcePage3rdLevel ?: "")
            put("source_page_4th_level", "")
        }
        trackSensorEvent(SensorEventType.ButtonClick, map)
    }

    /**
     * Single-property event. The LinkedHashMap keeps insertion order, though with one key this has
     * no visible effect.
     */
    fun trackGenerateUsers(
        createStatus: Boolean
    ) {
        val map = LinkedHashMap<String, Any?>().apply {
            put("create_status", createStatus)
        }
        trackSensorEvent(SensorEventType.GenerateUsers, map)
    }


    /**
     * The portal is sent as the enum's value, and the third-party login type as the raw string
     * passed in.
     */
    fun trackLoginWay(loginPortal: LoginPortalType, thirdLoginType: String) {
        val map = HashMap<String, Any?>().apply {
            put("login_portal", loginPortal.value)
            put("three_party_login", thirdLoginType)
        }
        trackSensorEvent(SensorEventType.LoginWay, map)
    }

    /**
     * Unlike trackLoginWay, the third-party type here is the LoginType enum's value.
     */
    fun trackLoginResult(
        loginPortal: LoginPortalType,
        thirdLoginType: LoginType,
        isSuccess: Boolean,
        failReason: String,
        pageInfo: PageInfo?
    ) {
        val map = HashMap<String, Any?>().apply {
            // The button_* keys are filled from the page's belong levels, not its button levels,
            // so the reported buttons name the page the login ran on.
            put("button_1st_level", pageInfo?.belongPage1stLevel ?: "")
            put("button_2nd_level", pageInfo?.belongPage2ndLevel ?: "")
            put("button_3rd_level", pageInfo?.belongPage3rdLevel ?: "")
            put("button_4th_level", pageInfo?.belongPage4thLevel ?: "")
            put("login_portal", loginPortal.value)
            put("three_party_login", thirdLoginType.value)
            put("is_success", isSuccess)
            put("fail_reason", failReason)
        }
        trackSensorEvent(SensorEventType.LoginResult, map)
    }

    /**
     * Copies the VideoShowBean fields one to one; the bean's first/second/third categories map to
     * the video_*_category keys.
     */
    fun trackVideoClick(videoShowBean: VideoShowBean) {
        val map = HashMap<String, Any?>().apply {
            put("video_show_1st_level", videoShowBean.videoShow1stLevel)
            put("video_show_2nd_level", videoShowBean.videoShow2ndLevel)
            put("video_show_3rd_level", videoShowBean.videoShow3rdLevel)
            put("video_show_4th_level", "")
            put("belong_page_1st_level", videoShowBean.belongPage1stLevel)
            put("belong_page_2nd_level", videoShowBean.belongPage2ndLevel)
            put("belong_page_3rd_level", videoShowBean.belongPage3rdLevel)
            put("belong_page_4th_level", videoShowBean.belongPage4thLevel)
            put("cover_url", videoShowBean.coverUrl)
            put("video_language", videoShowBean.videoLanguage)
            put("play_status", videoShowBean.playStatus)
            put("video_id", videoShowBean.videoId)
            put("video_name", videoShowBean.videoName)
            // Same clamp as elsewhere: an episode number below 1 is reported as 1.
            put("episode_num", Math.max(1, videoShowBean.episodeNum))
            put("belong_channel", videoShowBean.belongChannel)
            put("video_1st_category", videoShowBean.firstCategory)
            put("video_2nd_category", videoShowBean.secondCategory)
            put("video_3rd_category", videoShowBean.thirdCategory)
        }
        trackSensorEvent(SensorEventType.VideoClick, map)
    }

    /**
     * Builds the same property set as trackVideoClick and differs only in the event type sent.
     */
    fun trackVideoShow(videoShowBean: VideoShowBean) {
        val map = HashMap<String, Any?>().apply {
            put("video_show_1st_level", videoShowBean.videoShow1stLevel)
            put("video_show_2nd_level", videoShowBean.videoShow2ndLevel)
            put("video_show_3rd_level", videoShowBean.videoShow3rdLevel)
            put("video_show_4th_level", "")
            put("belong_page_1st_level", videoShowBean.belongPage1stLevel)
            put("belong_page_2nd_level", videoShowBean.belongPage2ndLevel)
            put("belong_page_3rd_level", videoShowBean.belongPage3rdLevel)
            put("belong_page_4th_level", videoShowBean.belongPage4thLevel)
            put("cover_url", videoShowBean.coverUrl)
            put("video_language", videoShowBean.videoLanguage)
            put("play_status", videoShowBean.playStatus)
            put("video_id", videoShowBean.videoId)
            put("video_name", videoShowBean.videoName)
            put("episode_num", Math.max(1, videoShowBean.episodeNum))
            put("belong_channel", videoShowBean.belongChannel)
            put("video_1st_category", videoShowBean.firstCategory)
            put("video_2nd_category", videoShowBean.secondCategory)
            put("video_3rd_category", videoShowBean.thirdCategory)
        }
        trackSensorEvent(SensorEventType.VideoShow, map)
    }


    /**
     * StartPlay built from a VideoShowBean. Play scene, source button and the VIP flag come from
     * the arguments rather than the bean.
     */
    fun trackStartPlay(
        playScene: String,
        sourceButton: String,
        isVipEpisode: Boolean,
        videoShowBean: VideoShowBean
    ) {
        val map = HashMap<String, Any?>().apply {
            put("play_scene", playScene)
            put("video_show_1st_level", videoShowBean.videoShow1stLevel)
            put("video_show_2nd_level", videoShowBean.videoShow2ndLevel)
            put("video_show_3rd_level", videoShowBean.videoShow3rdLevel)
            put("video_show_4th_level", "")
            put("cover_url", videoShowBean.coverUrl)
            put("video_language", videoShowBean.videoLanguage)
            put("source_button", sourceButton)
            put("video_id", videoShowBean.videoId)
            put("video_name", videoShowBean.videoName)
            put("episode_num", Math.max(1, videoShowBean.episodeNum))
            put("belong_channel", videoShowBean.belongChannel)
            put("video_1st_category", videoShowBean.firstCategory)
            put("video_2nd_category", videoShowBean.secondCategory)
            put("video_3rd_category", videoShowBean.thirdCategory)
            put("is_VIP_episode", isVipEpisode)
        }
        trackSensorEvent(SensorEventType.StartPlay, map)
    }

    /**
     * StartPlay built from a VideoReportInfo. Play scene, source button and the VIP flag are read
     * from that object, while the three show levels are passed in.
     */
    fun trackStartPlayWithLevels(
        videoShow1stLevel: String,
        videoShow2ndLevel: String,
        videoShow3rdLevel: String,
        videoReportInfo: VideoReportInfo
    ) {
        val map = HashMap<String, Any?>().apply {
            put("video_show_1st_level", videoShow1stLevel)
            put("video_show_2nd_level", videoShow2ndLevel)
            put("video_show_3rd_level", videoShow3rdLevel)
            put("video_show_4th_level", "")
            put("play_scene", videoReportInfo.playScene)
            put("cover_url", videoReportInfo.coverUrl)
            put("video_language", videoReportInfo.videoLanguage)
            put("source_button", videoReportInfo.sourceButton)
            put("video_id", videoReportInfo.videoId)
            put("video_name", videoReportInfo.videoName)
            put("episode_num", Math.max(1, videoReportInfo.episodeNum))
            put("belong_channel", videoReportInfo.belongChannel)
            put("video_1st_category", videoReportInfo.video1stCategory)
            put("video_2nd_category", videoReportInfo.video2ndCategory)
            put("video_3rd_category", videoReportInfo.video3rdCategory)
            put("is_VIP_episode", videoReportInfo.isVIPEpisode)
        }
        trackSensorEvent(SensorEventType.StartPlay, map)
    }

    /**
     * Logs the page info, then sends EpisodeOperate with the operate type's value, the VIP flag
     * and the unlock method on top of the common video fields.
     */
    fun trackEpisodeOperate(
        operateType: PlayOperateType,
        videoReportInfo: VideoReportInfo,
        pageInfo: PageInfo?
    ) {
        Logger2.logDebugTagged("trackPageInfo",
            "trackEpisodeOperateEvent:" + pageInfo)
        val map = HashMap<String, Any?>().apply {
            // Video-show levels here are the page's source levels taken directly, with no fallback
            // to video-page levels as in getVideoShowLevel.
            put("video_show_1st_level", pageInfo?.sourcePage1stLevel ?: "")
            put("video_show_2nd_level", pageInfo?.sourcePage2ndLevel ?: "")
            put("video_show_3rd_level", pageInfo?.sourcePage3rdLevel ?: "")
            put("video_show_4th_level", "")
            put("play_scene", videoReportInfo.playScene)

            put("cover_url", videoReportInfo.coverUrl)
            put("video_language", videoReportInfo.videoLanguage)
            put("source_button", videoReportInfo.sourceButton)
            put("video_id", videoReportInfo.videoId)
            put("video_name", videoReportInfo.videoName)
            put("episode_num", Math.max(1, videoReportInfo.episodeNum))
            put("belong_channel", videoReportInfo.belongChannel)
            put("video_1st_category", videoReportInfo.video1stCategory)
            put("video_2nd_category", videoReportInfo.video2ndCategory)
            put("video_3rd_category", videoReportInfo.video3rdCategory)
            put("operate_type", operateType.value)
            put("is_VIP_episode", videoReportInfo.isVIPEpisode)
            put("unlock_method", videoReportInfo.unlockMethod)
        }
        trackSensorEvent(SensorEventType.EpisodeOperate, map)
    }

    /**
     * Reports time spent on an episode. Only durations from 1000 ms up to 3,000,000 ms (50
     * minutes) inclusive are sent; anything else returns before a map is built.
     */
    fun trackEpisodeExpose(
        sourcePage1stLevel: String?,
        sourcePage2ndLevel: String?,
        sourcePage3rdLevel: String?,
        dValue: Long = 0L,
        videoReportInfo: VideoReportInfo,
    ) {
        // 50 * 60 * 1000 = 3,000,000 ms. A dValue of 999 or 3,000,001 returns silently, while 1000
        // and 3,000,000 pass.
        if (dValue < 1000 || dValue > 50 * 60 * 1000) {
            return
        }
        val map = HashMap<String, Any?>().apply {
            put("video_show_1st_level", sourcePage1stLevel ?: "")
            put("video_show_2nd_level", sourcePage2ndLevel ?: "")
            put("video_show_3rd_level", sourcePage3rdLevel ?: "")
            put("video_show_4th_level", "")
            put("play_scene", videoReportInfo.playScene)
            put("cover_url", videoReportInfo.coverUrl)
            put("video_language", videoReportInfo.videoLanguage)
            put("source_button", videoReportInfo.sourceButton)
            put("video_id", videoReportInfo.videoId)
            put("video_name", videoReportInfo.videoName)
            put("episode_num", Math.max(1, videoReportInfo.episodeNum))
            put("belong_channel", videoReportInfo.belongChannel)
            put("video_1st_category", videoReportInfo.video1stCategory)
            put("video_2nd_category", videoReportInfo.video2ndCategory)
            put("video_3rd_category", videoReportInfo.video3rdCategory)
            // watch_time is the decimal string division of dValue by "1000" through
            // DecimalCalculator.divideHalfUp, converted to Float. The strict > 1000 check means
            // dValue exactly 1000 passes the guard but reports 0.
            put("watch_time", if (dValue > 1000L) DecimalCalculator.divideHalfUp(dValue.toString(), "1000").toFloat() else 0f)
            // effective_time is filled only past 10,000 ms. For example, 5000 ms gives a non-zero
            // watch_time and effective_time 0, while 12,000 ms fills both from the same division.
            put("effective_time", if (dValue > 10000L) DecimalCalculator.divideHalfUp(dValue.toString(), "1000").toFloat() else 0.0f)
            put("is_VIP_episode", videoReportInfo.isVIPEpisode)
            put("unlock_method", videoReportInfo.unlockMethod)
        }
        trackSensorEvent(SensorEventType.EpisodeExpose, map)
    }


    /**
     * Exit event with a narrower window than trackEpisodeExpose: 1000 ms to 300,000 ms (5 minutes)
     * inclusive. It adds the episode id and the three exit fields from videoReportInfo.
     */
    fun trackEpisodeExit(
        sourcePage1stLevel: String?,
        sourcePage2ndLevel: String?,
        sourcePage3rdLevel: String?,
        dValue: Long = 0L, videoReportInfo: VideoReportInfo
    ) {
        // 5 * 60 * 1000 = 300,000 ms. A 400,000 ms exit is dropped both from SensorsData and from
        // the backup report below.
        if (dValue < 1000 || dValue > 5 * 60 * 1000) {
            return
        }
        val map = HashMap<String, Any?>().apply {
            put("video_show_1st_level", sourcePage1stLevel ?: "")
            put("video_show_2nd_level", sourcePage2ndLevel ?: "")
            put("video_show_3rd_level", sourcePage3rdLevel ?: "")
            put("video_show_4th_level", "")
            put("play_scene", videoReportInfo.playScene)
            put("cover_url", videoReportInfo.coverUrl)
            put("video_language", videoReportInfo.videoLanguage)
            put("video_id", videoReportInfo.videoId)
            put("video_name", videoReportInfo.videoName)
            put("episode_num", Math.max(1, videoReportInfo.episodeNum))
            put("episode_id", videoReportInfo.episodeId)
            put("belong_channel", videoReportInfo.belongChannel)
            put("video_1st_category", videoReportInfo.video1stCategory)
            put("video_2nd_category", videoReportInfo.video2ndCategory)
            put("video_3rd_category", videoReportInfo.video3rdCategory)
            put("is_VIP_episode", videoReportInfo.isVIPEpisode)
            put("unlock_method", videoReportInfo.unlockMethod)
            put("watch_time", if (dValue > 1000L) DecimalCalculator.divideHalfUp(dValue.toString(), "1000").toFloat() else 0f)
            put("exit_percentage_node", videoReportInfo.exitPercentageNode)
            put("exit_node", videoReportInfo.exitNode)
            put("exit_type", videoReportInfo.exitType)
        }
        trackSensorEvent(SensorEventType.EpisodeExit, map)
        // The same map goes to ReportManager under the literal name "EpisodeExit" after the
        // SensorsData call, so both receive identical properties.
        reportDataToBackup("EpisodeExit", map)
    }

    /**
     * Result of a recharge-page request. The video fields depend on page type, the source levels
     * come from the page's belong levels, and is_success, fail_reason and model details come from
     * the request data.
     */
    fun trackRechargePageReq(
        data: RechargePageReqData,
        chargePageType: ChargePageType,
        videoReportInfo: VideoReportInfo,
        pageInfo: PageInfo?,
        pagePullupType: AdUnlockPagePullupType? = null,
    ) {
        val map = HashMap<String, Any?>().apply {
            // Any page type other than CHARGE_PAGE is treated as opened over a video, so the video
            // fields are filled and the show levels go through getVideoShowLevel's fallback.
            if (chargePageType != ChargePageType.CHARGE_PAGE) {
                put("video_show_1st_level", getVideoShowLevel(pageInfo, 1))
                put("video_show_2nd_level", getVideoShowLevel(pageInfo, 2))
                put("video_show_3rd_level", getVideoShowLevel(pageInfo, 3))
                put("video_show_4th_level", "")
                put("video_id", videoReportInfo.videoId)
                put("video_name", videoReportInfo.videoName)
                put("episode_num", Math.max(1, videoReportInfo.episodeNum))
                put("belong_channel", videoReportInfo.belongChannel)
                put("video_1st_category", videoReportInfo.video1stCategory)
                put("video_2nd_category", videoReportInfo.video2ndCategory)
                put("video_3rd_category", videoReportInfo.video3rdCategory)
                put("cover_url", videoReportInfo.coverUrl)
                put("video_language", videoReportInfo.videoLanguage)
            } else {
                put("video_show_1st_level", "")
                put("video_show_2nd_level", "")
                put("video_show_3rd_level", "")
                put("video_show_4th_level", "")
                put("cover_url", "")
                put("video_language", "")
                put("video_id", "")
                put("video_name", "")
                put("episode_num", 0)
                put("belong_channel", "")
                put("video_1st_category", emptyList<String>())
                put("video_2nd_category", emptyList<String>())
                put("video_3rd_category", emptyList<String>())
            }
            // The current page's belong levels are sent under source_page keys, so the page
            // hosting the charge UI is reported as the source.
            put("source_page_1st_level", pageInfo?.belongPage1stLevel ?: "")
            put("source_page_2nd_level", pageInfo?.belongPage2ndLevel ?: "")
            put("source_page_3rd_level", pageInfo?.belongPage3rdLevel ?: "")
            put("source_page_4th_level", "")
            put("page_type", chargePageType.value)
            // A null pull-up type, the default, is sent as an empty string rather than left out.
            put("page_pullup_type", pagePullupType?.value?:"")
            put("is_success", data.isSuccess)
            put("fail_reason", data.failReason)
            // A model id of "0" is sent as blank, and any other id is sent unchanged.
            put("model_id", if (data.modelId == "0") "" else data.modelId)
            put("model_name", data.modelName)
        }
        trackSensorEvent(SensorEventType.RechargePageReq, map)
    }

    /**
     * Initial request for a recharge page. It has the same page-type branch and source levels as
     * trackRechargePageReq, without the success, failure or model fields.
     */
    fun trackRechargePageIniReq(
        chargePageType: ChargePageType,
        videoReportInfo: VideoReportInfo,
        pageInfo: PageInfo?,
        pagePullupType: AdUnlockPagePullupType? = null,
    ) {
        val map = HashMap<String, Any?>().apply {
            if (chargePageType != ChargePageType.CHARGE_PAGE) {
                put("video_show_1st_level", getVideoShowLevel(pageInfo, 1))
                put("video_show_2nd_level", getVideoShowLevel(pageInfo, 2))
                put("video_show_3rd_level", getVideoShowLevel(pageInfo, 3))
                put("video_show_4th_level", "")
                put("video_id", videoReportInfo.videoId)
                put("video_name", videoReportInfo.videoName)
                put("episode_num", Math.max(1, videoReportInfo.episodeNum))
                put("belong_channel", videoReportInfo.belongChannel)
                put("video_1st_category", videoReportInfo.video1stCategory)
                put("video_2nd_category", videoReportInfo.video2ndCategory)
                put("video_3rd_category", videoReportInfo.video3rdCategory)
                put("cover_url", videoReportInfo.coverUrl)
                put("video_language", videoReportInfo.videoLanguage)
            } else {
                put("video_show_1st_level", "")
                put("video_show_2nd_level", "")
                put("video_show_3rd_level", "")
                put("video_show_4th_level", "")
                put("cover_url", "")
                put("video_language", "")
                put("video_id", "")
                put("video_name", "")
                put("episode_num", 0)
                put("belong_channel", "")
                put("video_1st_category", emptyList<String>())
                put("video_2nd_category", emptyList<String>())
                put("video_3rd_category", emptyList<String>())
            }
            put("source_page_1st_level", pageInfo?.belongPage1stLevel ?: "")
            put("source_page_2nd_level", pageInfo?.belongPage2ndLevel ?: "")
            put("source_page_3rd_level", pageInfo?.belongPage3rdLevel ?: "")
            put("source_page_4th_level", "")
            put("page_type", chargePageType.value)
            put("page_pullup_type", pagePullupType?.value?:"")
        }
        trackSensorEvent(SensorEventType.RechargePageIniReq, map)
    }

    /**
     * Recharge-page exposure. The model id comes from the temple argument with the same
     * "0"-to-blank rule, and a null modelName is sent blank.
     */
    fun trackRechargePageExp(
        temple: String,
        modelName: String?,
        chargePageType: ChargePageType,
        videoReportInfo: VideoReportInfo,
        pageInfo: PageInfo?,
        pagePullupType: AdUnlockPagePullupType? = null,
    ) {
        val map = HashMap<String, Any?>().apply {
            if (chargePageType != ChargePageType.CHARGE_PAGE) {
                put("video_show_1st_level", getVideoShowLevel(pageInfo, 1))
                put("video_show_2nd_level", getVideoShowLevel(pageInfo, 2))
                put("video_show_3rd_level", getVideoShowLevel(pageInfo, 3))
                put("video_show_4th_level", "")
                put("video_id", videoReportInfo.videoId)
                put("video_name", videoReportInfo.videoName)
                put("episode_num", Math.max(1, videoReportInfo.episodeNum))
                put("belong_channel", videoReportInfo.belongChannel)
                put("video_1st_category", videoReportInfo.video1stCategory)
                put("video_2nd_category", videoReportInfo.video2ndCategory)
                put("video_3rd_category", videoReportInfo.video3rdCategory)
                put("cover_url", videoReportInfo.coverUrl)
                put("video_language", videoReportInfo.videoLanguage)
            } else {
                put("video_show_1st_level", "")
                put("video_show_2nd_level", "")
                put("video_show_3rd_level", "")
                put("video_show_4th_level", "")
                put("cover_url", "")
                put("video_language", "")
                put("video_id", "")
                put("video_name", "")
                put("episode_num", 0)
                put("belong_channel", "")
                put("video_1st_category", emptyList<String>())
                put("video_2nd_category", emptyList<String>())
                put("video_3rd_category", emptyList<String>())
            }
            put("source_page_1st_level", pageInfo?.belongPage1stLevel ?: "")
            put("source_page_2nd_level", pageInfo?.belongPage2ndLevel ?: "")
            put("source_page_3rd_level", pageInfo?.belongPage3rdLevel ?: "")
            put("source_page_4th_level", "")
            put("page_type", chargePageType.value)
            put("page_pullup_type", pagePullupType?.value?:"")
            // temple "0" becomes "", so "0" and an absent template look the same in the data.
            put("model_id", if (temple == "0") "" else temple)
            // Unlike trackRechargePageReq, a null model name is replaced with blank here.
            put("model_name", modelName ?: "")
        }
        trackSensorEvent(SensorEventType.RechargePageExp, map)
    }

    /**
     * Reports a tap on the recharge page. For the three product-charge operate types it first
     * sends InitiateCheckout with the same arguments, so one tap can produce two events in that
     * order.
     */
    fun trackRechargePageClick(
        chargeBean: ChargeBean,
        chargePageType: ChargePageType,
        chargeOperateType: ChargeOperateType,
        videoReportInfo: VideoReportInfo,
        pageInfo: PageInfo?,
        pagePullupType: AdUnlockPagePullupType? = null
    ) {

        // Membership test over a fresh array. Operate types outside these three, including CLOSE,
        // skip the checkout event.
        if (chargeOperateType in arrayOf(
                ChargeOperateType.COMMON_PRODUCT_CHARGE,
                ChargeOperateType.VIP_PRODUCT_CHARGE,
                ChargeOperateType.SUBSCRIBE_PRODUCT_CHARGE
            )
        ) {
            trackInitiateCheckout(
                chargeBean,
                chargePageType,
                videoReportInfo,
                pageInfo,
                pagePullupType
            )
        }
        val map = HashMap<String, Any?>().apply {
            put("operate_type", chargeOperateType.value)
            // For CLOSE the product fields are blanked, since no product was chosen. Every other
            // operate type copies the ChargeBean's product content, id and type.
            if (chargeOperateType != ChargeOperateType.CLOSE) {
                put("recharge_detail", chargeBean.productContent)
                put("recharge_id", chargeBean.productId)
                put("recharge_method", chargeBean.productType)
            } else {
                put("recharge_detail", "")
                put("recharge_id", "")
                put("recharge_method", "")
            }
            put("source_page_1st_level", pageInfo?.belongPage1stLevel ?: "")
            put("source_page_2nd_level", pageInfo?.belongPage2ndLevel ?: "")
            put("source_page_3rd_level", pageInfo?.belongPage3rdLevel ?: "")
            put("source_page_4th_level", "")
            put("page_type", chargePageType.value)
            // Same CHARGE_PAGE split as the other recharge events, placed after the source levels
            // here; HashMap key order does not depend on the order of put calls.
            if (chargePageType != ChargePageType.CHARGE_PAGE) {
                put("video_show_1st_level", getVideoShowLevel(pageInfo, 1))
                put("video_show_2nd_level", getVideoShowLevel(pageInfo, 2))
                put("video_show_3rd_level", getVideoShowLevel(pageInfo, 3))
                put("video_show_4th_level", "")
                put("cover_url", videoReportInfo.coverUrl)
                put("video_language", videoReportInfo.videoLanguage)
                put("video_id", videoReportInfo.videoId)
                put("video_name", videoReportInfo.videoName)
                put("episode_num", Math.max(1, videoReportInfo.episodeNum))
                put("belong_channel", videoReportInfo.belongChannel)
                put("video_1st_category", videoReportInfo.video1stCategory)
                put("video_2nd_category", videoReportInfo.video2ndCategory)
                put("video_3rd_category", videoReportInfo.video3rdCategory)
            } else {
                put("video_show_1st_level", "")
                put("video_show_2nd_level", "")
                put("video_show_3rd_level", "")
                put("video_show_4th_level", "")
                put("cover_url", "")
                put("video_language", "")
                put("video_id", "")
                put("video_name", "")
                put("episode_num", 0)
                put("belong_channel", "")
                put("video_1st_category", emptyList<String>())
                put("video_2nd_category", emptyList<String>())
                put("video_3rd_category", emptyList<String>())
            }
            put("page_pullup_type", pagePullupType?.value?:"")
            put("model_id", if (chargeBean.temple == "0") "" else chargeBean.temple)
            put("model_name", chargeBean.tempName)
        }
        trackSensorEvent(SensorEventType.RechargePageClick, map)
    }

    /**
     * Checkout-start event sent before a purchase. It carries the video fields by page type,
     * product and template details, a fixed pay-method literal, and the user's currency and price.
     */
    fun trackInitiateCheckout(
        chargeBean: ChargeBean,
        chargePageType: ChargePageType,
        videoReportInfo: VideoReportInfo,
        pageInfo: PageInfo?,
        pagePullupType: AdUnlockPagePullupType? = null
    ) {
        Logger2.logDebugTagged("trackPageInfo", "trackInitiateCheckout：" + pageInfo)

        // Calls getVideoShowLevel one extra time just to log it. The method only reads pageInfo,
        // so this does not change what is sent.
        Logger2.logDebugTagged("trackPageInfo", "trackInitiateCheckout getVideoShowLevel：" + getVideoShowLevel(pageInfo, 2))

        val map = HashMap<String, Any?>().apply {
            if (chargePageType != ChargePageType.CHARGE_PAGE) {
                put("video_show_1st_level", getVideoShowLevel(pageInfo, 1))
                put("video_show_2nd_level", getVideoShowLevel(pageInfo, 2))
                put("video_show_3rd_level", getVideoShowLevel(pageInfo, 3))
                put("video_show_4th_level", "")
                put("cover_url", videoReportInfo.coverUrl)
                put("video_language", videoReportInfo.videoLanguage)
                put("video_id", videoReportInfo.videoId)
                put("video_name", videoReportInfo.videoName)
                put("episode_num", Math.max(1, videoReportInfo.episodeNum))
                put("belong_channel", videoReportInfo.belongChannel)
                put("video_1st_category", videoReportInfo.video1stCategory)
                put("video_2nd_category", videoReportInfo.video2ndCategory)
                put("video_3rd_category", videoReportInfo.video3rdCategory)
            }else{
                put("video_show_1st_level", "")
                put("video_show_2nd_level", "")
                put("video_show_3rd_level", "")
                put("video_show_4th_level", "")
                put("cover_url", "")
                put("video_language", "")
                put("video_id", "")
                put("video_name", "")
                put("episode_num", 0)
                put("belong_channel", "")
                put("video_1st_category", emptyList<String>())
                put("video_2nd_category", emptyList<String>())
                put("video_3rd_category", emptyList<String>())
            }
            put("source_page_1st_level", pageInfo?.belongPage1stLevel ?: "")
            put("source_page_2nd_level", pageInfo?.belongPage2ndLevel ?: "")
            put("source_page_3rd_level", pageInfo?.belongPage3rdLevel ?: "")
            put("source_page_4th_level", "")
            put("recharge_method", chargeBean.productType)
            // pay_method is a constant literal, whatever the ChargeBean contains.
            put("pay_method", "google pay")
            put("pay_amount", chargeBean.payAmount)
            put("page_type", chargePageType.value)
            put("page_pullup_type", pagePullupType?.value?:"")

            put("model_id", if (chargeBean.temple == "0") "" else chargeBean.temple)
            put("model_name", chargeBean.tempName)
            put("recharge_detail", chargeBean.productContent)
            put("recharge_id", chargeBean.productId)


            // user_location is the default Locale's country code as set on the device, and may be
            // empty when the locale has no region. user_pay_amount removes the currency unit only
            // when the label starts with it: "$ 4.99" with unit "$" gives "4.99", while "4.99 USD"
            // stays unchanged after trimming.
            val countryCode = Locale.getDefault().country
            // 用户当前地理位置
            put("user_location", countryCode)
            //用户当前货币单位
            put("user_currency", chargeBean.priceUnit)
            //用户支付金额
            put(
                "user_pay_amount",
                chargeBean.priceLabel.removePrefix(chargeBean.priceUnit).trim()
            )
        }
        trackSensorEvent(SensorEventType.InitiateCheckout, map)
    }

    /**
     * Purchase-result event. It has the same fields as trackInitiateCheckout plus is_success and
     * the four failure fields, and computes the price and locale values the same way.
     */
    fun trackRechargeResult(
        chargeBean: ChargeBean,
        chargePageType: ChargePageType,
        videoReportInfo: VideoReportInfo,
        pageInfo: PageInfo?,
        pagePullupType: AdUnlockPagePullupType? = null
    ) {
        val map = HashMap<String, Any?>().apply {
            if (chargePageType != ChargePageType.CHARGE_PAGE) {
                put("video_show_1st_level", getVideoShowLevel(pageInfo, 1))
                put("video_show_2nd_level", getVideoShowLevel(pageInfo, 2))
                put("video_show_3rd_level", getVideoShowLevel(pageInfo, 3))
                put("video_show_4th_level", "")
                put("cover_url", videoReportInfo.coverUrl)
                put("video_language", videoReportInfo.videoLanguage)
                put("video_id", videoReportInfo.videoId)
                put("video_name", videoReportInfo.videoName)
                put("episode_num", Math.max(1, videoReportInfo.episodeNum))
                put("belong_channel", videoReportInfo.belongChannel)
                put("video_1st_category", videoReportInfo.video1stCategory)
                put("video_2nd_category", videoReportInfo.video2ndCategory)
                put("video_3rd_category", videoReportInfo.video3rdCategory)
            }else{
                put("video_show_1st_level", "")
                put("video_show_2nd_level", "")
                put("video_show_3rd_level", "")
                put("video_show_4th_level", "")
                put("cover_url", "")
                put("video_language", "")
                put("video_id", "")
                put("video_name", "")
                put("episode_num", 0)
                put("belong_channel", "")
                put("video_1st_category", emptyList<String>())
                put("video_2nd_category", emptyList<String>())
                put("video_3rd_category", emptyList<String>())
            }
            put("source_page_1st_level", pageInfo?.belongPage1stLevel ?: "")
            put("source_page_2nd_level", pageInfo?.belongPage2ndLevel ?: "")
            put("source_page_3rd_level", pageInfo?.belongPage3rdLevel ?: "")
            put("source_page_4th_level", "")
            put("is_success", chargeBean.chargeResult)
            put("fail_reason", chargeBean.failReason)
            put("fail_source", chargeBean.failSource)
            put("fail_scene", chargeBean.failScene)
            put("fail_error_msg", chargeBean.failErrorMsg)
            put("recharge_method", chargeBean.productType)
            put("pay_method", "google pay")
            put("pay_amount", chargeBean.payAmount)
            put("page_type", chargePageType.value)
            put("page_pullup_type", pagePullupType?.value?:"")
            put("model_id", if (chargeBean.temple == "0") "" else chargeBean.temple)
            put("model_name", chargeBean.tempName)
            put("recharge_detail", chargeBean.productContent)
            put("recharge_id", chargeBean.productId)


            val countryCode = Locale.getDefault().country
            // 用户当前地理位置
            put("user_location", countryCode)
            //用户当前货币单位
            put("user_currency", chargeBean.priceUnit)
            //用户支付金额
            put(
                "user_pay_amount",
                chargeBean.priceLabel.removePrefix(chargeBean.priceUnit).trim()
            )
        }
        trackSensorEvent(SensorEventType.RechargeResult, map)
    }

    /**
     * Builds exactly the map that trackRechargeResult would send and returns it without sending,
     * so the caller decides where it goes. The caller gets its own new map each call.
     */
    fun buildRechargeResultMap(
        chargeBean: ChargeBean,
        chargePageType: ChargePageType,
        videoReportInfo: VideoReportInfo,
        pageInfo: PageInfo?,
        pagePullupType: AdUnlockPagePullupType? = null
    ): HashMap<String, Any?> {
        val map = HashMap<String, Any?>().apply {
            if (chargePageType != ChargePageType.CHARGE_PAGE) {
                put("video_show_1st_level", getVideoShowLevel(pageInfo, 1))
                put("video_show_2nd_level", getVideoShowLevel(pageInfo, 2))
                put("video_show_3rd_level", getVideoShowLevel(pageInfo, 3))
                put("video_show_4th_level", "")
                put("cover_url", videoReportInfo.coverUrl)
                put("video_language", videoReportInfo.videoLanguage)
                put("video_id", videoReportInfo.videoId)
                put("video_name", videoReportInfo.videoName)
                put("episode_num", Math.max(1, videoReportInfo.episodeNum))
                put("belong_channel", videoReportInfo.belongChannel)
                put("video_1st_category", videoReportInfo.video1stCategory)
                put("video_2nd_category", videoReportInfo.video2ndCategory)
                put("video_3rd_category", videoReportInfo.video3rdCategory)
            } else {
                put("video_show_1st_level", "")
                put("video_show_2nd_level", "")
                put("video_show_3rd_level", "")
                put("video_show_4th_level", "")
                put("cover_url", "")
                put("video_language", "")
                put("video_id", "")
                put("video_name", "")
                put("episode_num", 0)
                put("belong_channel", "")
                put("video_1st_category", emptyList<String>())
                put("video_2nd_category", emptyList<String>())
                put("video_3rd_category", emptyList<String>())
            }
            put("source_page_1st_level", pageInfo?.belongPage1stLevel ?: "")
            put("source_page_2nd_level", pageInfo?.belongPage2ndLevel ?: "")
            put("source_page_3rd_level", pageInfo?.belongPage3rdLevel ?: "")
            put("source_page_4th_level", "")
            put("is_success", chargeBean.chargeResult)
            put("fail_reason", chargeBean.failReason)
            put("fail_source", chargeBean.failSource)
            put("fail_scene", chargeBean.failScene)
            put("fail_error_msg", chargeBean.failErrorMsg)
            put("recharge_method", chargeBean.productType)
            put("pay_method", "google pay")
            put("pay_amount", chargeBean.payAmount)
            put("page_type", chargePageType.value)
            put("page_pullup_type", pagePullupType?.value?:"")
            put("model_id", if (chargeBean.temple == "0") "" else chargeBean.temple)
            put("model_name", chargeBean.tempName)
            put("recharge_detail", chargeBean.productContent)
            put("recharge_id", chargeBean.productId)


            val countryCode = Locale.getDefault().country
            // 用户当前地理位置
            put("user_location", countryCode)
            //用户当前货币单位
            put("user_currency", chargeBean.priceUnit)
            //用户支付金额
            put(
                "user_pay_amount",
                chargeBean.priceLabel.removePrefix(chargeBean.priceUnit).trim()
            )
        }
        // Returned as a mutable HashMap, so callers may add keys before passing it on.
        return map
    }


    /**
     * Counts ad request results in AppPrefs.watchCount, then reports the result with cold-start
     * and first-time flags.
     */
    fun trackAdRequestResult(data: AdRequestResultData) {
        val appPrefs = AppPrefs
        val watchCount = appPrefs.watchCount
        // The increment happens before is_first is computed. Starting from 0, the first call
        // stores 1 and reports is_first true; from 1, the call stores 2 and reports false.
        appPrefs.watchCount = watchCount + 1

        val map = HashMap<String, Any?>().apply {
            put("ad_platform", data.adPlatform)
            put("ad_app_id", data.adAppId)
            put("ad_id", data.adId)
            put("ad_type", data.adType.value)
            put("ad_title", data.adTitle)
            put("ad_desc", data.adDesc)
            // A read-then-clear of a one-shot flag shared with trackAdShow, trackAdClose,
            // trackAdClick and trackAdRequest. Whichever of these runs first after the flag is set
            // reports is_cold true, and every later one reports false until the flag is set again
            // elsewhere.
            val isCold = appPrefs.isEnabled
            if (isCold) {
                appPrefs.isEnabled = false
            }
            put("is_cold", isCold)
            put("is_success", data.isSuccess)
            put("fail_reason", data.failReason)
            // True while the stored watch count is 0 or 1. Only trackAdRequestResult increments
            // the count, so the other ad events read whatever it last stored.
            put("is_first", if (appPrefs.watchCount > 1) false else true)

            put("load_time", data.loadTime)
        }
        trackSensorEvent(SensorEventType.AdRequestResult, map)
    }


    /**
     * Ad impression event. It shares the cold/first flags with the other ad events and adds
     * fill/show flags, revenue and the related video's fields.
     */
    fun trackAdShow(data: AdShowData) {
        val map = HashMap<String, Any?>().apply {
            put("ad_platform", data.adPlatform)
            put("ad_app_id", data.adAppId)
            put("ad_id", data.adId)
            put("ad_type", data.adType.value)
            put("ad_title", data.adTitle)
            put("ad_desc", data.adDesc)
            val appPrefs = AppPrefs
            val isCold = appPrefs.isEnabled
            if (isCold) {
                appPrefs.isEnabled = false
            }
            put("is_cold", isCold)
            put("is_first", if (appPrefs.watchCount > 1) false else true)

            put("is_fill", data.isFill)
            put("is_show", data.isShow)
            // Revenue is sent as its toString() text, not as a number, and revenuePrecision goes
            // in as given.
            put(
                "revenue",
                data.revenue.toString()
            )
            // The video fields come from adVideoInfo unchanged. Unlike the playback events,
            // episode_num is not clamped to at least 1 here.
            put("revenuePrecision", data.revenuePrecision)
            put("video_id", data.adVideoInfo.video_id)
            put("video_name", data.adVideoInfo.video_name)
            put("episode_num", data.adVideoInfo.episode_num)
            put("belong_channel", data.adVideoInfo.belong_channel)
            put("video_1st_category", data.adVideoInfo.video_1st_category)
            put("video_2nd_category", data.adVideoInfo.video_2nd_category)
            put("video_3rd_category", data.adVideoInfo.video_3rd_category)
        }
        trackSensorEvent(SensorEventType.AdShow, map)
        // Also forwarded to ReportManager as "AdShow", with the same map sent to SensorsData.
        reportDataToBackup("AdShow", map)
    }

    /**
     * Tap on the ad-unlock page. The video_show levels come straight from the page's source
     * levels, without the getVideoShowLevel fallback used by the recharge events.
     */
    fun trackAdUnlockPageClick(
        templeId: String,
        chargePageType: ChargePageType,
        videoReportInfo: VideoReportInfo,
        pageInfo: PageInfo?,
        data: AdUnlockPageClickData
    ) {
        val map = HashMap<String, Any?>().apply {
            if (chargePageType != ChargePageType.CHARGE_PAGE) {
                // Non-charge pages fill the video fields; a CHARGE_PAGE gets the same blank set
                // used elsewhere, with episode_num 0.
                put("video_show_1st_level", pageInfo?.sourcePage1stLevel ?: "")
                put("video_show_2nd_level", pageInfo?.sourcePage2ndLevel ?: "")
                put("video_show_3rd_level", pageInfo?.sourcePage3rdLevel ?: "")
                put("video_show_4th_level", "")
                put("cover_url", videoReportInfo.coverUrl)
                put("video_language", videoReportInfo.videoLanguage)
                put("video_id", videoReportInfo.videoId)
                put("video_name", videoReportInfo.videoName)
                put("episode_num", Math.max(1, videoReportInfo.episodeNum))
                put("belong_channel", videoReportInfo.belongChannel)
                put("video_1st_category", videoReportInfo.video1stCategory)
                put("video_2nd_category", videoReportInfo.video2ndCategory)
                put("video_3rd_category", videoReportInfo.video3rdCategory)
            }else{
                put("video_show_1st_level", "")
                put("video_show_2nd_level", "")
                put("video_show_3rd_level", "")
                put("video_show_4th_level", "")
                put("cover_url", "")
                put("video_language", "")
                put("video_id", "")
                put("video_name", "")
                put("episode_num", 0)
                put("belong_channel", "")
                put("video_1st_category", emptyList<String>())
                put("video_2nd_category", emptyList<String>())
                put("video_3rd_category", emptyList<String>())
            }

            put("source_page_1st_level", pageInfo?.belongPage1stLevel ?: "")
            put("source_page_2nd_level", pageInfo?.belongPage2ndLevel ?: "")
            put("source_page_3rd_level", pageInfo?.belongPage3rdLevel ?: "")
            put("source_page_4th_level", "")
            // operate_type is fixed to the AD_PRODUCT value, whatever the tap was.
            put("operate_type", ChargeOperateType.AD_PRODUCT.value)
            put("merchant_ad_detail", data.merchantAdDetail)
            put("merchant_ad_id", data.merchantAdId)
            // recharge_method is a fixed literal label here, and so are page_pullup_type and
            // page_type, which come from the click data rather than from arguments.
            put("recharge_method", "广告商品")
            put("page_pullup_type", data.pagePullupType.value)
            put("page_type", data.pageType.value)
            put("model_id", if (templeId == "0") "" else templeId)
        }
        trackSensorEvent(SensorEventType.AdUnlockPageClick, map)
    }

    /**
     * Exposure of the ad-unlock page. It uses the same video and source field rules as
     * trackAdUnlockPageClick, with pull-up and page type taken from the exposure data.
     */
    fun trackAdUnlockPageExp(
        templeId: String,
        chargePageType: ChargePageType,
        videoReportInfo: VideoReportInfo,
        pageInfo: PageInfo?,
        adUnlockPageExpData: AdUnlockPageExpData
    ) {
        val map = HashMap<String, Any?>().apply {
            if (chargePageType != ChargePageType.CHARGE_PAGE) {
                put("video_show_1st_level", pageInfo?.sourcePage1stLevel ?: "")
                put("video_show_2nd_level", pageInfo?.sourcePage2ndLevel ?: "")
                put("video_show_3rd_level", pageInfo?.sourcePage3rdLevel ?: "")
                put("video_show_4th_level", "")
                put("cover_url", videoReportInfo.coverUrl)
                put("video_language", videoReportInfo.videoLanguage)
                put("video_id", videoReportInfo.videoId)
                put("video_name", videoReportInfo.videoName)
                put("episode_num", Math.max(1, videoReportInfo.episodeNum))
                put("belong_channel", videoReportInfo.belongChannel)
                put("video_1st_category", videoReportInfo.video1stCategory)
                put("video_2nd_category", videoReportInfo.video2ndCategory)
                put("video_3rd_category", videoReportInfo.video3rdCategory)
            }else{
                put("video_show_1st_level", "")
                put("video_show_2nd_level", "")
                put("video_show_3rd_level", "")
                put("video_show_4th_level", "")
                put("cover_url", "")
                put("video_language", "")
                put("video_id", "")
                put("video_name", "")
                put("episode_num", 0)
                put("belong_channel", "")
                put("video_1st_category", emptyList<String>())
                put("video_2nd_category", emptyList<String>())
                put("video_3rd_category", emptyList<String>())
            }
            put("source_page_1st_level", pageInfo?.belongPage1stLevel ?: "")
            put("source_page_2nd_level", pageInfo?.belongPage2ndLevel ?: "")
            put("source_page_3rd_level", pageInfo?.belongPage3rdLevel ?: "")
            put("source_page_4th_level", "")
            put("page_pullup_type", adUnlockPageExpData.pagePullupType.value)
            put("page_type", adUnlockPageExpData.pageType.value)
            put("model_id", if (templeId == "0") "" else templeId)
        }
        trackSensorEvent(SensorEventType.AdUnlockPageExp, map)
    }

    /**
     * Outcome of an ad unlock. There is no page-type branch, so the video fields are always filled
     * from videoReportInfo, and the template id comes from the result data.
     */
    fun trackAdUnlockResult(
        videoReportInfo: VideoReportInfo,
        pageInfo: PageInfo?,
        data: AdUnlockResultData
    ) {
        val map = HashMap<String, Any?>().apply {
            // Source levels fill video_show and belong levels fill source_page, the same pairing
            // as the ad-unlock click and exposure events.
            put("video_show_1st_level", pageInfo?.sourcePage1stLevel ?: "")
            put("video_show_2nd_level", pageInfo?.sourcePage2ndLevel ?: "")
            put("video_show_3rd_level", pageInfo?.sourcePage3rdLevel ?: "")
            put("video_show_4th_level", "")
            put("cover_url", videoReportInfo.coverUrl)
            put("video_language", videoReportInfo.videoLanguage)
            put("video_id", videoReportInfo.videoId)
            put("video_name", videoReportInfo.videoName)
            put("episode_num", Math.max(1, videoReportInfo.episodeNum))
            put("belong_channel", videoReportInfo.belongChannel)
            put("video_1st_category", videoReportInfo.video1stCategory)
            put("video_2nd_category", videoReportInfo.video2ndCategory)
            put("video_3rd_category", videoReportInfo.video3rdCategory)
            put("source_page_1st_level", pageInfo?.belongPage1stLevel ?: "")
            put("source_page_2nd_level", pageInfo?.belongPage2ndLevel ?: "")
            put("source_page_3rd_level", pageInfo?.belongPage3rdLevel ?: "")
            put("source_page_4th_level", "")
            put("page_pullup_type", data.pagePullupType.value)
            put("page_type", data.pageType.value)
            put("is_success", data.isSuccess)
            put("fail_reason", data.failReason)
            put("merchant_ad_detail", data.merchantAdDetail)
            put("merchant_ad_id", data.merchantAdId)
            put("recharge_method", "广告商品")
            put("adn_source", data.adnSource)
            put("adn_ad_id", data.adnAdId)
            put("model_id", if (data.templeId == "0") "" else data.templeId)
        }
        trackSensorEvent(SensorEventType.AdUnlockResult, map)
    }

    /**
     * Ad close event with the shared cold/first flags, how far playback had got at close, revenue
     * as text and the video fields.
     */
    fun trackAdClose(data: AdCloseData) {
        val map = HashMap<String, Any?>().apply {
            put("ad_platform", data.adPlatform)
            put("ad_app_id", data.adAppId)
            put("ad_id", data.adId)
            put("ad_type", data.adType.value)
            put("ad_title", data.adTitle)
            put("ad_desc", data.adDesc)
            val appPrefs = AppPrefs
            val isCold = appPrefs.isEnabled
            if (isCold) {
                appPrefs.isEnabled = false
            }
            put("is_cold", isCold)
            put("is_first", if (appPrefs.watchCount > 1) false else true)

            // close_playback_time is passed through exactly as given in AdCloseData.
            put("close_playback_time", data.closePlaybackTime)
            put("revenue", data.revenue.toString())
            put("revenuePrecision", data.revenuePrecision)

            put("video_id", data.adVideoInfo.video_id)
            put("video_name", data.adVideoInfo.video_name)
            put("episode_num", data.adVideoInfo.episode_num)
            put("belong_channel", data.adVideoInfo.belong_channel)
            put("video_1st_category", data.adVideoInfo.video_1st_category)
            put("video_2nd_category", data.adVideoInfo.video_2nd_category)
            put("video_3rd_category", data.adVideoInfo.video_3rd_category)
        }
        trackSensorEvent(SensorEventType.AdClose, map)
    }

    /**
     * Ad click event. It has the same common fields as trackAdClose, with is_valid in place of the
     * close playback time.
     */
    fun trackAdClick(data: AdClickData) {


        val map = HashMap<String, Any?>().apply {
            put("ad_platform", data.adPlatform)
            put("ad_app_id", data.adAppId)
            put("ad_id", data.adId)
            put("ad_type", data.adType.value)
            put("ad_title", data.adTitle)
            put("ad_desc", data.adDesc)
            val appPrefs = AppPrefs
            val isCold = appPrefs.isEnabled
            if (isCold) {
                appPrefs.isEnabled = false
            }
            put("is_cold", isCold)
            put("is_first", if (appPrefs.watchCount > 1) false else true)

            put("is_valid", data.isValid)
            put("revenue", data.revenue.toString())
            put("revenuePrecision", data.revenuePrecision)

            put("video_id", data.adVideoInfo.video_id)
            put("video_name", data.adVideoInfo.video_name)
            put("episode_num", data.adVideoInfo.episode_num)
            put("belong_channel", data.adVideoInfo.belong_channel)
            put("video_1st_category", data.adVideoInfo.video_1st_category)
            put("video_2nd_category", data.adVideoInfo.video_2nd_category)
            put("video_3rd_category", data.adVideoInfo.video_3rd_category)
        }
        trackSensorEvent(SensorEventType.AdClick, map)
    }

    /**
     * Records that an ad load started and reports the request with only the app id, ad type and
     * cold flag.
     */
    fun trackAdRequest(data: AdRequestData) {
        val appPrefs = AppPrefs
        val adData = appPrefs.adData
        // Stamps wall-clock milliseconds on the object returned by AppPrefs.adData before the
        // event is built. This method does not read the value back.
        adData.startLoadTime = System.currentTimeMillis()
        val map = HashMap<String, Any?>().apply {
            put("ad_app_id", data.adAppId)
            put("ad_type", data.adType.value)
            val isCold = appPrefs.isEnabled
            if (isCold) {
                appPrefs.isEnabled = false
            }
            put("is_cold", isCold)
        }
        trackSensorEvent(SensorEventType.AdRequest, map)
    }


    /**
     * Reports the SDK's install event with a single fixed DownloadChannel property; no map or
     * trackSensorEvent is involved.
     */
    fun trackAppInstall2() {
        val properties = JSONObject().apply {
            put("DownloadChannel", "Google")
        }
        SensorsDataAPI.sharedInstance().trackAppInstall(properties)
    }


    /**
     * Sink for every map-based SensorsData event in this object. It copies each entry into a
     * JSONObject and passes the enum constant's name to track as the event name.
     */
    private fun trackSensorEvent(sensorEventType: SensorEventType, map: Map<String, Any?>?) {
        if (TextUtils.isEmpty(sensorEventType.name)) {
            return
        }

        // A null map sends nothing. An empty map still sends the event with no custom properties.
        if (map == null) {
            return
        }
        // 创建一个 JSONObject
        val jsonObject = JSONObject()

        // 遍历 Map 并将键值对添加到 JSONObject
        for ((key, value) in map) {
            // With Android's org.json, putting a null value removes the key, so a null field from
            // a bean is left out of the event instead of being sent as JSON null.
            jsonObject.put(key, value)
        }

        // Logs every payload through the error-level logger before it is sent.
        Logger2.logError("sensorsTrackEvent: ${jsonObject}")

        // 使用 jsonObject 进行进一步操作，例如发送到神策
        SensorsDataAPI.sharedInstance().track(sensorEventType.name, jsonObject)
    }

    /**
     * Speed-change event. A speed of 0, which is also the default, sends nothing; any other value
     * is added as the speed key on top of buildVideoMap's fields.
     */
    fun trackSpeedSwitch(sourcePageInfo: PageInfo?, speed: Int = 0, videoReportInfo: VideoReportInfo) {
        if (speed == 0) {
            return
        }
        // Because buildVideoMap returns a new map each time, adding speed here does not affect any
        // other event.
        val map = buildVideoMap(sourcePageInfo, videoReportInfo).apply {
            put("speed", speed)
        }
        trackSensorEvent(SensorEventType.SpeedSwitch, map)
    }

    /**
     * Marks the start of a hold-to-speed gesture using only buildVideoMap's fields.
     */
    fun trackSpeedOnhold(sourcePageInfo: PageInfo?, videoReportInfo: VideoReportInfo) {
        trackSensorEvent(SensorEventType.SpeedOnhold, buildVideoMap(sourcePageInfo, videoReportInfo))
    }

    /**
     * End of a hold-to-speed gesture. A non-positive period, including the default 0, is dropped.
     */
    fun trackSpeedOffhold(sourcePageInfo: PageInfo?, period: Long = 0L, videoReportInfo: VideoReportInfo) {
        if (period <= 0L) {
            return
        }
        val map = buildVideoMap(sourcePageInfo, videoReportInfo).apply {
            // The period is sent as a string in whatever unit the caller measured; for example,
            // 1500L is sent as "1500".
            put("period", period.toString())
        }
        trackSensorEvent(SensorEventType.SpeedOffhold, map)
    }

    /**
     * Reports how long the app took to start, measured from a stored timestamp to now on the
     * elapsedRealtime clock. It also reports whether this is the first launch.
     */
    fun trackAppStartTime() {
        val now = SystemClock.elapsedRealtime()


        val appStartTime = AppPrefs.appStartTime
        val appFirstStart = AppPrefs.isAppFirstStart
        // The result is only meaningful if appStartTime was also taken from
        // SystemClock.elapsedRealtime. For example, now 15,230 and start 12,000 give 3.23 seconds
        // before rounding to two decimals.
        val dValue = (now - appStartTime) / 1000.0
        Logger2.logDebugTagged("appStartTime", "appStartTime:---> $dValue")
        val map = LinkedHashMap<String, Any?>().apply {
            put("open_time", NumberFormatter.roundToTwoDecimals(dValue))
            put("is_first_open", appFirstStart)
        }
        trackSensorEvent(SensorEventType.AppStartTime, map)

        // Cleared only after the event is sent, so the first call reports is_first_open from the
        // stored flag and every later call reports false.
        AppPrefs.isAppFirstStart = false
    }

    //冷启动
    fun reportColdLauncherToBackup() {
        // TextUtils.isEmpty is true for null or "", so a missing service or an empty region skips
        // the report.
        if (TextUtils.isEmpty(userInfoService?.getRegion())) {
            Logger2.logError("reportColdLauncherToBackupEvent: userid is empty")
            return
        }

        val json = JSONObject().apply {
            // The cold-launch flag is AppConfig.featureEnabled as it reads at call time, sent
            // under the "AppBecomeActive" event name.
            put("isColdLaunch", AppConfig.featureEnabled)
        }

        Logger2.logError("reportColdLauncherToBackupEvent: ${json}")

        // Goes only to ReportManager, not to SensorsData.
        ReportManager.getInstance().trackEvent("AppBecomeActive", json)
    }

    /**
     * Sends an arbitrary map to ReportManager under the given name. An empty name or a null map
     * sends nothing, and the same null-removal rule applies as in trackSensorEvent.
     */
    fun reportDataToBackup(eventName: String, map: Map<String, Any?>?) {
        if (TextUtils.isEmpty(eventName)) {
            return
        }


        if (map == null) {
            return
        }

        val json = JSONObject().apply {
            map.forEach { (key, value) ->
                put(key, value)
            }
        }
        Logger2.logError("reportDataToBackupEvent: ${json}")
        // Logged and sent synchronously from the caller's thread, in the same order as the calls.
        ReportManager.getInstance().trackEvent(eventName, json)
    }

    /**
     * Hands the map to ReportManager as its common parameters instead of as an event. A null map
     * is ignored.
     */
    fun reportPublicParamsToBackup(map: Map<String, Any?>?) {
        if (map == null) {
            return
        }
        val json = JSONObject().apply {
            map.forEach { (key, value) ->
                put(key, value)
            }
        }
        Logger2.logError("reportDataToBackupPublicParamsEvent: ${json}")
        // putCommonParams is passed a new JSONObject on each call.
        ReportManager.getInstance().putCommonParams(json)
    }


    /**
     * Registers the map as SensorsData super properties, which the SDK attaches to events tracked
     * afterwards. A null map registers nothing.
     */
    fun registerSuperProperties2(map: Map<String, Any?>?) {
        if (map == null) {
            return
        }
        val json = JSONObject().apply {
            map.forEach { (key, value) ->
                put(key, value)
            }
        }
        // Any key already registered takes the value in this map; keys not in the map are left as
        // they were.
        SensorsDataAPI.sharedInstance().registerSuperProperties(json)
    }

    /**
     * Writes user profile properties that the SDK sets only once per key. A null map does nothing.
     */
    @Throws(JSONException::class)
    fun profileSetOnce2(map: Map<String, Any?>?) {
        if (map == null) {
            return
        }

        val json = JSONObject().apply {
            map.forEach { (key, value) ->
                put(key, value)
            }
        }
        // Declared to throw JSONException. Nothing in this method catches it, so a failing put
        // propagates to the caller.
        SensorsDataAPI.sharedInstance().profileSetOnce(json)
    }

    // Builds the properties object but does not send it anywhere
    @Throws(JSONException::class)
    fun buildJsonProperties(map: Map<String, Any?>?) {
        if (map == null) {
            return
        }

        val json = JSONObject().apply {
            map.forEach { (key, value) ->
                put(key, value)
            }
        }
    }

    /**
     * Writes user profile properties through SensorsData profileSet, overwriting earlier values,
     * unlike profileSetOnce2. A null map does nothing.
     */
    fun profileSet2(map: Map<String, Any?>?) {
        if (map == null) {
            return
        }
        val json = JSONObject().apply {
            map.forEach { (key, value) ->
                put(key, value)
            }
        }
        SensorsDataAPI.sharedInstance().profileSet(json)
    }

    /**
     * Logs the user in to SensorsData with optional login properties, then records the device id
     * on the profile. A null loginMap produces an empty properties object.
     */
    fun loginWithProperties(loginId: String, loginMap: Map<String, Any?>?) {
        val loginPropertiesJson = JSONObject().apply {
            loginMap?.forEach { (key, value) ->
                put(key, value)
            }
        }
        // Captured before login, because login changes distinctId. This records whether the user
        // was anonymous up to this call.
        val isAnonymousId =
            SensorsDataAPI.sharedInstance().distinctId == SensorsDataAPI.sharedInstance()
                .anonymousId

        // Skips everything when already logged in with this id, so repeated calls with the same id
        // neither re-login nor re-send the device id.
        if (SensorsDataAPI.sharedInstance().distinctId != loginId) {
            SensorsDataAPI.sharedInstance().login(loginId, loginPropertiesJson);
            SensorsDataAPI.sharedInstance().profileSet(
                "device_id",
                DeviceInfo.getDeviceId(AppContextHolder.appContext)
            );
            // Set only when switching from one logged-in id to another. For example, going from
            // anonymous to "u1" leaves it untouched, while going from "u1" to "u2" sets it true.
            if (!isAnonymousId) {
                AppPrefs.isDialogShown = true
            }
        }
    }


    /**
     * Maps a source-button label to a pull-up type for the ad-unlock events.
     */
    fun toPullupType(sourceButton: String): AdUnlockPagePullupType {
        // The three literal labels map to SMOOTH, SWITCH and AUTO_PLAY in order. Any other label,
        // including blank, also gives SMOOTH, the same as the first label.
        return when(sourceButton) {
            "切换剧集" -> {
                AdUnlockPagePullupType.SMOOTH
            }
            "点击剧集" -> {
                AdUnlockPagePullupType.SWITCH
            }
           "自动联播" -> {
                AdUnlockPagePullupType.AUTO_PLAY
           }
            else -> {
                AdUnlockPagePullupType.SMOOTH
            }
        }
    }


    /**
     * Only BANNER maps to its own page type; every other AdType, present or future, becomes
     * EXIT_RECOMMEND.
     */
    fun toAdUnlockPageType(adType: AdType): AdUnlockPageType {
        return when(adType) {
            AdType.BANNER -> {
                AdUnlockPageType.BANNER
            }
            else -> {
                AdUnlockPageType.EXIT_RECOMMEND
            }
        }
    }
}
