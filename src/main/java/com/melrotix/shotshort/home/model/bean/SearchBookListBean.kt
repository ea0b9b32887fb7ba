/*
 * Holds one page of book search results: the page's books plus paging counters, page links and
 * URLs for neighbouring pages.
 */
package com.melrotix.shotshort.home.model.bean

import com.google.gson.annotations.SerializedName
import com.melrotix.shotshort.common.bean.BookData

/**
 * Gson fills bookList from the JSON key data, and prevPageUrl is typed Any, so its shape stays
 * open.
 */
data class SearchBookListBean(
    val currentPage: Int,
    @SerializedName("data")
    val bookList: List<BookData>,
    val firstPageUrl: String,
    val from: Int,
    val lastPage: Int,
    val lastPageUrl: String,
    val links: List<Link>,
    val nextPageUrl: String,
    val path: String,
    val perPage: Int,
    val prevPageUrl: Any,
    val to: Int,
    val total: Int
)
