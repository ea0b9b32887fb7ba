/*
 * Merges the caller's properties and two reserved keys into a new JSONObject, leaving the caller's
 * object unchanged.
 */
package com.quatetix.data.event

import org.json.JSONObject

/**
 * Builds the stored form of one event: its properties at the top level plus "event" (the name)
 * and "time" (milliseconds since the epoch, when it was tracked).
 */
class EventBuilder {

    fun build(event: String, properties: JSONObject?): JSONObject? {
        val data = JSONObject()
        properties?.keys()?.forEach { key -> data.put(key, properties.get(key)) }
        // Written after the copy, so any property named event or time is overwritten; null
        // properties yield just these two keys.
        data.put(KEY_EVENT, event)
        data.put(KEY_TIME, System.currentTimeMillis())
        return data
    }

    companion object {
        const val KEY_EVENT = "event"
        const val KEY_TIME = "time"
    }
}
