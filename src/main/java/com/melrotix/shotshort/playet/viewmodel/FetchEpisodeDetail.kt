/*
 * Suspending call object that puts the book, chapter and payment flags into a request map and
 * returns the detail bean, or null, from the view model's repository through getEpisodeDetail.
 */
package com.melrotix.shotshort.playet.viewmodel

import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import java.util.HashMap

private class FetchEpisodeDetail(
    private val bookId: Int,
    private val chapterId: Int,
    private val isPay: String,
    private val isCharge: Boolean,
    private val model: PlayletViewModel
) {

    suspend operator fun invoke(): EpisodeDetailBean? {
        return model.repository.getEpisodeDetail(HashMap<String, Any>().apply {
            put("bookId", bookId)
            put("chapterId", chapterId)
            // isRecommend is always 0 here, while FetchEpisodeListWithDetail passes its own value.
            put("isRecommend", 0)
            put("isPay", isPay)
            put("isCharge", isCharge)
        })
    }
}
