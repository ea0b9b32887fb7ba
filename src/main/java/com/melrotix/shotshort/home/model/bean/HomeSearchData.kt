/*
 * Mutable holder: defaultBook may be null, popularBookList defaults to an empty ArrayList, and
 * trendingBookList must be passed in.
 */
package com.melrotix.shotshort.home.model.bean

import com.melrotix.shotshort.common.bean.BookData

data class HomeSearchData(var defaultBook: BookData?,
                          var popularBookList: List<BookData> = arrayListOf(),
                          var trendingBookList: SearchBookListBean)
