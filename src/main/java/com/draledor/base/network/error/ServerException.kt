package com.draledor.base.network.error

/** The server answered with a non-success [code] and its message [msg]. */
class ServerException(val code: Int, val msg: String?) : RuntimeException(msg)
