/*
 * Error handler that swallows any throwable without logging or rethrowing it.
 */
package com.melrotix.shotshort.playet.viewmodel

internal object ErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
