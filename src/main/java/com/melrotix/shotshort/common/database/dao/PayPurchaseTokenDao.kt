/*
 * Room DAO for stored purchase tokens. An insert replaces a row whose primary key already exists,
 * and lookups and deletes match on the purchaseToken column.
 */
package com.melrotix.shotshort.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrotix.shotshort.common.database.entity.PayPurchaseToken

/**
 * 支付订单信息表
 */
@Dao
interface PayPurchaseTokenDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertToken(entity: PayPurchaseToken?)

    /**
     * Several rows may share one purchaseToken, so results come back as a list. A null argument
     * matches no row.
     */
    @Query("select * from PayPurchaseToken where purchaseToken=:purchaseToken")
    fun getTokensByToken(purchaseToken: String?="") : MutableList<PayPurchaseToken>?

    @Query("select * from PayPurchaseToken")
    fun getAllTokens() : MutableList<PayPurchaseToken>?

    @Query("delete from PayPurchaseToken where  purchaseToken=:purchaseToken")
    fun deleteTokenByToken(purchaseToken: String?="")
}
