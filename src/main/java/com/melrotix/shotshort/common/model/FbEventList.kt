/*
 * Wraps one optional map of event parameters, null unless supplied.
 */
package com.melrotix.shotshort.common.model

data class FbEventList(
    val tiktokFull: Map<String, Any?>? = null,

    )
