package com.melrotix.shotshort.common.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 商品数据库
 */
@Entity(tableName = "goodsDetailInfo")
class GoodsDetailInfo(@PrimaryKey var goodsId: String = "", var countryCode: String = "", var price: String = "")
