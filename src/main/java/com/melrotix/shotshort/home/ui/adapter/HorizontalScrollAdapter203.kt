/*
 * Binds one reservation card per DiscoverItemData in a horizontal list: cover, title, online date,
 * label, a remind button whose look follows the subscription flag, and a recommendation text cut
 * to four lines. BaseQuickAdapter calls convert for each row as it is shown and again whenever a
 * holder is recycled, so every branch sets both states of each view. Taps on the cover, title or
 * text open a dialog through the activity's fragment manager, while the remind button hands the
 * item to clickListener. The text cut runs later in a posted task, after the view has a measured
 * width.
 */
package com.melrotix.shotshort.home.ui.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import click.clickNoRepeat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeItemHorizontalLayout203Binding
import com.melrotix.shotshort.home.model.bean.DiscoverItemData
import com.melrotix.shotshort.home.ui.dialog.RemindReserveIntroDialog
import com.melrotix.shotshort.home.ui.dialog.RemindReservePlayDialog
import com.melrotix.shotshort.home.ui.fragment.DiscoverItemListener

class HorizontalScrollAdapter203(val activity: FragmentActivity) :
    BaseQuickAdapter<DiscoverItemData, BaseDataBindingHolder<HomeItemHorizontalLayout203Binding>>(
        R.layout.home_item_horizontal_layout_203
    ) {

    /**
     * Set by the host screen; while it is null, taps on the remind button do nothing.
     */
    var clickListener: DiscoverItemListener? = null

    override fun convert(
        holder: BaseDataBindingHolder<HomeItemHorizontalLayout203Binding>,
        item: DiscoverItemData
    ) {
        // A holder without a data binding is left unfilled.
        val binding = holder.dataBinding ?: return
        ImageLoader.loadWithRadius(
            view = binding.ivCover,
            url = item.coverUrl,
            radius = 16
        )
        binding.tvBookName.text = item.bookName
        binding.tvData.text = item.onlineDate
        TextStyleUtils.instance.apply {
            applyFutura(binding.tvBookName)
            applyFutura(binding.tvRemind)
            applyFutura(binding.tvRecommend)
            applyFutura(binding.tvData)
        }
        // 已订阅，button disable
        var remindRightName: Drawable? = null
        // Both branches set text, colour, background and icon, so a recycled holder never keeps
        // the other state.
        if (item.isSubscribe) {
            binding.tvRemind.text = binding.tvRemind.context.getString(R.string.home_reserved)
            remindRightName =
                binding.tvRemind.context.getDrawable(R.mipmap.home_ic_notice_open_small)
            binding.tvRemind.setBackgroundResource(R.drawable.home_shape_remind_disable_bg)
            binding.tvRemind.setTextColor(Color.parseColor("#66ffffff"))
        } else {
            binding.tvRemind.setTextColor(Color.parseColor("#EC008C"))
            binding.tvRemind.setBackgroundResource(R.drawable.home_shape_remind_enable_bg)
            binding.tvRemind.text = binding.tvRemind.context.getString(R.string.home_remind_me)
            remindRightName = binding.tvRemind.context.getDrawable(R.mipmap.home_ic_notice)
        }
        // Only the start drawable is replaced; the top, end and bottom drawables (indices 1 to 3)
        // are read back and kept as they are.
        remindRightName?.let {
            val drawables = TextViewCompat.getCompoundDrawablesRelative(binding.tvRemind)
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                binding.tvRemind, it, drawables[1], drawables[2], drawables[3]
            )
        }
        // 计算一下 第4行要不要截断加"更多"
        binding.tvRecommend.text = item.recommendIntro

        // Only the first label is shown; an empty list hides the view with GONE.
        if (item.labelStr.isNotEmpty()) {
            binding.labelText.visibility = View.VISIBLE
            binding.labelText.text = item.labelStr.first()
        } else {
            binding.labelText.visibility = View.GONE
        }

        // Taps closer together than 1000 ms are dropped. With a play url the play dialog opens,
        // otherwise the intro dialog; the show is skipped once the activity is finishing or
        // destroyed.
        binding.ivCover.clickNoRepeat(1000L) {
            val tag: String
            val fragment = if (!item.sdUrl.isNullOrEmpty()) {
                tag = "RemindReservePlayDialog"
                RemindReservePlayDialog.newInstance(item)
            } else {
                tag = "RemindReserveIntroDialog"
                RemindReserveIntroDialog.newInstance(item)
            }
            if (!activity.isFinishing && !activity.isDestroyed) {
                fragment.show(activity.supportFragmentManager, tag)
            }
        }
        // Title and recommendation taps always open the intro dialog, whatever the play url.
        binding.tvBookName.clickNoRepeat {
            RemindReserveIntroDialog.newInstance(item)
                .show(activity.supportFragmentManager, "RemindReserveIntroDialog")
        }
        binding.tvRecommend.clickNoRepeat {
            RemindReserveIntroDialog.newInstance(item)
                .show(activity.supportFragmentManager, "RemindReserveIntroDialog")
        }

        // Kept both for the rebind check in the posted task and as the text restored if measuring
        // throws.
        val originalText = item.recommendIntro
        val spannableText = SpannableString(originalText)
        // 使用 post 确保 TextView 测量完成
        binding.tvRecommend.post {
            // The holder may have been rebound to another item before this runs.
            if (binding.tvRecommend.text.toString() != originalText) return@post
            // The StaticLayout uses the TextView's own paint, width, padding and spacing, so its
            // line breaks match what the view draws.
            try {
                val width = binding.tvRecommend.width
                val layout = StaticLayout.Builder.obtain(
                    binding.tvRecommend.text.toString(),
                    0,
                    spannableText.length,
                    binding.tvRecommend.paint,
                    width
                )
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setIncludePad(binding.tvRecommend.includeFontPadding)
                    .setLineSpacing(
                        binding.tvRecommend.lineSpacingExtra,
                        binding.tvRecommend.lineSpacingMultiplier
                    )
                    .build()

                val lineCount = layout.lineCount
                // Example: if the fourth line ends at index 120, characters 0 to 114 are kept and
                // "...  " is added, giving 120 characters; the last space then becomes the more
                // icon.
                if (lineCount > 4) {
                    val lineEnd = layout.getLineEnd(3) // 下标从0开始，第4行的下标为3
                    val lastChar = originalText.substring(lineEnd, lineEnd + 1)

                    val originText = originalText.substring(0, lineEnd - 5) + "...  "
                    Logger2.instance.logDebug("layoutInfo: originText $originalText")
                    Logger2.instance.logDebug("layoutInfo: originText $originText")

                    // 设置末尾字符为文本+空格+更多
                    val spannableText = SpannableString(originText)
                    // The image span covers only the final space of the cut text.
                    spannableText.setSpan(
                        ImageSpan(
                            binding.tvRecommend.context,
                            R.mipmap.home_ic_show_more,
                            DynamicDrawableSpan.ALIGN_CENTER
                        ),
                        spannableText.length - 1,
                        spannableText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Once set, the shown string no longer equals originalText, so any later stale
                    // run of this check returns early.
                    binding.tvRecommend.text = spannableText

                    Logger2.instance.logDebug("layoutInfo: lineCount $lineCount  lineEnd:$lineEnd  originText $lastChar  ")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 文本布局计算失败时恢复原文
                binding.tvRecommend.text = originalText
            }
        }

        // 预约按钮
        binding.tvRemind.setOnClickListener {
            clickListener?.onItemClick(item)
        }

        // The position comes from looking the item up in the adapter's data, not from the holder.
        val position = getItemPosition(item)
        val params = binding.llRoot.layoutParams as RecyclerView.LayoutParams

        // The last card has no end margin and the others get 16 dp; it is set on every bind
        // because holders move between positions.
        if (position == itemCount - 1) {
            params.marginEnd = 0
        } else {
            params.marginEnd = binding.llRoot.context.dpToPx(16)
        }

        binding.llRoot.layoutParams = params
    }
}
