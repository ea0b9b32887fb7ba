/*
 * Tests WatchRecordDao's insert, lookup, delete and paging against the one database both tests
 * share. Each test therefore empties the table first, so that its counts cover only its own rows.
 */
package com.melrotix.shotshort.common.database

import com.melrotix.shotshort.common.contract.IWatchRecordService
import com.melrotix.shotshort.common.database.entity.WatchRecordBean
import com.melrotix.shotshort.common.di.TestApp
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The watch-record store as the app uses it: the player writes through RoomDataBaseManager.instance's
 * WatchRecordDao, and Discover's "continue watching" card reads IWatchRecordService (from TheRouter).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class WatchRecordStoreTest {

    private val dao = RoomDataBaseManager.instance.getWatchRecordDao()

    /**
     * Builds a record whose chapter id is bookId * 100 + order, so record(101, 4, ...) gives
     * 10104. The time strings use a fixed-width form, so they sort in the same order as the times
     * they name.
     */
    private fun record(bookId: Int, order: Int, time: String) = WatchRecordBean(
        bookId, "Drama $bookId", bookId * 100 + order, order, "EP $order", null, time,
        "English", "Romance", "[\"Romance\"]", "[]", "[]"
    )

    @Test
    fun keepsTheLastRecordOfEachDramaAndReturnsTheLatestWatched() {
        dao.deleteAllWatchRecords()
        dao.insertWatchRecord(record(101, 1, "2024-05-01 10:00:00"))
        val last = record(101, 4, "2024-05-01 10:10:00")
        // Same bookId as the first insert: the later record replaces it, which is why the count
        // below is 2, not 3.
        dao.insertWatchRecord(last)
        dao.insertWatchRecord(record(102, 2, "2024-05-01 10:05:00"))

        assertEquals(last, dao.getWatchRecordById(101))
        assertEquals(2, dao.getAllWatchRecords()!!.size)
        // The service picks the record with the latest time, 10:10, over drama 102's 10:05.
        assertEquals(last, TheRouter.get(IWatchRecordService::class.java)!!.getLastWatchRecord())

        // Deleting returns the number of rows removed.
        assertEquals(1, dao.deleteWatchRecordById(101))
        assertNull(dao.getWatchRecordById(101))
        assertEquals(listOf(102), dao.getAllWatchRecords()!!.map { it.bookId })
    }

    @Test
    fun pagesRunDownTheNamedColumn() {
        dao.deleteAllWatchRecords()
        dao.insertWatchRecord(record(101, 1, "2024-05-01 10:05:00"))
        dao.insertWatchRecord(record(102, 1, "2024-05-01 10:00:00"))
        dao.insertWatchRecord(record(103, 1, "2024-05-01 10:10:00"))

        // Ordered by updateTime, newest first: 103 (10:10), 101 (10:05), then 102 (10:00). Offset
        // 2 with size 2 leaves only 102.
        assertEquals(listOf(103, 101), dao.getWatchRecordsPage("updateTime", 0, 2)!!.map { it.bookId })
        assertEquals(listOf(102), dao.getWatchRecordsPage("updateTime", 2, 2)!!.map { it.bookId })
    }
}
