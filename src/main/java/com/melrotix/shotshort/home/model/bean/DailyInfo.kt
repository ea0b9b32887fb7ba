/*
 * Immutable daily summary: progress is a String, while status and the counts are Ints.
 */
package com.melrotix.shotshort.home.model.bean

data class DailyInfo(
    val progress: String,
    val status: Int,
    val taskCount: Int,
    val total: Int,
    val totalDailyCoins: Int
)
