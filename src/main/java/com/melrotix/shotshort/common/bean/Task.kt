/*
 * Holds one task record: its ad, coin and redirect fields plus nested TaskContent text, parcelled
 * through Parcelize so it can travel in Android Bundles.
 */
package com.melrotix.shotshort.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only redirectPage and redirectUrl are var, so they can change after construction; redirectUrl
 * has a default and may be omitted.
 */
@Parcelize
data class Task(
    val adId: Int,
    val adNum: Int,
    val coin: Int,
    val completions: Int,
    val createdAt: String,
    val description: String,
    val id: Int,
    val mediationId: String,
    val merchantId: Int,
    val metrics: Int,
    val popType: Int,
    var redirectPage: Int,
    var redirectUrl: String = "",
    val ruleType: Int,
    val sort: Int,
    val status: Int,
    val text: TaskContent,
    val title: String,
    val totalAdsCoins: Int,
    val type: Int,
    val updatedAt: String,
) : Parcelable
