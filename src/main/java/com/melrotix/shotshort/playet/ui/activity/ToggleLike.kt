/*
 * Flips the shared like flag and moves the shared count by one in the same direction. It copies
 * both onto the item when it exists and rebinds the info layer.
 */
package com.melrotix.shotshort.playet.ui.activity

import com.melrotix.shotshort.playet.model.bean.PlayletVideoItem
import com.melrotix.shotshort.playet.widget.PlayletVideoPageView
import kotlin.jvm.internal.Ref

internal class ToggleLike(
    private val hasLike: Ref.BooleanRef,
    private val videoItem: PlayletVideoItem,
    private val favoriteAmount: Ref.IntRef,
    private val pageView: PlayletVideoPageView
) : () -> Unit {
    override fun invoke() {
        toggle()
    }

    private fun toggle() {
        hasLike.element = !hasLike.element
        videoItem.item?.agree = hasLike.element
        // For example, a count of 5 becomes 6 when liking and returns to 5 on the next toggle.
        favoriteAmount.element = if (hasLike.element) {
            favoriteAmount.element + 1
        } else {
            favoriteAmount.element - 1
        }
        videoItem.item?.totalAgreeNum = favoriteAmount.element
        pageView.bindInfoLayer(videoItem)
    }
}
