package com.melrotix.shotshort.playet.viewmodel

/**
 * Result consumer with an empty body that discards every result.
 */
internal object NoOpResultConsumer : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
