/*
 * Discards Throwables; a null or non-Throwable argument throws on cast.
 */
package com.melrotix.shotshort.login.viewmodel

object ThrowableIgnorerC : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        invoke(p1 as Throwable)
    }

    operator fun invoke(it: Throwable) {
    }
}
