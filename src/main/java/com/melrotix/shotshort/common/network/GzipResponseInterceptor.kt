/*
 * Decompresses response bodies as an OkHttp interceptor. After the rest of the chain returns, a
 * response that has a body and any Content-Encoding header gets its body replaced by a
 * GzipResponseBody reading through a GZIPInputStream. Status, headers and content type stay as
 * received.
 */
package com.melrotix.shotshort.common.network

import java.io.IOException
import java.util.zip.GZIPInputStream

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody

import okio.BufferedSource
import okio.buffer
import okio.source

class GzipResponseInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        if (originalResponse.body == null || originalResponse.header("Content-Encoding") == null) {
            return originalResponse
        }
        return originalResponse.newBuilder()
            .body(GzipResponseBody(originalResponse.body!!))
            .build()
    }

    class GzipResponseBody(private val delegate: ResponseBody) :
        ResponseBody() {

        /**
         * This stream is built when the wrapper is constructed, so the gzip header is read from
         * the delegate stream at that moment.
         */
        private val gzipStream: GZIPInputStream = GZIPInputStream(delegate.byteStream())

        override fun contentType(): MediaType? {
            return delegate.contentType()
        }

        // Decompressed length is not known in advance
        override fun contentLength(): Long {
            return -1
        }

        override fun source(): BufferedSource {
            return gzipStream.source().buffer()
        }
    }
}
