/*
 * Uploads report batches over HTTP, blocking the caller, through one OkHttp client per sender.
 * send either returns on a 2xx answer or throws one of two exceptions. shouldDiscard then uses the
 * status carried by the thrown exception to tell the caller whether to drop the batch or keep it.
 */
package com.quatetix.data.sender

import com.quatetix.data.config.ReportConfig
import com.quatetix.data.network.exceptions.ConnectErrorException
import com.quatetix.data.network.exceptions.ResponseErrorException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/** Posts report payloads (JSON text) to the report server; called on the reporting worker. */
class EventSender(private val config: ReportConfig) {

    /**
     * Connect, read and write are each capped at 30 seconds, so a single send can block for up to
     * that long in each phase.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    /**
     * POSTs [data] as application/json to [url] and waits for the answer.
     *
     * @throws ConnectErrorException when the server cannot be reached
     * @throws ResponseErrorException when it answers with a non-2xx status
     */
    fun send(url: String, data: String) {
        val request = Request.Builder()
            .url(url)
            .post(data.toRequestBody(JSON))
            .build()
        val response = try {
            client.newCall(request).execute()
        } catch (e: IOException) {
            throw ConnectErrorException(e.message, e)
        }
        // use closes the response on both paths, releasing the connection.
        response.use {
            if (!it.isSuccessful) {
                // httpCode carries the status for shouldDiscard: 404, for example, is dropped
                // while 503 is kept.
                throw ResponseErrorException("HTTP ${it.code} from ${config.getServerUrl()}", it.code)
            }
        }
    }

    /**
     * Whether a batch the server refused with [httpCode] is dropped: a client error (4xx) would
     * be refused again, so it is dropped; anything else is kept for a later send.
     */
    fun shouldDiscard(httpCode: Int): Boolean = httpCode in 400..499

    companion object {
        private const val TIMEOUT_SECONDS = 30L
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
