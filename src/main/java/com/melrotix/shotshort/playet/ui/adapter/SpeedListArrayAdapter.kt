/*
 * Lists playback speed labels for a picker. Every label is drawn in the Futura face, the row at
 * selectedPosition is tinted with the accent color, and the other rows stay white.
 */
package com.melrotix.shotshort.playet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.PlayletSpeedSelectPopLayoutBinding

class SpeedListArrayAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<PlayletSpeedSelectPopLayoutBinding>>(R.layout.playlet_speed_select_pop_layout) {

    /**
     * 设置当前选中的位置
     */
    var selectedPosition = -1
        set(value) {
            // Assigning any position, even the same one, redraws the whole list. The default -1
            // matches no row, so nothing is highlighted.
            field = value
            // 刷新整个列表以更新选中状态
            notifyDataSetChanged()
        }

    override fun convert(
        holder: com.chad.library.adapter.base.viewholder.BaseDataBindingHolder<PlayletSpeedSelectPopLayoutBinding>,
        item: String
    ) {

        // Rows whose holder has no binding are skipped.
        holder.dataBinding?.let {
            it.speedText.setTypeface(TextStyleUtils.instance.getFuturaTypeface())
            it.speedText.text = item
            if (selectedPosition == holder.bindingAdapterPosition ){
                it.speedText.setTextColor(AppContextHolder.appContext.getColor(R.color.common_text_color_ec008c))

            } else {
                it.speedText.setTextColor(AppContextHolder.appContext.getColor(R.color.white))
            }

        }

    }

}
