/*
 * Declares the app's Room database over four entity tables and hands out one DAO per table. The
 * shared instance is built on first access by RoomDataBaseManagerInitializer. Kotlin's lazy is
 * synchronized by default, so every caller gets that same object.
 */
package com.melrotix.shotshort.common.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.melrotix.shotshort.common.database.dao.GoodsDetailDao
import com.melrotix.shotshort.common.database.dao.GoogleOrderDao
import com.melrotix.shotshort.common.database.dao.PayPurchaseTokenDao
import com.melrotix.shotshort.common.database.dao.WatchRecordDao
import com.melrotix.shotshort.common.database.entity.GoodsDetailInfo
import com.melrotix.shotshort.common.database.entity.GoogleOrderBean
import com.melrotix.shotshort.common.database.entity.PayPurchaseToken
import com.melrotix.shotshort.common.database.entity.WatchRecordBean

/**
 * Room checks the stored schema against these entities, so changing one needs a higher version and
 * a migration path registered in the initializer; exportSchema=false writes no schema file.
 */
@Database(entities = [GoogleOrderBean::class,PayPurchaseToken::class, WatchRecordBean::class, GoodsDetailInfo::class], version = 5, exportSchema = false)
abstract class RoomDataBaseManager : RoomDatabase() {

    companion object {
        /**
         * 数据库名称
         */
        const val DATABASE_NAME = "hshw_playet_db"

        /**
         * 单例实例
         */
        val instance : RoomDataBaseManager by lazy {  RoomDataBaseManagerInitializer() }
    }

    /**
     * 获取观看记录DAO
     */
    abstract fun getWatchRecordDao(): WatchRecordDao

    /**
     * 获取goods信息 dao
     */
    abstract fun getGoodsDetailDao(): GoodsDetailDao

    /**
     * google 支付信息 dao
     */
    abstract fun getGoogleOrderDao(): GoogleOrderDao
    /**
     * Room generates the body of each abstract DAO getter.
     */
    abstract fun getPayPurchaseTokenDao(): PayPurchaseTokenDao
}
