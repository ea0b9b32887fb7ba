package com.melrotix.shotshort.common.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 存放 google 订单
 */
@Entity(tableName = "GoogleOrderBean")
data class GoogleOrderBean(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    val userId: Int?,
    val storeId: String,
    @ColumnInfo(name = "productId") val goodsId: String,
    val source: Int,
    val bookId: Int?,
    val chapterId: Int?,
    val packageName: String?,
    val purchaseToken: String,
    val tempId: String?,
)
