/*
 * Carries one liked book's details as immutable values with defaults, so LikeData() needs no
 * arguments.
 */
package com.melrotix.shotshort.home.model.bean

/**
 * ups and isCompleted are Strings, not numbers or Booleans, and the three category lists start
 * empty rather than null.
 */
data class LikeData(
    val bookId: Int = 0,
    val bookName: String = "",
    val chapterOrder: Int = 0,
    val chapterId: Int = 0,
    val chapters: Int = 0,
    val coverUrl: String = "",
    val introduce: String = "",
    val isCompleted: String = "",
    val recommendIntro: String = "",
    val ups: String = "",
    val seconds: Int = 0,
    val videoLanguage: String ="",
    val belongChannel: String="",
    val video1stCategory: List<String> = emptyList(),
    val video2ndCategory: List<String> = emptyList(),
    val video3rdCategory: List<String> = emptyList()
)
