/*
 * Holds one followed book's details as immutable values; every property has a default, so Follow()
 * can be built with no arguments.
 */
package com.melrotix.shotshort.home.model.bean

data class Follow(
    val bookId: Int = 0,
    val bookName: String = "",
    val chapterId: Int = 0,
    val chapters: Int = 0,
    val coverUrl: String = "",
    val introduce: String = "",
    val isCompleted: String = "",
    val recommendIntro: String = "",
    val seconds: Int = 0,
    val chapterOrder: Int = 0
)
