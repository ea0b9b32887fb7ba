package com.melrotix.shotshort.common.model

// === 定义数据模型 (DTO) ===
data class AdVideoInfo(
    val video_id: String = "",
    val video_name: String = "",
    val episode_num: Int = 0,
    val belong_channel: String = "",

    val video_1st_category: List<String> = emptyList(),
    val video_2nd_category: List<String> = emptyList(),
    val video_3rd_category: List<String> = emptyList(),
)
