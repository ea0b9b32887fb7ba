/*
 * Lists coin packs (type 1) and monthly cards (type 2) in one grid, with a single selection shared
 * across both kinds. Each bind attaches a click handler. The handler moves the selected state from
 * the stored item view and price text to the tapped ones, then tells listener which Good was
 * chosen. A coin pack flagged isDefault is selected during binding by a programmatic click, and
 * defaultSelected makes that click skip the listener.
 */
package com.melrotix.shotshort.profile.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.databinding.ProfileItemChargeMemberLayoutBinding
import com.melrotix.shotshort.profile.databinding.ProfileItemCoinStoreLayoutBinding
import com.melrotix.shotshort.profile.model.bean.Good
import click.clickNoRepeat

class CoinStoreAdapter : BaseMultiItemQuickAdapter<Good, BaseViewHolder>() {
    /**
     * Set just before a default pack's performClick and cleared by that click, so the callback is
     * suppressed once per bind of the default item.
     */
    var defaultSelected: Boolean = false
    /**
     * The item view and price TextView currently marked selected; each click clears them before
     * marking its own, keeping one selection.
     */
    var selectedView: View? = null
    var selectedTextView: TextView? = null
    var listener: OnGoodSelectedListener? = null
    var interactive = false
    var bannerAdapter: MonthCardBannerAdapter? = null
    var currencySymbol: String = "$"

    init {
        addItemType(1, R.layout.profile_item_coin_store_layout)
        addItemType(2, R.layout.profile_item_charge_member_layout)
    }

    override fun convert(holder: BaseViewHolder, item: Good) {
        when (item.type) {
            1 -> {
                val itemCharge: ProfileItemCoinStoreLayoutBinding? = DataBindingUtil.bind(holder.itemView)
                val binding = itemCharge ?: return
                binding.prompt2.text = item.prompt
                if (item.prompt != null && item.prompt!!.isNotEmpty()) {
                    binding.prompt2.isVisible = true
                } else {
                    binding.prompt2.isVisible = false
                }
                // Captures this item and binding, so a later tap reports the Good bound here.
                holder.itemView.clickNoRepeat {
                    selectedView?.isSelected = false
                    it.isSelected = true
                    selectedView = it

                    selectedTextView?.isSelected = false
                    binding.tvPrice.isSelected = true
                    selectedTextView = binding.tvPrice
                    // A click caused by isDefault only highlights the pack and consumes the flag;
                    // real taps reach listener.
                    if (defaultSelected) {
                        defaultSelected = false
                        return@clickNoRepeat
                    }
                    listener?.onGoodSelected(item)
                }
                binding.tvCoin.text = item.coins.toString() + " " + context.getString(R.string.profile_coins)
                // INVISIBLE rather than GONE keeps the view's space in the layout.
                if (item.giving == 0) {
                    binding.tvGiving.visibility = View.INVISIBLE
                } else {
                    binding.tvGiving.visibility = View.VISIBLE
                }
                // The label is hidden only when icon1 is an empty string; icon2 follows the same
                // rule for tvBounsLabel.
                if (item.icon1 != null && item.icon1!!.isEmpty()) {
                    binding.tvPrompt.visibility = View.INVISIBLE
                } else {
                    binding.tvPrompt.visibility = View.VISIBLE
                }
                if (item.icon2 != null && item.icon2!!.isEmpty()) {
                    binding.tvBounsLabel.visibility = View.INVISIBLE
                } else {
                    binding.tvBounsLabel.visibility = View.VISIBLE
                }
                binding.tvBounsLabel.text = item.icon2.toString()
                binding.tvGiving.text = "+${item.giving} " + context.getString(R.string.profile_bonus)
                binding.tvPrompt.text = item.icon1.toString()
                binding.tvPrice.text = item.priceLabel

                // Runs the handler set above on this view, so the default pack is highlighted on
                // bind.
                if (item.isDefault) {
                    defaultSelected = true
                    holder.itemView.performClick()
                }
                TextStyleUtils.applyFutura(binding.tvGiving)
                TextStyleUtils.applyFutura(binding.tvPrice)
                TextStyleUtils.applyFutura(binding.tvCoin)
                TextStyleUtils.applyFutura(binding.tvPrompt)
                TextStyleUtils.applyFutura(binding.tvBounsLabel)
            }

            2 -> {
                //月卡充值
                val itemCharge: ProfileItemChargeMemberLayoutBinding? = DataBindingUtil.bind(holder.itemView)
                val binding = itemCharge ?: return
                binding.tvProductName.text = item.name
                binding.tvPrice.text = item.priceLabel
                TextStyleUtils.applyHorizontalGradient(binding.tvProductName, "#FFE3C0", "#FFB0B0")
                TextStyleUtils.applyHorizontalGradient(binding.tvChargeTip, "#F4D1A6", "#FFBEA7")

                // Monthly cards share the selection fields with coin packs but never check
                // defaultSelected.
                holder.itemView.clickNoRepeat {
                    selectedView?.isSelected = false
                    it.isSelected = true
                    selectedView = it

                    selectedTextView?.isSelected = false
                    binding.tvPrice.isSelected = true
                    selectedTextView = binding.tvPrice
                    listener?.onGoodSelected(item)
                }
                TextStyleUtils.applyAvenirNext(binding.tvProductName)
                TextStyleUtils.tryApplyFuturaAgain(binding.tvChargeTip)
                TextStyleUtils.applyAvenirNext(binding.tvPrice)
                TextStyleUtils.applyFutura(binding.tvPrice)
                TextStyleUtils.applyFutura(binding.tvChargeTip)
                TextStyleUtils.applyFutura(binding.tvProductName)
            }
        }
    }

    /**
     * Implemented by the host to learn which Good the user picked; default selection during
     * binding does not report here.
     */
    interface OnGoodSelectedListener {
        fun onGoodSelected(good: Good)
    }
}
