package com.quatetix.data.network.exceptions

/** The server answered the report request with HTTP status [httpCode] other than 2xx. */
class ResponseErrorException(message: String?, val httpCode: Int) : Exception(message)
