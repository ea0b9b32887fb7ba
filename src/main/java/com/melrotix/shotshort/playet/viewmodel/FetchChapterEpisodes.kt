/*
 * Fetches a book's episodes for a given chapter order, sending the book id, the chapter order and
 * a show limit of 10 to the repository and returning its list unchanged.
 */
package com.melrotix.shotshort.playet.viewmodel

import com.melrotix.shotshort.playet.model.bean.EpisodeItemBean

internal suspend fun fetchChapterEpisodes(
    bookId: Int,
    chapterOrder: Int,
    model: PlayletViewModel,
): List<EpisodeItemBean> {
    val map = HashMap<String, Any>()
    map["bookId"] = bookId
    map["chapterOrder"] = chapterOrder
    map["showLimit"] = 10
    val episodes = model.repository.getChapterEpisodes(map)
    return episodes
}
