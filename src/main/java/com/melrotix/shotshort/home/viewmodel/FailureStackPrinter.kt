/*
 * An error callback that only prints the throwable's stack trace to standard error.
 */
package com.melrotix.shotshort.home.viewmodel

object FailureStackPrinter : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
