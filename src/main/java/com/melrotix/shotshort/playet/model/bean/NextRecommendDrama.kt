package com.melrotix.shotshort.playet.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 下一部推荐的剧目信息（bookId + chapterId）
 */
data class NextRecommendDrama(
    @SerializedName("bookId")
    var bookId: Int = 0,

    @SerializedName("chapterId")
    var chapterId: Int = 0
)
