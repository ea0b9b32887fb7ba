/*
 * Fetches home-screen data page by page: each method passes its page number to one
 * ConnectionService call, runs that call through the inherited requestData wrapper, and returns
 * only the response's data part, which is typed as nullable.
 */
package com.melrotix.shotshort.home.model

import com.melrotix.shotshort.common.base.ApiRequester
import com.melrotix.shotshort.home.model.bean.BookData
import com.melrotix.shotshort.home.model.bean.ConnectData
import com.melrotix.shotshort.home.model.bean.LikeData
import com.melrotix.shotshort.home.model.service.ConnectionService
import javax.inject.Inject

class HomeDataRepository @Inject constructor (
    val service: ConnectionService
): ApiRequester() {
    suspend fun getConnectData(page: Int): ConnectData?{
        return requestData { service.getConnection(page) }.data
    }
    /**
     * The history endpoint's result is what gets returned as the book list.
     */
    suspend fun getBooks(page: Int): List<BookData>?{
        return requestData { service.getHistory(page) }.data
    }
    suspend fun getLikes(page: Int): List<LikeData>?{
        return requestData { service.getMyLikeList(page) }.data
    }
}
