/*
 * Room DAO for saved Google order rows, which are read and deleted by purchase token.
 */
package com.melrotix.shotshort.common.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrotix.shotshort.common.database.entity.GoogleOrderBean

@Dao
interface GoogleOrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrder(googleOrderBean: GoogleOrderBean?)

    /**
     * A null token binds as SQL NULL, which equals nothing, so no rows match. Room returns an
     * empty list rather than null when nothing matches.
     */
    @Query("select * from GoogleOrderBean where purchaseToken=:purchaseToken")
    fun getOrdersByToken(purchaseToken: String?):MutableList<GoogleOrderBean>?

    @Query("select * from GoogleOrderBean")
    fun getAllOrders():MutableList<GoogleOrderBean>?

    @Delete
    fun deleteOrder(googleOrderBean: GoogleOrderBean?)

    @Query("delete from GoogleOrderBean where purchaseToken=:token")
    fun deleteOrderByToken(token:String?="")
}
