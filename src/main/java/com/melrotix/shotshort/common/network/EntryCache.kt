/*
 * Keeps one CallMetrics record per request id in a lazily created, process-wide map, so repeated
 * lookups for the same id reach the same record. The shared instance is built on first access
 * under a class lock.
 */
package com.melrotix.shotshort.common.network

class EntryCache {
    private var cache: MutableMap<String, CallMetrics>? = null

    /**
     * The first call for an id stamps startTime with the current wall-clock time, and later calls
     * return that record unchanged.
     */
    fun getOrCreateEntry(requestId: String): CallMetrics? {
        if (cache == null) {
            cache = HashMap()
        }
        val entry: CallMetrics?
        if (cache!!.containsKey(requestId)) {
            entry = cache!![requestId]
        } else {
            entry = CallMetrics()
            entry.requestId = requestId
            entry.startTime = System.currentTimeMillis()
            cache!![requestId] = entry
        }
        return entry
    }

    fun getCache(): Map<String, CallMetrics>? {
        return cache
    }

    companion object {
        var instance: EntryCache? = null
            get() {
                synchronized(EntryCache::class.java) {
                    if (field == null) {
                        field = EntryCache()
                    }
                }
                return field
            }
            private set
    }
}
