/*
 * Exposes ShortRecommendService calls as suspend functions, and each wraps its call in
 * ApiRequester's requestData and returns only the response's data field, so callers never handle
 * the wrapper object.
 */
package com.melrotix.shotshort.recommend.model

import com.melrotix.shotshort.common.base.ApiRequester
import com.melrotix.shotshort.common.model.VideoChargeDetailBean
import com.melrotix.shotshort.recommend.model.bean.EpisodeBean
import com.melrotix.shotshort.recommend.model.service.ShortRecommendService
import javax.inject.Inject

class ShortRecommendRepository @Inject constructor(
    private val service: ShortRecommendService,
) : ApiRequester() {
    suspend fun getChapterDetail(params: HashMap<String, Any>): VideoChargeDetailBean? {
        return (requestData { service.getChapterDetail(params) }).data
    }

    /**
     * Passes bookId, chapterId and duration straight to the service, and the result comes back
     * untyped as Any?.
     */
    suspend fun reportTaskChapter(bookId: Int, chapterId: Int, duration: Long): Any? {
        return (requestData { service.reportTaskChapter(bookId, chapterId, duration) }).data
    }

    suspend fun getEpisodes(page: Int): List<EpisodeBean>? {
        // The service's second parameter keeps its default value
        return (requestData { service.shortList(page) }).data
    }
}
