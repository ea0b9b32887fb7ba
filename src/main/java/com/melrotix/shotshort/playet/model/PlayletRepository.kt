/*
 * Gathers the short-drama player's data access in one injected class. Network calls go through
 * ZalriNexService inside the inherited requestData, and each returns only the response's data
 * field, so callers get a nullable payload. Watch-record calls go straight to the Room
 * watch-record DAO singleton and block the calling thread. The class keeps no state besides the
 * injected service.
 */
package com.melrotix.shotshort.playet.model

import com.melrotix.shotshort.common.base.ApiRequester
import com.melrotix.shotshort.common.database.RoomDataBaseManager
import com.melrotix.shotshort.common.database.entity.WatchRecordBean
import com.melrotix.shotshort.playet.model.bean.ChargeProductData
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playet.model.bean.EpisodeItemBean
import com.melrotix.shotshort.playet.model.bean.NextRecommendDrama
import com.melrotix.shotshort.playet.model.service.ZalriNexService

import javax.inject.Inject

/**
 * 仓库负责从网络、本地数据库等不同来源获取数据。
 */
class PlayletRepository @Inject constructor(private val service: ZalriNexService) :
    ApiRequester() {

    /**
     * Turns the presence of a stored record into a count. For example, a saved record for book 42
     * gives 1, and no record gives 0.
     */
    fun getRecordCount(bookId: Int): Int =
        if (RoomDataBaseManager.instance.getWatchRecordDao().getWatchRecordById(bookId) != null) 1 else 0

    /**
     * Blocking database delete of the book's watch record, like getRecordCount.
     */
    fun deleteWatchRecord(bookId: Int): Int = RoomDataBaseManager.instance.getWatchRecordDao().deleteWatchRecordById(bookId)

    suspend fun loadExitRecommend(): ArrayList<EpisodeDetailBean>? {
        return requestData { service.exitRecommend() }.data
    }

    /**
     * The params map is shallow-copied, so later changes the caller makes to its own map do not
     * reach the map handed to the service.
     */
    suspend fun loadChapterDetail(params: HashMap<String, Any>): EpisodeDetailBean? {
        return requestData {
            service.getChapterDetail(HashMap(params))
        }.data
    }

    /**
     * Sends exactly the same request as loadChapterDetail, including the copy of params.
     */
    suspend fun reloadChapterDetail(params: HashMap<String, Any>): EpisodeDetailBean? {
        return requestData {
            service.getChapterDetail(HashMap(params))
        }.data
    }

    suspend fun loadChapterList(params: HashMap<String, Any>): List<EpisodeItemBean>? {
        return requestData {
            service.getChapterList(HashMap(params))
        }.data
    }

    suspend fun loadChargeProduct(): ChargeProductData? {
        return requestData { service.getChargeProduct() }.data
    }

    suspend fun loadLimitChargeProduct(): ChargeProductData? {
        return requestData { service.getLimitChargeProduct() }.data
    }

    /**
     * Uses the same DAO lookup as getRecordCount but returns the record itself, or null when the
     * book has none.
     */
    fun getWatchRecord(bookId: Int): WatchRecordBean? {
        return RoomDataBaseManager.instance.getWatchRecordDao()
            .getWatchRecordById(bookId)
    }

    suspend fun loadNextRecommend(bookId: String): NextRecommendDrama? {
        return requestData {
            service.getRecommendEnd(bookId)
        }.data
    }

    suspend fun preloadChapterList(params: HashMap<String, Any>): List<EpisodeItemBean>? {
        return requestData {
            service.preloadChapterList(HashMap(params))
        }.data
    }

    /**
     * Unlike the chapter calls, params is passed to the service without copying.
     */
    suspend fun refreshCollectStatus(params: Map<String, Any>): Boolean? {
        return requestData { service.refreshCollectStatus(params) }.data
    }

    suspend fun refreshLikeStatus(params: Map<String, Any>): Boolean? {
        return requestData{ service.refreshLikeStatus(params) }.data
    }

    suspend fun reportReadMember(params: Map<String, Any>): Any? {
        return requestData { service.reportReadMember(params) }.data
    }

    suspend fun reportTaskChapter(
        bookId: Int, chapterId: Int, duration: Long
    ): Any? {
        return requestData { service.reportTaskChapter(bookId, chapterId, duration) }.data
    }
    /**
     * Returns the chapter items that the service reports back for this unlock request.
     */
    suspend fun unlockChapters(
        bookId: Int,
        chapterId: Int,
        chapterOrder: Int,
        skuAdId: Int
    ): List<EpisodeItemBean>? {
        return requestData {
            service.unlockChapters(bookId, chapterId, chapterOrder, skuAdId)
        }.data
    }

    /**
     * The flag is passed to the service as a String, not a Boolean.
     */
    suspend fun updateAutoLock(isAuo: String): Any? {
        return requestData {
            service.updateAutoLock(isAuo)
        }.data
    }

    suspend fun uploadVideoDuration(params: Map<String, Any>): Any? {
        return requestData {
            service.uploadVideoDuration(params)
        }.data
    }

}
