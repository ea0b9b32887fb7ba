/*
 * Declares the Retrofit endpoints for the user's collection, watch history and liked list. Each is
 * a suspend call that takes a page number and returns the server's ResponseData wrapper around its
 * list type.
 */
package com.melrotix.shotshort.home.model.service

import com.melrotix.shotshort.common.model.ResponseData
import com.melrotix.shotshort.home.model.bean.BookData
import com.melrotix.shotshort.home.model.bean.ConnectData
import com.melrotix.shotshort.home.model.bean.LikeData

import retrofit2.http.GET
import retrofit2.http.Query

interface ConnectionService {

    /**
     * limit defaults to Int.MAX_VALUE, so a caller that passes only page asks for the whole list
     * in one request.
     */
    @GET("app/language/recommend/collection")
    suspend fun getConnection(
        @Query("page") page: Int,
        @Query("limit") limit: Int = Int.MAX_VALUE,
    ): ResponseData<ConnectData>

    @GET("/app/language/recommend/history")
    suspend fun getHistory(
        @Query("page") page: Int,
        @Query("limit") limit: Int = Int.MAX_VALUE
    ): ResponseData<List<BookData>>

    @GET("/app/user/like")
    suspend fun getMyLikeList(
        @Query("page") page: Int,
        @Query("limit") limit: Int = Int.MAX_VALUE
    ): ResponseData<List<LikeData>>

}
