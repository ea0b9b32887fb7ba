package com.melrotix.shotshort.common.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// 观看记录, 本地存储
@Entity(tableName = "WatchRecordBean")
data class WatchRecordBean(

    @PrimaryKey var bookId: Int, // 电影ID

    val bookName: String?, // 电影名

    val chapterId: Int, // 集数ID

    val chapterOrder: Int?, // 集数序号

    val chapterName: String, // '集数名'

    val coverUrl: String?, // 封面

    val updateTime: String,

    var videoLanguage: String = "", // 语言

    var belongChannel: String = "", // 频道

    var video1stCategory: String = "", // 1⃣️ 分类

    var video2ndCategory: String = "", // 2⃣️ 分类

    var video3rdCategory: String = "", // 3⃣️ 分类

)
