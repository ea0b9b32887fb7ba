/*
 * Keeps event rows in one SQLite table per instance, each with a text payload, a timestamp and an
 * autoincrement _id. Every instance opens the same database file under its own table name, so
 * later tables come from createTableIfMissing, not onCreate. Reads run oldest first by _id.
 */
package app.events

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.provider.BaseColumns

/**
 * The table name is spliced directly into SQL text, so it must be a valid SQLite identifier.
 */
class EventDbHelper(private val tableName: String, context: Context?) : SQLiteOpenHelper(
    context,
    EventConstants.DB_NAME,
    null,
    EventConstants.DB_VERSION
) {

    private val createSql =
        "CREATE TABLE $tableName (_id INTEGER PRIMARY KEY AUTOINCREMENT, ${EventConstants.DATA_COLUMN} TEXT NOT NULL, ${EventConstants.TIME_STAMP_COLUMN} INTEGER NOT NULL);"

    /**
     * Runs only when the database file is first created, so it only builds the table of the
     * instance that opened it first.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(createSql)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // No op
    }

    /**
     * Opening writableDatabase here may itself trigger onCreate, after which the sqlite_master
     * check finds the table and skips a second CREATE.
     */
    fun createTableIfMissing() {
        val db = writableDatabase
        if (!tableExists(db, tableName)) {
            db.execSQL(createSql)
        }
    }

    fun clearTable() {
        writableDatabase.delete(tableName, null, null)
    }

    /** Deletes events with _id <= id; returns rows deleted */
    fun deleteUpTo(id: Long): Int {
        val db = writableDatabase
        // Because reads ascend by _id, passing a batch's last id removes that batch and any older
        // rows.
        return db.delete(tableName, "_id <= ?", arrayOf(id.toString()))
    }

    fun insertEvent(event: EventRecord): Long {
        val db = writableDatabase
        val values = ContentValues().apply {
            put(EventConstants.DATA_COLUMN, event.data)
            put(EventConstants.TIME_STAMP_COLUMN, event.timeStamp)
        }
        return db.insert(tableName, null, values)
    }

    fun insertEvents(events: List<EventRecord>) {
        val db = writableDatabase
        // One transaction for the whole list: if any insert throws, endTransaction without
        // setTransactionSuccessful rolls back all rows of the call.
        db.beginTransaction()
        try {
            for (event in events) {
                val values = ContentValues().apply {
                    put(EventConstants.DATA_COLUMN, event.data)
                    put(EventConstants.TIME_STAMP_COLUMN, event.timeStamp)
                }
                db.insert(tableName, null, values)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun getAll(): List<EventRecord> {
        val cursor = readableDatabase.query(tableName, null, null, null, null, null, "_id ASC")
        return readEvents(cursor)
    }

    fun getBatch(limit: Int): List<EventRecord> {
        val cursor = readableDatabase.query(
            tableName, null, null, null, null, null, "_id ASC", limit.toString()
        )
        return readEvents(cursor)
    }

    private fun tableExists(db: SQLiteDatabase, name: String): Boolean {
        val cursor = db.rawQuery(
            "SELECT name FROM sqlite_master WHERE type='table' AND name=?",
            arrayOf(name)
        )
        val exists = cursor != null && cursor.count > 0
        cursor?.close()
        return exists
    }

    @SuppressLint("Range")
    private fun readEvents(cursor: Cursor?): List<EventRecord> {
        val events = mutableListOf<EventRecord>()
        // use closes the cursor even on error; a null or empty cursor gives an empty list.
        cursor?.use {
            while (it.moveToNext()) {
                events.add(
                    EventRecord().apply {
                        id = it.getLong(it.getColumnIndex(BaseColumns._ID))
                        data = it.getString(it.getColumnIndex(EventConstants.DATA_COLUMN))
                        timeStamp = it.getLong(it.getColumnIndex(EventConstants.TIME_STAMP_COLUMN))
                    }
                )
            }
        }
        return events
    }
}
