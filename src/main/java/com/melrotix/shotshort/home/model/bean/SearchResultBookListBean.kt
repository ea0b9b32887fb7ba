/*
 * Wraps a search response, where the JSON key list maps to one paged SearchBookListBean and
 * similarList to a flat list of books.
 */
package com.melrotix.shotshort.home.model.bean

import com.google.gson.annotations.SerializedName
import com.melrotix.shotshort.common.bean.BookData

data class SearchResultBookListBean(
    @SerializedName("list")
    val searchResultListBean: SearchBookListBean,
    @SerializedName("similarList")
    val searchSimilarList: List<BookData>
)
