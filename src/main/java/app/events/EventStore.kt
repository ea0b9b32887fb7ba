/*
 * Stores JSON objects as timestamped rows in a table named after the instance, through one
 * EventDbHelper created with its table at construction. Callers read with getBatch, then pass its
 * lastId to deleteUpTo.
 */
package app.events

import android.content.Context
import org.json.JSONObject

class EventStore(private val instanceName: String, var context: Context) {

    var helper: EventDbHelper? = null

    init {
        ensureHelper()
    }

    private fun ensureHelper() {
        if (helper == null) {
            helper = EventDbHelper(instanceName, context)
            helper!!.createTableIfMissing()
        }
    }

    fun reserve(data: JSONObject) {}

    fun insert(data: JSONObject): Long {
        val event = EventRecord().apply {
            timeStamp = System.currentTimeMillis()
            this.data = data.toString()
        }
        return helper!!.insertEvent(event)
    }

    fun clear() {
        helper!!.clearTable()
    }

    fun deleteUpTo(id: Long): Int {
        return helper!!.deleteUpTo(id)
    }

    /**
     * Returns -1 for an empty list, so deleteUpTo then removes nothing, as _id values start at 1.
     */
    fun lastId(events: List<EventRecord>): Long =
        if (events.isNotEmpty()) events[events.size - 1].id else -1

    fun getAll(): List<EventRecord> = helper!!.getAll()

    fun getBatch(limit: Int): List<EventRecord> = helper!!.getBatch(limit)
}
