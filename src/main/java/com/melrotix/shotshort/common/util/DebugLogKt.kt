/*
 * Logs any value at error level as "desc = value", with desc defaulting to the value's class
 * simple name.
 */
package com.melrotix.shotshort.common.util

fun <T : Any> T.logValue(desc: String = this::class.java.simpleName, tag: String = Logger2.tagPrefix) {
    val msg = "$desc = $this"
    Logger2.logErrorTagged(tag, msg)
}
