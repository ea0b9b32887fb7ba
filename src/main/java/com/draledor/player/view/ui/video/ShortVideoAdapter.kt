/*
 * Fixes the row layout for the base short-video adapter and uses a holder that adds nothing of its
 * own.
 */
package com.draledor.player.view.ui.video

import android.view.View
import com.draledor.player.view.R

class ShortVideoAdapter : ShortVideoBaseAdapter() {

    class ViewHolder(itemView: View) : ShortVideoBaseAdapter.ViewHolder(itemView) {

    }

    /**
     * The base holder's init still runs and attaches the video layers.
     */
    override fun customCreateViewHolder(view: View): ShortVideoBaseAdapter.ViewHolder {
        return ShortVideoAdapter.ViewHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.vevod_short_video_item
    }

    override fun reloadCurrentItem() {

    }
}
