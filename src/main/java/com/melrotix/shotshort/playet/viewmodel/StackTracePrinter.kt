package com.melrotix.shotshort.playet.viewmodel

/**
 * Failure callback that prints each throwable's stack trace to standard error.
 */
internal object StackTracePrinter : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
