/*
 * Flips the collect flag, which is shared through a Ref so the caller sees the new value. It
 * copies the flag onto the item's detail when one exists and redraws the page's info layer.
 */
package com.melrotix.shotshort.playet.ui.activity

import com.melrotix.shotshort.common.util.ToastHelper
import com.melrotix.shotshort.playet.model.bean.PlayletVideoItem
import com.melrotix.shotshort.playet.widget.PlayletVideoPageView
import com.melrotix.shotshort.playlet.R
import kotlin.jvm.internal.Ref

internal class ToggleCollect(
    private val hasCollect: Ref.BooleanRef,
    private val videoItem: PlayletVideoItem,
    private val pageView: PlayletVideoPageView,
    private val activity: PlayletActivity
) : () -> Unit {
    override fun invoke() {
        toggle()
    }

    private fun toggle() {
        hasCollect.element = !hasCollect.element
        videoItem.detail?.collect = hasCollect.element
        pageView.updateInfoLayerItem(videoItem)
        // The toast shows only while the activity is not marked collect-busy, and the flag changes
        // either way.
        if (!activity.isCollectBusy) {
            ToastHelper.instance.showAboutToEndTips(
                activity.getString(R.string.playlet_collect_cancel_success)
            )
        }
    }
}
