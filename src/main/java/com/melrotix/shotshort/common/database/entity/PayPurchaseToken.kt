/*
 * Room table holding one purchase token per row, with its store, product, source, optional book
 * and chapter, and a subscription flag that defaults to false.
 */
package com.melrotix.shotshort.common.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The goodsId property is stored in a column named productId, and leaving id at 0 lets Room assign
 * a new key on insert.
 */
@Entity(tableName = "PayPurchaseToken")
data class PayPurchaseToken(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    val userId: String?,
    val storeId: String,
    @ColumnInfo(name = "productId") val goodsId: String,
    val source: Int,
    val bookId: Int?,
    val chapterId: Int?,
    val packageName: String?,
    val purchaseToken: String,
    val isSubscription: Boolean = false,
    val tempId: String?
)
