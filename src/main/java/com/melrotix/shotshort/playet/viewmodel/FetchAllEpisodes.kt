/*
 * Fetches a book's episodes in one suspend call by asking the repository for page 1 with a limit
 * of 100000.
 */
package com.melrotix.shotshort.playet.viewmodel

import com.melrotix.shotshort.playet.model.bean.EpisodeItemBean

internal suspend fun fetchAllEpisodes(
    bookId: Int,
    model: PlayletViewModel,
): List<EpisodeItemBean> {
    val map = HashMap<String, Any>()
    map["bookId"] = bookId
    map["page"] = 1
    map["limit"] = 100000
    return model.repository.getAllEpisodes(map)
}
