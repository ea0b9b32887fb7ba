/*
 * Holds one discover-page section with its books and tagged books, stamped with a load time that
 * decides whether its URLs are stale.
 */
package com.melrotix.shotshort.home.model.bean

data class DiscoverData(
    val bookList: List<DiscoverItemData> = emptyList(),
    val tagBookList: List<RankDetailBook> = emptyList(),
    var cellName: String = "",
    val style: Int = 0,
    val title: String = "",
    var loadTime: Long = System.currentTimeMillis()
) {
    /**
     * 检查 URL 是否过期
     * 加载超过 29 分钟（1740秒）即视为过期
     */
    fun isUrlExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - loadTime
        // The limit is 29 * 60 * 1000 = 1,740,000 ms, so a section loaded 30 minutes ago
        // (1,800,000 ms) counts as expired, while one loaded exactly 29 minutes ago does not,
        // since the test is strict.
        return elapsedTime > 29 * 60 * 1000
    }
}
