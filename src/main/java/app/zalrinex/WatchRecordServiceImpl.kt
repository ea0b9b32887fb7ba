/*
 * Serves watch records from the watch-record DAO of the shared Room database manager.
 * getLastWatchRecord sorts every record in place so that the latest updateTime comes last, then
 * returns that one. clearWatchRecord deletes all the rows.
 */
package app.zalrinex

import com.melrotix.shotshort.common.contract.IWatchRecordService
import com.melrotix.shotshort.common.database.RoomDataBaseManager
import com.melrotix.shotshort.common.database.entity.WatchRecordBean
import java.text.SimpleDateFormat

class WatchRecordServiceImpl : IWatchRecordService {

    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Null records sort first. Other records compare by updateTime parsed with dateFormat, and a
     * string that does not match the pattern throws ParseException, which the catch below does not
     * handle.
     */
    private fun compareUpdateTime(bean1: WatchRecordBean?, bean2: WatchRecordBean?): Int {
        when {
            bean1 == null && bean2 == null -> return 0
            bean1 == null -> return -1
            bean2 == null -> return 1
            else -> {
                val bean1UpdateTime = bean1.updateTime
                val bean2UpdateTime = bean2.updateTime
                val bean1Date = dateFormat.parse(bean1UpdateTime)
                val bean2date = dateFormat.parse(bean2UpdateTime)
                // Only the sign of the Long gap is kept, since casting it to Int could overflow. A
                // record two seconds newer gives 2000, which returns 1.
                val timeDiff = bean1Date.time - bean2date.time
                if (timeDiff > 0) {
                    return 1
                }
                if (timeDiff == 0L) {
                    return 0
                }
                return -1
            }
        }
    }

    override fun getLastWatchRecord(): WatchRecordBean? {
        try {
            val list = RoomDataBaseManager.instance.getWatchRecordDao().getAllWatchRecords()
            if (!list.isNullOrEmpty()) {
                // The sort is stable, so when two records share the newest time, the one the DAO
                // listed later is returned.
                list?.sortWith { e1, e2 ->
                    compareUpdateTime(e1, e2)
                }
                return list.last()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return null
    }

    override fun clearWatchRecord() {
        RoomDataBaseManager.instance.getWatchRecordDao().deleteAllWatchRecords()
    }
}
