/*
 * Immutable holder for one record: coin counts, prices, icons, store and cycle fields, and
 * timestamps kept as strings.
 */
package com.melrotix.shotshort.home.model.bean

/**
 * Equality, hashing, toString and copy use all properties, including dailyCoinsConfig, which as
 * Any takes any non-null value.
 */
data class SubGood(
    val appType: Int,
    val coins: Int,
    val createdAt: String,
    val dailyCoinsConfig: Any,
    val dayNum: Int,
    val fromChannel: Int,
    val giving: Int,
    val icon1: String,
    val icon2: String,
    val id: Int,
    val isDailyConfig: Int,
    val isPop: Int,
    val name: String,
    val originalPrice: String,
    val packageId: Int,
    val price: Int,
    val prompt: String,
    val remarks: String,
    val rightsType: Int,
    val status: Int,
    val storeId: String,
    val subscribeCycle: Int,
    val type: Int,
    val updatedAt: String
)
