/*
 * Compresses outgoing request bodies with gzip as an OkHttp interceptor. intercept wraps the body
 * in GzipRequestBody and adds a Content-Encoding header. Compression happens later, when OkHttp
 * asks the body to write itself to the connection.
 */
package com.melrotix.shotshort.common.network

import java.io.IOException
import java.util.zip.GZIPOutputStream

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response

import okio.BufferedSink
import okio.buffer
import okio.sink

class GzipRequestInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Requests with no body, or with any Content-Encoding already set, pass through untouched,
        // so a body is never compressed twice.
        if (originalRequest.body == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest)
        }
        val compressedRequest = originalRequest.newBuilder()
            .header("Content-Encoding", "gzip")
            .method(originalRequest.method, gzip(originalRequest.body!!))
            .build()
        return chain.proceed(compressedRequest)
    }

    private fun gzip(body: RequestBody): RequestBody {
        return GzipRequestBody(body)
    }

    internal class GzipRequestBody(private val body: RequestBody) : RequestBody() {
        override fun contentType(): MediaType? {
            return body.contentType()
        }

        // Compressed length is not known in advance
        override fun contentLength(): Long {
            return -1
        }

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            // The gzip stream wraps the connection sink, and closing it writes the gzip trailer,
            // so the close must come after the buffered layer is flushed.
            val gzipSink = GZIPOutputStream(sink.outputStream())
            val bufferedSink = gzipSink.sink().buffer()
            body.writeTo(bufferedSink)
            bufferedSink.flush()
            gzipSink.close()
        }
    }
}
