/*
 * Sends each OkHttp logging line to the debug logger under the "http" tag, prefixed with "http :
 * ".
 */
package com.melrotix.shotshort.common.interceptor

import okhttp3.logging.HttpLoggingInterceptor
import com.melrotix.shotshort.common.util.Logger2

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Logger2.logDebugTagged("http", "http : $message")
    }

}
