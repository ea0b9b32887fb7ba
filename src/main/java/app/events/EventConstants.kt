/*
 * Database name, version, table and column names shared by event storage code.
 */
package app.events

class EventConstants {
    companion object {
        const val DB_NAME = "huashengdata"
        const val DB_VERSION = 1

        const val EVENT_TABLE = "event"

        const val DATA_COLUMN = "data"
        const val TIME_STAMP_COLUMN = "timeStamp"
    }
}
