package com.quatetix.data.network.exceptions

/** The report request did not reach the server (no connection, timeout, ...). */
class ConnectErrorException(message: String?, cause: Throwable? = null) : Exception(message, cause)
