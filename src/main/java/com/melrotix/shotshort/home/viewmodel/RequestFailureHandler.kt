/*
 * An error callback that runs the caller's failure block and then hands the throwable to the
 * model's forwardRequestError.
 */
package com.melrotix.shotshort.home.viewmodel

internal class RequestFailureHandler(
    private val failBlock: () -> Unit,
    private val model: HomeViewDiscoverModel
) : (Throwable) -> Unit {

    override operator fun invoke(p1: Throwable) {
        // The block runs first, so if it throws, the error is not forwarded.
        failBlock.invoke()

        model.forwardRequestError(p1)
    }
}
