/*
 * Room DAO storing a price and country code per goodsId. Inserting an existing goodsId replaces
 * the stored row, and a lookup returns null when no row matches.
 */
package com.melrotix.shotshort.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrotix.shotshort.common.database.entity.GoodsDetailInfo

/**
 * 支付商品详情信息表
 */
@Dao
interface GoodsDetailDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGoodsDetail(goodsDetailInfo: GoodsDetailInfo)

    @Query("select * from goodsDetailInfo where goodsId=:goodsId")
    fun getGoodsDetail(goodsId: String):GoodsDetailInfo?
}
