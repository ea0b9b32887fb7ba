/*
 * Generic envelope pairing an integer code and message with a payload of type T.
 */
package com.melrotix.shotshort.common.model

data class ResponseData<T>(
    val code: Int,
    val msg: String,
    val data: T
)
