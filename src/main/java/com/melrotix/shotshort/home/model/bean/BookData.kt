/*
 * Holds one book or drama record. Every property has a default, so BookData() can be built with no
 * arguments, and a partial source sets only the fields it supplies. Numeric fields default to 0,
 * strings to "" and the video category lists to empty lists.
 */
package com.melrotix.shotshort.home.model.bean

/**
 * ups is the only var. Because it is a constructor property, it takes part in equals and hashCode,
 * so changing it alters a stored instance's hash and equality.
 */
data class BookData(
   val authorId: String = "",
   val bookId: Int = 0,
   val bookName: String = "",
   val bookSource: Int = 0,
   val category: String = "",
   val category2: String = "",
   val channel: Int = 0,
   val chapterId: Int = 0,
   val chapterName: String = "",
   val chapterOrder: Int = 0,
   val chapters: Int = 0,
   val coverKey: String = "",
   val coverUrl: String = "",
   val createdAt: String = "",
   val dramaType: Int = 0,
   val imageKey: String = "",
   val isCompleted: Int = 0,
   val languagesId: Int = 0,
   val personRelation: String = "",
   val plot: String = "",
   val progress: Int = 0,
   val recommendIntro: String = "",
   val refreshedAt: String = "",
   val role: String = "",
   val seconds: Int = 0,
   val source: String = "",
   val sourceDetail: String = "",
   val startAgreeNum: String = "",
   val startCollectNum: Int = 0,
   val status: Int = 0,
   val style: String = "",
   val time: String = "",
   val totalAgreeNum: Int = 0,
   val totalCollectNum: Int = 0,
   val updatedAt: String = "",
   val vipChapters: Int = 0,
   val weight: Int = 0,

   var ups: String = "",

   val videoLanguage: String = "",  // 视频-语言
   val belongChannel: String = "",  // 视频-所属频道
   val video1stCategory: List<String> = emptyList(),   // 视频-一级分类
   val video2ndCategory: List<String> = emptyList(),   // 视频-二级分类
   val video3rdCategory: List<String> = emptyList(),   // 视频-三级分类
   val labelStr: List<String> = emptyList(),
)
