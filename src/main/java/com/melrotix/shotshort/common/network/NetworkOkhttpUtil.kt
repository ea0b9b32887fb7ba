package com.melrotix.shotshort.common.network

import okhttp3.ConnectionPool
import okhttp3.internal.tls.OkHostnameVerifier
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier

/**
 * Parts of the shared OkHttpClient: its connection pool, the executor of its dispatcher and its
 * host-name check.
 */
object NetworkOkhttpUtil {

    /** Keeps up to 5 idle connections for 5 minutes. */
    fun createConnectionPool(): ConnectionPool? = ConnectionPool(5, 5, TimeUnit.MINUTES)

    /** Unbounded cached pool of daemon threads, as OkHttp's dispatcher uses by default. */
    fun createExecutorService(): ExecutorService? = ThreadPoolExecutor(
        0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue()
    ) { runnable -> Thread(runnable, "OkHttp Dispatcher").apply { isDaemon = true } }

    /** The standard check: the certificate must name the host. */
    fun createHostnameVerifier(): HostnameVerifier? = OkHostnameVerifier
}
