/*
 * Immutable report settings put together through Builder. The builder's setters chain, build
 * copies their current values into a ReportConfig, and the getters only read those values back.
 */
package com.quatetix.data.config

import com.draledor.base.util.NetworkUtil

/**
 * Settings of the own event reporting: where batches go, how often stored events are sent, and
 * on which network types (a mask of NetworkUtil.TYPE_ bits) sending is allowed.
 */
class ReportConfig private constructor(
    private val serverUrl: String,
    private val flushInterval: Long,
    private val networkPolicy: Int
) {

    fun getServerUrl(): String = serverUrl

    fun getFlushInterval(): Long = flushInterval

    fun getNetworkPolicy(): Int = networkPolicy

    class Builder {
        private var url: String = ""
        /**
         * Unless overridden, stored events are sent every DEFAULT_FLUSH_INTERVAL (15,000 ms) on
         * any network type.
         */
        private var flushInterval: Long = DEFAULT_FLUSH_INTERVAL
        private var networkPolicy: Int = NetworkUtil.TYPE_ALL

        fun setUrl(url: String): Builder = apply { this.url = url }

        fun setFlushInterval(millis: Long): Builder = apply { this.flushInterval = millis }

        fun setNetworkPolicy(policy: Int): Builder = apply { this.networkPolicy = policy }

        /**
         * No value is checked, so zero or negative intervals pass through as given.
         */
        fun build(): ReportConfig = ReportConfig(url, flushInterval, networkPolicy)
    }

    companion object {
        const val DEFAULT_FLUSH_INTERVAL = 15_000L
    }
}
