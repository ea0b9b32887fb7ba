/*
 * Binds each row of an episode picker. It applies the Futura face to the title and hands the bean
 * to the data binding. It then derives the row's selected look, lock badge and animated play icon
 * by comparing selectedPosition with the holder's adapter position. Callers change
 * selectedPosition and must refresh rows themselves, because the field has no setter.
 */
package com.melrotix.shotshort.playet.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.playet.model.bean.EpisodeItemBean
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.WatchplayletItemSelectEpisodeBinding

@Suppress("OVERRIDE_DEPRECATION")
class SelectEpisodeAdapter :
    BaseQuickAdapter<EpisodeItemBean, BaseDataBindingHolder<WatchplayletItemSelectEpisodeBinding>>(
        R.layout.watchplaylet_item_select_episode
    ) {

    /**
     * Adapter position of the playing episode; it starts at the first row.
     */
    var selectedPosition = 0

    /**
     * 绑定剧集条目数据
     */
    override fun convert(
        holder: BaseDataBindingHolder<WatchplayletItemSelectEpisodeBinding>,
        item: EpisodeItemBean
    ) {
        // A holder without a binding is left unbound.
        val dataBinding = holder.dataBinding ?: return

        // 设置文本基于字体
        val textView = dataBinding.tv
        TextStyleUtils.instance.applyFutura(textView)

        dataBinding.episodeItem = item


        // Drives the row's selected state; for example, selectedPosition 3 marks only the fourth
        // row.
        dataBinding.root.isSelected = selectedPosition == holder.bindingAdapterPosition
        // 设置上锁状态
        // 0 表示解锁  1上锁  2单集购买解锁状态
        when (item.lock) {
            // A lock value other than 0, 1 or 2 changes neither badge, so a recycled row keeps
            // whatever it showed before.
            0 -> {
                dataBinding.lockImage.visibility = View.GONE
                dataBinding.unlockImage.visibility = View.GONE
            }

            1 -> {
                dataBinding.lockImage.visibility = View.VISIBLE
                dataBinding.unlockImage.visibility = View.GONE
            }

            2 -> {
                dataBinding.lockImage.visibility = View.GONE
                dataBinding.unlockImage.visibility = View.VISIBLE
            }
        }

        // 设置播放状态
        if (selectedPosition == holder.bindingAdapterPosition) {
            dataBinding.imgPlay.visibility = View.VISIBLE
            ImageLoader.loadWithDefaultCache(dataBinding.imgPlay, R.mipmap.playlet_ic_play_gif)

        } else {
            dataBinding.imgPlay.visibility = View.GONE
        }
    }

}
