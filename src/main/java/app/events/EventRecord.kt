/*
 * Mutable row holder whose fields are all set after construction.
 */
package app.events

/** One stored event: its row id, its JSON text and when it was stored (ms since the epoch). */
class EventRecord {
    var id: Long = 0
    var data: String = ""
    var timeStamp: Long = 0
}
