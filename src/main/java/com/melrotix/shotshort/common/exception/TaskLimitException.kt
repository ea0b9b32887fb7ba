/*
 * An exception that carries an integer code with its message; the companion defines two code
 * constants.
 */
package com.melrotix.shotshort.common.exception

class TaskLimitException(
    val code: Int,
    msg: String = "task limit"
) : Exception(msg) {
    companion object {
        const val CODE_LIMIT = 666
        const val CODE_LIMIT_ALL = 667
    }

    val exceptionCode: Int
        get() = code
}
