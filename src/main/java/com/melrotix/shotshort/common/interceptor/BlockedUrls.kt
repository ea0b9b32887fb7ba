/*
 * A process-wide set of exact URL strings for which both interceptors skip token handling.
 */
package com.melrotix.shotshort.common.interceptor

object BlockedUrls {
    private val urls = HashSet<String>()

    fun block(url: String) {
        urls.add(url)
    }

    fun isBlocked(url: String): Boolean {
        return urls.isNotEmpty() && urls.contains(url)
    }
}
