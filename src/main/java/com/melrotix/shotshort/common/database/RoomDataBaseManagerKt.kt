/*
 * Holds the schema migrations for RoomDataBaseManager as private objects, each exposed through a
 * public getter that the initializer passes to the builder. SQLite's ALTER TABLE cannot change
 * keys or column constraints. Table rebuilds therefore follow a create, copy, drop, rename
 * sequence, while added columns use plain ALTER TABLE. JvmName gives the Java facade class the
 * name RoomDataBaseManagerKt instead of the default RoomDataBaseManagerKtKt.
 */
@file:JvmName("RoomDataBaseManagerKt")

package com.melrotix.shotshort.common.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * rebuild record bean table
 */
private val MIGRATION_1_2 = object : Migration(1, 2) {
    // Rebuilds WatchRecordBean with bookId as primary key, leaving one row per book. If old rows
    // share a bookId, or hold null in chapterName or updateTime, the copy breaks the new
    // constraints and the migration throws. The drop must come before the rename, which needs the
    // name to be free.
    override fun migrate(database: SupportSQLiteDatabase) {
        // 重建表结构
        database.execSQL("CREATE TABLE new_WatchRecordBean (bookId INTEGER NOT NULL, bookName TEXT, chapterId INTEGER NOT NULL, chapterOrder INTEGER, chapterName TEXT NOT NULL, coverUrl TEXT, updateTime TEXT NOT NULL, PRIMARY KEY(bookId))")

        // 迁移数据（从旧表到新表）
        database.execSQL("INSERT INTO new_WatchRecordBean (bookId, bookName, chapterId, chapterOrder, chapterName, coverUrl, updateTime) SELECT bookId, bookName, chapterId, chapterOrder, chapterName, coverUrl, updateTime FROM WatchRecordBean")

        // 删除旧表
        database.execSQL("DROP TABLE WatchRecordBean")

        // 重命名新表
        database.execSQL("ALTER TABLE new_WatchRecordBean RENAME TO WatchRecordBean")
    }
}


/**
 * update record bean table - video properties
 * 1. videoLanguage :视屏语言
 * 2. belongChannel :所属渠道
 * 3. video1stCategory :一级分类
 * 4. video2ndCategory :二级分类
 * 5. video3rdCategory :三级分类
 */
private val MIGRATION_2_3 = object : Migration(2, 3) {
    // SQLite accepts a NOT NULL column in ADD COLUMN only when a non-null default is given, and
    // existing rows receive that default.
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE WatchRecordBean ADD COLUMN videoLanguage TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE WatchRecordBean ADD COLUMN belongChannel TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE WatchRecordBean ADD COLUMN video1stCategory TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE WatchRecordBean ADD COLUMN video2ndCategory TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE WatchRecordBean ADD COLUMN video3rdCategory TEXT NOT NULL DEFAULT ''")
    }
}

/**
 * Adds the goods detail table keyed by goodsId, which GoodsDetailDao reads and writes.
 */
private val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""
            CREATE TABLE goodsDetailInfo (
                goodsId TEXT PRIMARY KEY NOT NULL,
                countryCode TEXT NOT NULL,
                price TEXT NOT NULL
            );
        """.trimIndent())
    }
}

private val MIGRATION_3_4_PAY_TOKEN = object : Migration(3, 4) {
    // Recreates PayPurchaseToken with an autoincrement id and copies every column across. The copy
    // must finish before the old table is dropped, and the rename can only follow the drop.
    override fun migrate(database: SupportSQLiteDatabase) {
        // 1. 创建新表
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `PayPurchaseToken_new` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                `userId` TEXT,
                `storeId` TEXT NOT NULL,
                `productId` TEXT NOT NULL,
                `source` INTEGER NOT NULL,
                `bookId` INTEGER,
                `chapterId` INTEGER,
                `packageName` TEXT,
                `purchaseToken` TEXT NOT NULL,
                `isSubscription` INTEGER NOT NULL,
                `tempId` TEXT
            )
        """.trimIndent())

        // 2. 迁移数据
        database.execSQL("""
            INSERT INTO `PayPurchaseToken_new` (
                `id`, `userId`, `storeId`, `productId`, `source`, `bookId`, `chapterId`, `packageName`, `purchaseToken`, `isSubscription`, `tempId`
            ) SELECT
                `id`, `userId`, `storeId`, `productId`, `source`, `bookId`, `chapterId`, `packageName`, `purchaseToken`, `isSubscription`, `tempId`
            FROM `PayPurchaseToken`
        """.trimIndent())

        // 3. 替换旧表
        database.execSQL("DROP TABLE `PayPurchaseToken`")
        database.execSQL("ALTER TABLE `PayPurchaseToken_new` RENAME TO `PayPurchaseToken`")
    }
}

/**
 * These accessors let the initializer in another file reach the private migration objects,
 * returning the same object on every call.
 */
fun getMigration1To2(): Migration {
    return MIGRATION_1_2
}
fun getMigration2To3(): Migration {
    return MIGRATION_2_3
}
fun getMigration3To4(): Migration {
    return MIGRATION_3_4
}

fun getMigration3To4PayToken(): Migration {
    return MIGRATION_3_4_PAY_TOKEN
}
