/*
 * Holds one book record together with one chapter's video details as an immutable value, with no
 * behaviour of its own.
 */
package com.melrotix.shotshort.home.model.bean

/**
 * Every property is a non-null val, so each must be given at construction; as a data class, its
 * equals, hashCode and copy cover all of them, including the three category lists and the several
 * video URL strings.
 */
data class Book(
    val belongChannel: String,
    val bookId: Int,
    val bookName: String,
    val category: String,
    val chapterId: Int,
    val chapterName: String,
    val chapterOrder: Int,
    val chapters: Int,
    val coverKey: String,
    val coverUrl: String,
    val fdUrl: String,
    val hdUrl: String,
    val introduce: String,
    val isCompleted: String,
    val isRecommend: Boolean,
    val isVipEpisode: Boolean,
    val ld264Url: String,
    val ld265Url: String,
    val ldUrl: String,
    val nextChapterId: Int,
    val onlineDate: String,
    val plot: String,
    val recommendIntro: String,
    val sd264Url: String,
    val sd265Url: String,
    val sdUrl: String,
    val seconds: Int,
    val startAgreeNum: String,
    val strategy: Int,
    val trailerCoverKey: String,
    val unlockMethod: String,
    val ups: String,
    val video1stCategory: List<String>,
    val video2ndCategory: List<String>,
    val video3rdCategory: List<String>,
    val videoLanguage: String
)
