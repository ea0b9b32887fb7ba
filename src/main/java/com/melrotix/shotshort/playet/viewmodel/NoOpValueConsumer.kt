package com.melrotix.shotshort.playet.viewmodel

/**
 * Value consumer that accepts any value and does nothing.
 */
internal object NoOpValueConsumer : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
