/*
 * Fetches a book's chapter list and, when the list is not empty, fetches one chapter's detail and
 * writes it to the view model's playEpisodeDetail before returning the list, so callers get only
 * the list.
 */
package com.melrotix.shotshort.playet.viewmodel

import com.melrotix.shotshort.playet.model.bean.EpisodeItemBean
import java.util.HashMap

private class FetchEpisodeListWithDetail(
    private val bookId: Int,
    private val chapterId: Int,
    private val model: PlayletViewModel,
    private val isRecommend: Int,
    private val isCharge: Boolean
) {

    // Loads the chapter list, then the detail of the requested chapter (or the first one when none is given).
    suspend operator fun invoke(): List<EpisodeItemBean?>? {
        val list = model.repository.getEpisodeList(HashMap<String, Any>().apply {
            put("bookId", bookId)
            put("page", 1)
            // Page 1 with a very large limit asks for the whole list in one request.
            put("limit", 100000)
            if (chapterId != 0) {
                put("chapterId", chapterId)
            }
        })
        if (!list.isNullOrEmpty()) {
            val bean = list.first()
            // A chapterId of 0 means none was given; for example, bookId 5 with chapterId 0 and a
            // first item whose id is 12 fetches the detail for chapter 12.
            val id = if (chapterId == 0) bean?.id else chapterId
            val detail = model.repository.getEpisodeDetail(HashMap<String, Any>().apply {
                put("bookId", bookId)
                // id!! throws if chapterId is 0 and the first item or its id is null.
                put("chapterId", id!!)
                put("isRecommend", isRecommend)
                put("isPay", "0")
                put("isCharge", isCharge)
            })
            // Assigning LiveData.value requires the main thread, so this call depends on the
            // dispatcher its caller uses.
            model.playEpisodeDetail.value = detail
        }
        return list
    }
}
