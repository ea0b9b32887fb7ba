/*
 * Holds the data binding for one exit-recommend item view, bound once when the holder is created.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melrotix.shotshort.playlet.databinding.PlayletItemExitRecommendBinding

class ExitRecommendViewHolder(view: View) :RecyclerView.ViewHolder(view) {
    var binding: PlayletItemExitRecommendBinding? = null
    init {
        binding = DataBindingUtil.bind(view)
    }
}
