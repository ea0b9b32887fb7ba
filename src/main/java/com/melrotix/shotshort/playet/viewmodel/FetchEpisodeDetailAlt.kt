/*
 * Suspending call object that builds the same request map as FetchEpisodeDetail but asks the view
 * model's repository through loadEpisodeDetail, returning the bean or null.
 */
package com.melrotix.shotshort.playet.viewmodel

import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import java.util.HashMap

private class FetchEpisodeDetailAlt(
    private val bookId: Int,
    private val chapterId: Int,
    private val isPay: String,
    private val isCharge: Boolean,
    private val model: PlayletViewModel
) {

    suspend operator fun invoke(): EpisodeDetailBean? {
        // Only the repository method differs from FetchEpisodeDetail; the keys and values sent are
        // identical.
        return model.repository.loadEpisodeDetail(HashMap<String, Any>().apply {
            put("bookId", bookId)
            put("chapterId", chapterId)
            put("isRecommend", 0)
            put("isPay", isPay)
            put("isCharge", isCharge)
        })
    }
}
