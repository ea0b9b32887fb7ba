package com.draledor.base.network.error

import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** Turns any failure of a request into a [ResponseThrowable] with a code and a message to show. */
object RetrofitException {

    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val TIMEOUT_ERROR = 1003

    /** A failed request: [code] is the server's code, the HTTP status, or one of the codes above. */
    class ResponseThrowable(val code: Int, val msg: String, cause: Throwable?) : Exception(msg, cause)

    @JvmStatic
    fun toResponseThrowable(e: Throwable): ResponseThrowable = when (e) {
        is ResponseThrowable -> e
        is ServerException -> ResponseThrowable(e.code, e.msg ?: "", e)
        is HttpException -> ResponseThrowable(e.code(), e.message(), e)
        is SocketTimeoutException -> ResponseThrowable(TIMEOUT_ERROR, "Connection timed out", e)
        is ConnectException, is UnknownHostException ->
            ResponseThrowable(NETWORK_ERROR, "Network connection failed", e)
        is com.google.gson.JsonParseException, is org.json.JSONException ->
            ResponseThrowable(PARSE_ERROR, "Data parse error", e)
        is IOException -> ResponseThrowable(NETWORK_ERROR, e.message ?: "Network error", e)
        else -> ResponseThrowable(UNKNOWN, e.message ?: "Unknown error", e)
    }
}
