/*
 * Binds upcoming DiscoverItemData into a horizontal reservation strip tied to an activity. Each
 * cell shows the trailer cover, the name, the online date and a reserved or remind-me state.
 * Tapping the cell opens an intro or play dialog on the activity's fragment manager. Tapping the
 * remind area is passed to clickListener, which the owner sets after construction.
 */
package com.melrotix.shotshort.home.ui.adapter

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import click.clickNoRepeat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeItemHorizontalLayout105Binding
import com.melrotix.shotshort.home.model.bean.DiscoverItemData
import com.melrotix.shotshort.home.ui.dialog.RemindReserveIntroDialog
import com.melrotix.shotshort.home.ui.dialog.RemindReservePlayDialog

class HorizontalScrollAdapter105(val activity: FragmentActivity) :
    BaseQuickAdapter<DiscoverItemData, BaseDataBindingHolder<HomeItemHorizontalLayout105Binding>>(R.layout.home_item_horizontal_layout105) {

    /**
     * Set by the owner to receive remind taps; while it is null those taps do nothing.
     */
    var clickListener: DiscoverItemCallback? = null

    override fun convert(
        holder: BaseDataBindingHolder<HomeItemHorizontalLayout105Binding>,
        item: DiscoverItemData
    ) {
        val binding = holder.dataBinding ?: return
        ImageLoader.loadWithRadius(binding.ivCover, item.trailerCoverKey, 8)
        (binding.clRoot.layoutParams as RecyclerView.LayoutParams).apply {
            // The first cell starts 10dp in and the rest 8dp; the margin is changed on the
            // existing params object.
            if (getItemPosition(item) == 0) {
                marginStart = AppContextHolder.appContext.dpToPx(10)
            } else marginStart = AppContextHolder.appContext.dpToPx(8)
        }
        TextStyleUtils.tryApplyFuturaAgain(binding.tvBookName)
        TextStyleUtils.tryApplyFuturaAgain(binding.tvStatus)
        TextStyleUtils.tryApplyFuturaAgain(binding.tvRemind)
        binding.tvBookName.text = item.bookName
        binding.tvStatus.text = item.onlineDate
        // isSubscribe picks both the remind text and the bell icon, so a recycled holder never
        // keeps the other state's icon.
        if (item.isSubscribe) {
            binding.tvRemind.text = binding.tvRemind.context.getString(R.string.home_reserved)
            binding.statusImage.setImageResource(R.mipmap.home_ic_notice_open)
        } else {
            binding.tvRemind.text =
                binding.tvRemind.context.getString(R.string.home_remind_me)
            binding.statusImage.setImageResource(R.mipmap.home_ic_notice)
        }
        binding.clRoot.clickNoRepeat(1000L) {
            val dialog: DialogFragment
            val tag: String
            // Without an sdUrl the intro dialog is built; with one, the play dialog is built. Each
            // is shown under its own tag.
            if (item.sdUrl.isNullOrEmpty()) {
                RemindReserveIntroDialog.newInstance(item)
                    .apply {
                        dialog = this
                        tag = "RemindReserveIntroDialog"
                    }
            } else {
                RemindReservePlayDialog.newInstance(item)
                    .apply {
                        dialog = this
                        tag = "RemindReservePlayDialog"
                    }
            }
            // Showing a dialog through the fragment manager of a finishing or destroyed activity
            // would fail, so the tap is dropped in that case.
            if (activity.isFinishing || activity.isDestroyed) return@clickNoRepeat
            dialog.show(activity.supportFragmentManager, tag)
        }
        binding.remindLayout.setOnClickListener {
            clickListener?.onDiscoverItemClick(item)
        }
    }
}
