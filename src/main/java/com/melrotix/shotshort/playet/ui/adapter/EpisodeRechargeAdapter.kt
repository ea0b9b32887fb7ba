/*
 * Binds a recharge list in which each ChargeProductBean's type selects one of three layouts, and
 * convert fills that layout through data binding. Type 1 and type 2 rows each draw one product
 * with a selected state. Type 3 rows hold a banner carousel whose pages come from the bean's
 * bannerGoodList and are drawn by the nested MonthCardBannerAdapter. At bind time the outer
 * adapter copies its priceUnit, its clickListener and the row position into a new banner adapter,
 * so later changes to any of them reach the carousel only when the row is bound again.
 */
package com.melrotix.shotshort.playet.ui.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draledor.base.ext.android.content.dpToPx
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.playet.model.bean.ChargeProductBean
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.PlayletItemChargeMemberLayoutV2Binding
import com.melrotix.shotshort.playlet.databinding.WatchplayletItemChargeMemberLayoutBinding
import com.melrotix.shotshort.playlet.databinding.WatchplayletItemEpisodeRechargeBinding
import com.branono.shotshort.common.databinding.CommonBannerItemCoinMonthCardLayoutBinding
import com.youth.banner.adapter.BannerAdapter

class EpisodeRechargeAdapter : BaseMultiItemQuickAdapter<ChargeProductBean, BaseViewHolder>() {

    /**
     * Only banner pages in type 3 rows invoke this. It receives the outer row position and the
     * tapped page's bean, not the page index. Type 1 and type 2 rows never call it here.
     */
    var clickListener: ((position: Int, item: ChargeProductBean?) -> Unit)? = null
    /**
     * These keys must match ChargeProductBean.type, and convert branches on the same three values.
     * A type with no registered layout is matched by no branch in convert.
     */
    init {
        // 快充产品
        addItemType(1, R.layout.watchplaylet_item_episode_recharge)
        // 套餐
        addItemType(2, R.layout.watchplaylet_item_charge_member_layout)
        // 会员卡 -包月卡
        addItemType(3, R.layout.playlet_item_charge_member_layout_v2)
    }

    /**
     * Handed to each MonthCardBannerAdapter when a type 3 row binds. Only the member card's
     * original price uses it. The coin card's original price gets a literal "$ " prefix instead.
     */
    var priceUnit: String = "USD"
    /**
     * Only stores the value. Rows that are already bound keep the old unit until they are bound
     * again, for example after a notify call on the adapter.
     */
    fun updatePriceUnit(newPriceUnit: String) {
        this.priceUnit = newPriceUnit
    }

    /**
     * Binding reuses the holder's recycled itemView. Each branch therefore has to set every
     * visibility and background itself, or values from an earlier item stay on screen.
     */
    override fun convert(holder: BaseViewHolder, item: ChargeProductBean) {
        when (item.type) {
            1 -> {
                val itemBinding = DataBindingUtil.bind<WatchplayletItemEpisodeRechargeBinding>(holder.itemView)
                itemBinding?.run {
                    // A row is highlighted when it is selected or marked default, and the default
                    // flag is then cleared, so it counts for one bind only. For example, a bean
                    // with isDefault true and isSelect false shows selected once and shows plain
                    // on the next bind unless isSelect has been set in the meantime.
                    root.isSelected = item.isSelect == true || item.isDefault == true
                    item.isDefault = false
                    //标记文案
                    if (item.icon1.isNullOrEmpty()) {
                        tvProductTag.visibility = View.GONE
                    } else {
                        tvProductTag.visibility = View.VISIBLE
                        tvProductTag.text = item.icon1
                    }
                    //金额描述
                    tvPrice.text = item.priceLabel
                    //背景
                    if (root.isSelected) {
                        rlHeader.setBackgroundResource(R.mipmap.playlet_pay_select)
                    } else {
                        rlHeader.setBackgroundResource(R.mipmap.playlet_pay_normal)
                    }
                    //金币数量
                    tvCoinAmount.text = item.coins.toString()
                    //赠送金额
                    tvGiftAmount.text = "+${item.giving} ${context.getString(R.string.playlet_bonus)}"
                    if (item.giving == 0) {
                        tvGiftAmount.visibility = View.GONE
                    } else {
                        tvGiftAmount.visibility = View.VISIBLE
                    }
                    Logger2.logDebug("prompt:${item.prompt}")
                    //提示文案
                    tvPrompt.text = item.prompt
                    // The prompt is shown only when it has at least one character. Both null and
                    // "" hide the view, and its text is still assigned above either way.
                    if (!item.prompt.isNullOrEmpty() && item.prompt!!.isNotEmpty()) {
                        tvPrompt.visibility = View.VISIBLE
                    } else {
                        tvPrompt.visibility = View.GONE
                    }

                    // Fonts are applied on every bind, after all texts have been set.
                    TextStyleUtils.applyFutura(tvCoin)
                    TextStyleUtils.applyFutura(tvCoinAmount)
                    TextStyleUtils.applyFutura(tvGiftAmount)
                    TextStyleUtils.applyFutura(tvPrompt)
                    TextStyleUtils.applyFutura(tvPrice)
                    TextStyleUtils.applyFutura(tvProductTag)
                }
            }

            2 -> {
                val itemBinding =
                    DataBindingUtil.bind<WatchplayletItemChargeMemberLayoutBinding>(holder.itemView)
                itemBinding?.run {
                    // Type 2 rows read only isSelect. isDefault is neither checked nor cleared
                    // here, unlike in type 1.
                    root.isSelected = item.isSelect==true
                    if (root.isSelected) {
                        rootLayout.setBackgroundResource(R.mipmap.playlet_bg_pay_member_normal)
                    } else {
                        rootLayout.setBackgroundResource(R.mipmap.playlet_bg_pay_member_normal)
                    }

                    // Name and price come straight from the bean, with no currency handling.
                    // priceLabel is expected to be preformatted.
                    tvProductName.text = item.name
                    tvPrice.text = item.priceLabel
                    TextStyleUtils.applyAvenirNext(tvProductName)
                    TextStyleUtils.tryApplyFuturaAgain(tvChargeDesc)
                    TextStyleUtils.applyAvenirNext(tvPrice)
                }
            }

            3 -> {
                // 会员卡
                val itemBinding = DataBindingUtil.bind<PlayletItemChargeMemberLayoutV2Binding>(holder.itemView)
                itemBinding?.run {
                    val bannerList = item.bannerGoodList
                    // A missing or empty banner list returns from convert before any banner setup.
                    // The recycled banner then keeps whatever adapter it had from an earlier bind.
                    if (bannerList.isNullOrEmpty()) {
                        return
                    }
                    // A new banner adapter is built on every bind. It captures
                    // absoluteAdapterPosition and the current priceUnit at this moment, and taps
                    // later report that captured position.
                    val bannerAdapter = MonthCardBannerAdapter(
                        position = holder.absoluteAdapterPosition,
                        priceUnit = priceUnit,bannerList
                        )
                    // Copies the current listener reference. Assigning clickListener afterwards
                    // does not reach banners that are already bound.
                    bannerAdapter.clickListener = clickListener
                    // isAutoLoop(false) keeps the carousel still until the user swipes. The false
                    // passed to setAdapter turns off infinite looping, so the first and last cards
                    // are true ends.
                    banner.setBannerGalleryEffect(4, 4, 12, 0.9f)
                        .isAutoLoop(false)
                        .setAdapter(bannerAdapter, false)
                        .addOnPageChangeListener(RechargePageChangeListener())
                        .start()

                }
            }
        }
    }


    /**
     * Draws each subscription card in the carousel. The position field is the outer list row, and
     * card taps report it together with the page's bean.
     */
    class MonthCardBannerAdapter(
        val position: Int,
        // USD
        val priceUnit: String,
        goodList: List<ChargeProductBean>) :
        BannerAdapter<ChargeProductBean, MonthCardViewHolder>(goodList) {
                /**
                 * Set by the outer adapter right after construction. While it is null, card taps
                 * do nothing.
                 */
                var clickListener: ((position: Int, item: ChargeProductBean?) -> Unit)? = null
        /**
         * Shows a popup below the anchor that holds the max-amount message. The offset is xOffset
         * = anchor.left − 16dp − tipsWidth/2, and it is then negated. For example, with left
         * 300px, 16dp as 48px and width 100px, xOffset is 202 and the popup moves 202px to the
         * left.
         */
        private fun showMaxAmountTip(anchorView: View) {
            val popWindow = PopupWindow(anchorView.context)
            val popView = View.inflate(
                anchorView.context,
                com.branono.shotshort.common.R.layout.common_pop_product_coin_tip_layout, null
            )
            // If the inflated layout has no tv_content, the method returns before any popup is
            // created or shown.
            val contentView = popView.findViewById<TextView>(R.id.tv_content) ?: return

            contentView.text = contentView.context.getString(R.string.max_amount_tip)
            val tipsWidth = contentView.width
            val xOffset = anchorView.left - anchorView.context.dpToPx(16) - tipsWidth / 2
            // With a null background drawable, only the inflated layout's own background is
            // visible around the tip.
            popWindow.setOutsideTouchable(true)
            popWindow.contentView = popView
            popWindow.setBackgroundDrawable(null)
            // The negated xOffset shifts the popup horizontally from the anchor's left edge. The
            // 6dp value drops it just below the anchor.
            popWindow.showAsDropDown(
                anchorView, -xOffset, anchorView.context.dpToPx(6)
            )
        }

        /**
         * Chooses a card face by rightsType: 2 shows the coin card and 1 shows the member card,
         * and each hides the other root. Any other value, including null data, touches no view, so
         * the page keeps what it last showed.
         */
        override fun onBindView(
            holder: MonthCardViewHolder?,
            data: ChargeProductBean?,
            position: Int,
            size: Int
        ) {
            // The holder is asserted non-null. The library passes the holder created in
            // onCreateHolder.
            val itemBinding = DataBindingUtil.bind<CommonBannerItemCoinMonthCardLayoutBinding>(holder!!.itemView)
            itemBinding?.run {
                   when (data?.rightsType) {
                    2 -> {
                        clCoinMonthCardRoot.visibility = View.VISIBLE
                        clMemberMonthCardRoot.visibility = View.GONE

                        clCoinMonthCardRoot.setOnClickListener {
                            // Reports the outer row position and this page's bean. The page index
                            // is not passed on.
                            clickListener?.invoke(this@MonthCardBannerAdapter.position,data)
                        }
                        //coins配置的代币+ dailyCoinsConfigCount每天领取的代币
                        tvTotalCoin.text = "${data.coins + data.dailyCoinsConfigCount}"

                        // These defaults apply to cycle 1, to cycle 9 and to unknown cycles. Only
                        // cycles 2 to 8 replace the two description ids below.
                        var typeDescId = R.string.coin_subscribe_cycle_type1
                        var rewardDescId = R.string.coin_subscribe_cycle_desc_type1
                        //周卡 1
                        var coinColor = "#7B4933"
                        var priceBgResId = R.mipmap.common_coin_month_price_bg1
                        var priceColor = "#7B4933"
                        var originPriceColor = "#997B4933"
                        var cardBg = R.mipmap.common_coin_month_card_bg1
                        // subscribeCycle picks the card background, the price background, the
                        // gradient on the total and the text colours. Cycles 2 to 5 share one look
                        // and cycles 6 to 8 share another.
                        when (data.subscribeCycle) {
                            1 -> {//周卡
                                cardBg = R.mipmap.common_coin_month_card_bg1
                                priceBgResId = R.mipmap.common_coin_month_price_bg1
                                TextStyleUtils.applyVerticalGradient(
                                    tvTotalCoin,
                                    "#CFAA96", "#522818"
                                )
                                //金币相关的都是周卡颜色
                                coinColor = "#7B4933"
                                priceColor = coinColor
                            }

                            2, 3, 4, 5 -> {//月卡。季度卡、半年卡、年卡
                                cardBg = R.mipmap.common_coin_month_card_bg2
                                priceBgResId = R.mipmap.common_coin_month_price_bg2
                                TextStyleUtils.applyVerticalGradient(
                                    tvTotalCoin,
                                    "#BF606C", "#953A45"
                                )
                                //金币相关的都是月卡颜色
                                coinColor = "#762C22"
                                priceColor = coinColor
                                originPriceColor = "#99762C22"
                                // Inside this group the else branch covers cycle 5.
                                typeDescId = when (data.subscribeCycle) {
                                    2 -> R.string.coin_subscribe_cycle_type2
                                    3 -> R.string.coin_subscribe_cycle_type3
                                    4 -> R.string.coin_subscribe_cycle_type4
                                    else -> R.string.coin_subscribe_cycle_type5
                                }
                                rewardDescId = when (data.subscribeCycle) {
                                    2 -> R.string.coin_subscribe_cycle_desc_type2
                                    3 -> R.string.coin_subscribe_cycle_desc_type3
                                    4 -> R.string.coin_subscribe_cycle_desc_type4
                                    else -> R.string.coin_subscribe_cycle_desc_type5
                                }
                            }

                            6, 7, 8 -> {//周末卡
                                cardBg = R.mipmap.common_coin_month_card_bg3
                                priceBgResId = R.mipmap.common_coin_month_price_bg3
                                TextStyleUtils.applyVerticalGradient(
                                    tvTotalCoin,
                                    "#A556CA", "#803496"
                                )
                                //金币相关的都是周末卡颜色
                                coinColor = "#803496"
                                priceColor = coinColor
                                originPriceColor = "#99803496"
                                // Inside this group the else branch covers cycle 8.
                                typeDescId = when (data.subscribeCycle) {
                                    6 -> R.string.coin_subscribe_cycle_type6
                                    7 -> R.string.coin_subscribe_cycle_type7
                                    else -> R.string.coin_subscribe_cycle_type8
                                }
                                rewardDescId = when (data.subscribeCycle) {
                                    6 -> R.string.coin_subscribe_cycle_desc_type6
                                    7 -> R.string.coin_subscribe_cycle_desc_type7
                                    else -> R.string.coin_subscribe_cycle_desc_type8
                                }
                            }

                            // Cycle 9 changes only the artwork and colours. Its type and reward
                            // texts stay at the type1 defaults set above.
                            9 -> {//终身
                                cardBg = R.mipmap.common_coin_month_card_bg4
                                priceBgResId = R.mipmap.common_coin_month_price_bg4
                                TextStyleUtils.applyVerticalGradient(
                                    tvTotalCoin,
                                    "#9B7244", "#53331A"
                                )
                                coinColor = "#694A2E"
                                priceColor = coinColor
                                originPriceColor = "#99694A2E"
                            }

                            else -> {
                                // Unknown cycles are drawn like cycle 1 and keep the default coin
                                // and original-price colours.
                                cardBg = R.mipmap.common_coin_month_card_bg1
                                priceBgResId = R.mipmap.common_coin_month_price_bg1
                                TextStyleUtils.applyVerticalGradient(
                                    tvTotalCoin,
                                    "#CFAA96", "#522818"
                                )
                                priceColor = coinColor
                            }
                        }
                        // The strings are resolved after the when so that whichever ids it chose
                        // take effect.
                        val typeDesc = tvCoin.context.getString(typeDescId)
                        val rewardDescStr = tvCoin.context.getString(rewardDescId)

                        clCoinMonthCardRoot.setBackgroundResource(cardBg)

                        // The coin, type and reward texts share one colour. The price text uses
                        // priceColor, which every branch sets equal to coinColor.
                        tvCoin.setTextColor(Color.parseColor(coinColor))
                        tvType.setTextColor(Color.parseColor(coinColor))
                        tvRewardCoin.setTextColor(Color.parseColor(coinColor))
                        tvPrice.setBackgroundResource(priceBgResId)
                        tvPrice.setTextColor(Color.parseColor(priceColor))
                        tvOriginPrice.setTextColor(Color.parseColor(originPriceColor))

                        // Embeds the cycle name into the total-type template.
                        tvType.text = tvCoin.context.getString(R.string.coin_total_type, typeDesc)
                        tvCoinChargeTip.text = data.icon1
                        // The charge tip is shown only when icon1 has at least one character, and
                        // its text is assigned above either way.
                        if (!data.icon1.isNullOrEmpty() && data.icon1!!.isNotEmpty()) {
                            tvCoinChargeTip.visibility = View.VISIBLE
                        } else {
                            tvCoinChargeTip.visibility = View.GONE
                        }
                        // Formats the count on its own first and then embeds it in the sentence.
                        // The reward text below is built in the same two steps.
                        val coinCountStr = tvCoin.context.getString(
                            com.branono.shotshort.common.R.string.charge_coin_count,
                            data.coins
                        )
                        val coinDesc = tvCoin.context.getString(
                            com.branono.shotshort.common.R.string.charge_coin_month_card_get_coin_desc,
                            coinCountStr
                        )
                        tvCoin.text = coinDesc

                        val coinRewardCountStr = tvCoin.context.getString(
                            com.branono.shotshort.common.R.string.charge_bonus_count,
                            data.dailyCoinsConfigCount
                        )
                        val rewardDesc = tvCoin.context.getString(
                            com.branono.shotshort.common.R.string.charge_coin_month_card_reward_coin_desc,
                            coinRewardCountStr, rewardDescStr
                        )
                        // Tapping the info icon opens the max-amount popup anchored to the icon
                        // itself.
                        ivTip.setOnClickListener {
                            showMaxAmountTip(it)
                        }
                        tvRewardCoin.text = rewardDesc
                        tvPrice.text = data.priceLabel
                        // The coin card always prefixes "$ " and does not use priceUnit.
                        tvOriginPrice.text = "\$ " + data.originalPrice

                        TextStyleUtils.applyFutura(tvTotalCoin)
                        TextStyleUtils.applyFutura(tvType)
                        TextStyleUtils.applyFutura(tvCoin)
                        TextStyleUtils.applyFutura(tvRewardCoin)
                        TextStyleUtils.applyFuturaBold(tvPrice)
                        TextStyleUtils.applyFutura(tvOriginPrice)
                        TextStyleUtils.applyFutura(tvCoinActiveStatus)

                        // Assigning flags replaces the paint's whole flag set with the
                        // strike-through flag alone.
                        tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        // Only the exact string "0" hides the original price. Other text, such as
                        // "0.00", stays visible, and INVISIBLE keeps the view's space so the
                        // layout does not shift.
                        if (data.originalPrice == "0") {
                            tvOriginPrice.visibility = View.INVISIBLE
                        } else {
                            tvOriginPrice.visibility = View.VISIBLE
                        }
                    }

                    // The member card face. Its colours depend only on subscribeCycle, not on
                    // price.
                    1 -> {
                        clCoinMonthCardRoot.visibility = View.GONE
                        clMemberMonthCardRoot.visibility = View.VISIBLE
                        clMemberMonthCardRoot.setOnClickListener {
                            clickListener?.invoke(this@MonthCardBannerAdapter.position,data)
                        }
                        //会员 卡 按周期和价格匹配颜色
                        //周卡 1 、月卡2 、24季卡、 35半年卡  、周末卡、6、7 、8 ，终身会员 9,
                        var typeDescId = R.string.member_subscribe_cycle_type1
                        when (data.subscribeCycle) {
                            2 -> typeDescId = R.string.member_subscribe_cycle_type2
                            3 -> typeDescId = R.string.member_subscribe_cycle_type3
                            4 -> typeDescId = R.string.member_subscribe_cycle_type4
                            5 -> typeDescId = R.string.member_subscribe_cycle_type5
                            6 -> typeDescId = R.string.member_subscribe_cycle_type6
                            7 -> typeDescId = R.string.member_subscribe_cycle_type7
                            8 -> typeDescId = R.string.member_subscribe_cycle_type8
                            9 -> typeDescId = R.string.member_subscribe_cycle_type9
                        }
                        val cycleDescStr = tvMemberDesc.context.getString(typeDescId)
                        // Uses the same exact-"0" rule as the coin card and keeps the view's space
                        // when hidden.
                        if (data.originalPrice == "0") {
                            tvMemberOriginPrice.visibility = View.INVISIBLE
                        } else {
                            tvMemberOriginPrice.visibility = View.VISIBLE
                        }
                        // A cycle outside 1 to 9 sets no background or colours here, so the view
                        // keeps those from its previous bind.
                        when (data.subscribeCycle) {
                            1 -> {//周卡 1
                                clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_card_bg1)
                                TextStyleUtils.applyVerticalGradient(
                                    tvMemberName,
                                    "#FCFEFF",//最上面的颜色
                                    "#B9D1EF"//最下面的颜色
                                )
                                val coinColor = "#8DBCDD"
                                tvMemberCycle.setTextColor(Color.parseColor("#998DBCDD"))
                                tvMemberDesc.setTextColor(Color.parseColor(coinColor))
                                tvMemberPrice.setTextColor(Color.parseColor("#224A65"))
                                tvMemberPrice.setBackgroundResource(R.mipmap.common_member_month_price_bg1)
                                tvMemberOriginPrice.setTextColor(Color.parseColor("#998DBCDD"))
                            }

                            2, 3, 4, 5 -> {//月卡。季度卡、半年卡、年卡
                                clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_card_bg2)
                                TextStyleUtils.applyVerticalGradient(
                                    tvMemberName,
                                    "#FCF3FE",//最上面的颜色
                                    "#E8C9FB"//最下面的颜色
                                )
                                val coinColor = "#C1AFE9"
                                tvMemberCycle.setTextColor(Color.parseColor(coinColor))
                                tvMemberDesc.setTextColor(Color.parseColor(coinColor))
                                tvMemberPrice.setTextColor(Color.parseColor("#461D81"))
                                tvMemberPrice.setBackgroundResource(R.mipmap.common_member_month_price_bg2)
                                tvMemberOriginPrice.setTextColor(Color.parseColor("#99C1AFE9"))
                            }

                            6, 7, 8 -> {//周末卡
                                clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_card_bg3)
                                TextStyleUtils.applyVerticalGradient(
                                    tvMemberName,
                                    "#FFFFFF",//最上面的颜色
                                    "#7474A8"//最下面的颜色
                                )
                                val coinColor = "#DFE5F6"
                                tvMemberCycle.setTextColor(Color.parseColor(coinColor))
                                tvMemberDesc.setTextColor(Color.parseColor(coinColor))
                                tvMemberPrice.setTextColor(Color.parseColor("#50566A"))
                                tvMemberPrice.setBackgroundResource(R.mipmap.common_member_month_price_bg3)
                                tvMemberOriginPrice.setTextColor(Color.parseColor("#99DFE5F6"))
                            }

                            9 -> {//终身
                                clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_card_bg4)
                                TextStyleUtils.applyVerticalGradient(
                                    tvMemberName,
                                    "#FEFAF7",//最上面的颜色
                                    "#E0C0A5"//最下面的颜色
                                )
                                val coinColor = "#E4CEC1"
                                tvMemberCycle.setTextColor(Color.parseColor("#80E4CEC1"))
                                tvMemberDesc.setTextColor(Color.parseColor(coinColor))
                                tvMemberPrice.setTextColor(Color.parseColor("#2F1E12"))
                                tvMemberPrice.setBackgroundResource(R.mipmap.common_member_month_price_bg4)
                                tvMemberOriginPrice.setTextColor(Color.parseColor("#99E4CEC1"))

                            }
                        }
                        tvMemberName.text = tvMemberName.context.getString(R.string.member_ship)
                        // The cycle text follows a slash. For example, a cycle string X is shown
                        // as "/ X".
                        tvMemberCycle.text = "/ $cycleDescStr"
                        // If formatting throws, the stack trace is printed and the description
                        // keeps its previous text.
                        try {
                            tvMemberDesc.text =
                                tvMemberDesc.context.getString(
                                    R.string.all_episode_free, cycleDescStr
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // priceUnit is joined to the price with no space. For example, "USD" and
                        // "9.99" give "USD9.99".
                        tvMemberOriginPrice.text = priceUnit + data.originalPrice
                        tvMemberPrice.text = data.priceLabel

                        TextStyleUtils.applyFuturaBold(tvMemberName)
                        TextStyleUtils.applyFutura(tvMemberCycle)
                        TextStyleUtils.applyFutura(tvMemberDesc)
                        TextStyleUtils.applyFuturaBold(tvMemberPrice)
                        TextStyleUtils.applyFutura(tvMemberOriginPrice)
                        // As on the coin card, this replaces all paint flags with the
                        // strike-through flag alone.
                        tvMemberOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }
            }
        }

        /**
         * Both card faces live in this one layout, and onBindView only toggles their visibility.
         * viewType is not used.
         */
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MonthCardViewHolder {
            val inflater = LayoutInflater.from(parent?.context)
            val bindingView: View =
                inflater.inflate(
                    R.layout.common_banner_item_coin_month_card_layout, parent, false
                )
            return MonthCardViewHolder(bindingView)
        }
    }
}
