/*
 * Pairs a tag name with a mutable DiscoverItemData list; tagCellName defaults to empty.
 */
package com.melrotix.shotshort.home.model.bean

data class RankDetailBook(var tagName: String, var bookList: MutableList<DiscoverItemData>, var tagCellName: String="")
