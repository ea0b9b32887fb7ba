/*
 * Room DAO for watch history, keyed by bookId as the 1-to-2 migration builds the table. Inserting
 * a record for a book already stored replaces its row, so saving a newer chapter overwrites the
 * older one.
 */
package com.melrotix.shotshort.common.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrotix.shotshort.common.database.entity.WatchRecordBean

@Dao
interface WatchRecordDao {

    /**
     * 获取所有观看记录
     */
    @Query("select * from WatchRecordBean")
    fun getAllWatchRecords(): MutableList<WatchRecordBean>?

    /**
     * 分页查询观看记录
     * A column name can't be bound, so descColum picks its column in a case; rows run from the
     * highest value down, and an unknown name leaves the order unset.
     */
    @Query("select * from WatchRecordBean order by case :descColum "
        + "when 'bookId' then bookId when 'bookName' then bookName when 'chapterId' then chapterId "
        + "when 'chapterOrder' then chapterOrder when 'chapterName' then chapterName when 'coverUrl' then coverUrl "
        + "when 'updateTime' then updateTime when 'videoLanguage' then videoLanguage when 'belongChannel' then belongChannel "
        + "when 'video1stCategory' then video1stCategory when 'video2ndCategory' then video2ndCategory when 'video3rdCategory' then video3rdCategory "
        + "end desc limit :limitStart,:limitEnd")
    /**
     * SQLite reads LIMIT a,b as skip a rows, then return at most b, so limitEnd is a row count and
     * not an end index. For example, limitStart=20 and limitEnd=10 return the 21st to 30th rows. A
     * null descColum matches no WHEN, which leaves the order unset.
     */
    fun getWatchRecordsPage(descColum: String?,limitStart:Int,limitEnd:Int): MutableList<WatchRecordBean>?

    /**
     * 根据id删除观看记录
     */
    @Query("delete  from WatchRecordBean where bookId=:bookId")
    fun deleteWatchRecordById(bookId: Int) : Int

    /**
     *  根据id查询观看记录
     */
    @Query("select * from WatchRecordBean where bookId=:bookId")
    fun getWatchRecordById(bookId: Int) : WatchRecordBean?

    @Query("delete from WatchRecordBean")
    fun deleteAllWatchRecords()
    /**
     * 插入/更新观看记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWatchRecord(watchRecord: WatchRecordBean?)

    /**
     * 删除观看记录
     */
    @Delete
    fun deleteWatchRecord(watchRecord: WatchRecordBean)
}
