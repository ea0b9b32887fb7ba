/*
 * Adapts a nullable episode-list result to a block that needs a list, passing an empty list
 * whenever the result is null.
 */
package com.melrotix.shotshort.playet.viewmodel

import com.melrotix.shotshort.playet.model.bean.EpisodeItemBean

internal class EmptyListFallbackCallback(
    private val successBlock: (List<EpisodeItemBean>) -> Unit,
) : (List<EpisodeItemBean>?) -> Unit {

    override fun invoke(p1: List<EpisodeItemBean>?) {
        onSuccess(p1)
    }

    fun onSuccess(list: List<EpisodeItemBean>?) {
        successBlock.invoke(list ?: emptyList())
    }
}
