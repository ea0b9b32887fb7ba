/*
 * Renders each Good as one page of a banner carousel, filling one shared item layout that holds
 * both a member card root and a coin card root. onBindView uses rightsType to choose the root: 1
 * shows the member card, 2 shows the coin card, and any other or null type leaves the view
 * untouched. Inside each branch, subscribeCycle picks backgrounds, icons, text colors and cycle
 * strings. The public isSubscribed flag is read in two ways: when a page is bound, to set visuals,
 * and again at click time inside the card click lambdas, to choose between the listener and a
 * toast. A change to the flag therefore alters click behavior right away, but the visuals only
 * change when pages are rebound.
 */
package com.melrotix.shotshort.profile.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.draledor.base.ext.android.content.dpToPx
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.model.bean.Good
import com.branono.shotshort.common.databinding.CommonSubscribeBannerItemLayoutBinding
import com.youth.banner.adapter.BannerAdapter

/**
 * The base BannerAdapter receives goodList and hands out one Good per position to onBindView.
 * priceUnit is only used as a prefix before originalPrice on both card kinds.
 */
class SubscribeMembershipAdapter(
    private val priceUnit: String,
    goodList: List<Good>
) :
    BannerAdapter<Good, MonthCardViewHolder>(goodList) {
    /**
     * Set by the owner. While it is null, clicks on an unsubscribed card do nothing; otherwise it
     * receives the exact Good captured when that page was bound.
     */
    var listener: GoodClickListener? = null
    /**
     * Public and mutable. Bind-time visuals use the value current during binding, while the click
     * lambdas read it again at the moment of the click.
     */
    var isSubscribed: Boolean = false


    /**
     * The item view is inflated with attachToRoot false because the banner's list attaches it
     * itself; the data binding is obtained later, in onBindView.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MonthCardViewHolder {
        return MonthCardViewHolder(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.common_subscribe_banner_item_layout, parent, false)
        )
    }

    /**
     * holder!! throws if the banner passes a null holder. DataBindingUtil.bind is called on the
     * item view on every bind. Each early return below leaves a recycled view showing whatever the
     * previous bind put there.
     */
    override fun onBindView(holder: MonthCardViewHolder?, data: Good?, position: Int, size: Int) {
        val binding: CommonSubscribeBannerItemLayoutBinding? =
            DataBindingUtil.bind(holder!!.itemView)
        if (binding == null) {
            return
        }
        if (data == null) {
            return
        }
        val type = data.rightsType
        if (type == null) {
            return
        }
        // rightsType 1 is the member card path; the final else-if handles 2, and no other value
        // reaches any styling code.
        if (type == 1) {
            // When subscribed, the status text replaces the price. isActive only chooses which
            // status string appears: current_benefits_active when true, other_benefits_active when
            // false.
            if (isSubscribed) {
                //当前订阅的是会员
                binding.tvMemberActiveStatus.visibility = VISIBLE
                binding.tvMemberPrice.visibility = GONE
                if (data.isActive) {
                    binding.tvMemberActiveStatus.text =
                        binding.tvMemberActiveStatus.context.getString(R.string.current_benefits_active)
                } else {
                    binding.tvMemberActiveStatus.text =
                        binding.tvMemberActiveStatus.context.getString(R.string.other_benefits_active)
                }
            } else {
                binding.tvMemberActiveStatus.visibility = GONE
                binding.tvMemberPrice.visibility = VISIBLE
            }

            // Both roots share one recycled layout, so every bind must set the visibility of both;
            // otherwise a page last used for a coin card would show both roots.
            binding.clCoinMonthCardRoot.visibility = GONE
            binding.clMemberMonthCardRoot.visibility = VISIBLE
            // The lambda captures this bind's data but reads isSubscribed when clicked. If
            // subscribed, it shows the max-amount toast; if not, it forwards the Good to the
            // listener.
            binding.clMemberMonthCardRoot.setOnClickListener { view: View ->
                if (isSubscribed) {
                    //当前已经订阅会员了
                    showMaxCoinTip(binding.clCoinMonthCardRoot.context)
                } else {
                    listener?.onGoodSelected(
                        data
                    )
                }
            }
            // Both locals start as the cycle-1 string. The second when below has no else branch,
            // so a subscribeCycle outside 1 to 9, or null, keeps these defaults.
            var memberCycleDesc1 =
                binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type1)
            var memberCycleUnit =
                binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type1)

            // Styling is grouped by cycle: 1, then 2 to 5, then 6 to 8, then 9, then everything
            // else. For example, cycle 4 while unsubscribed gets subscribe_bg2, left_icon2, price2
            // and the second gradient pair.
            when (data.subscribeCycle) {
                1 -> {
                    if (isSubscribed) {
                        // Each group picks a subscribed or an unsubscribed background variant, so
                        // the same cycle can look different once isSubscribed flips and the page
                        // rebinds.
                        binding.clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_subscribed_bg1)
                    } else {
                        binding.clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_subscribe_bg1)
                    }

                    binding.tvMemberCycle.setBackgroundResource(
                        R.mipmap.common_member_left_icon1
                    )
                    binding.tvMemberPrice.setBackgroundResource(R.mipmap.common_member_price1)

                    TextStyleUtils.applyVerticalGradient(
                        binding.tvMemberShip,
                        "#FCFEFF",
                        "#B9D1EF"
                    )
                    binding.tvMemberType.setTextColor(Color.parseColor("#998DBCDD"))
                    binding.tvMemberCycle.setTextColor(Color.parseColor("#99FFFFFF"))
                    binding.tvMemberPrice.setTextColor(Color.parseColor("#224A65"))
                    binding.tvMemberOriginPrice.setTextColor(Color.parseColor("#80C09DFF"))
                    binding.tvMemberDesc.setTextColor(Color.parseColor("#8DBCDD"))
                }

                2, 3, 4, 5 -> {
                    if (isSubscribed) {
                        binding.clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_subscribed_bg2)
                    } else {
                        binding.clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_subscribe_bg2)
                    }

                    binding.tvMemberCycle.setBackgroundResource(
                        R.mipmap.common_member_left_icon2
                    )
                    binding.tvMemberPrice.setBackgroundResource(R.mipmap.common_member_price2)
                    TextStyleUtils.applyVerticalGradient(
                        binding.tvMemberShip,
                        "#FCF3FE",
                        "#E8C9FB"
                    )
                    binding.tvMemberType.setTextColor(Color.parseColor("#99C1AFE9"))
                    // Only this group also colors tvCoin and tvType. Those views sit in the coin
                    // root, and the coin branch overwrites both colors whenever it binds this
                    // view.
                    binding.tvCoin.setTextColor(Color.parseColor("#7B4933"))
                    binding.tvType.setTextColor(Color.parseColor("#7B4933"))
                    binding.tvMemberCycle.setTextColor(Color.parseColor("#99FFFFFF"))
                    binding.tvMemberPrice.setTextColor(Color.parseColor("#461D81"))
                    binding.tvMemberOriginPrice.setTextColor(Color.parseColor("#80F6D3FF"))
                    binding.tvMemberDesc.setTextColor(Color.parseColor("#C1AFE9"))
                }

                6, 7, 8 -> {
                    if (isSubscribed) {
                        binding.clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_subscribed_bg3)
                    } else {
                        binding.clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_subscribe_bg3)
                    }

                    binding.tvMemberCycle.setBackgroundResource(
                        R.mipmap.common_member_left_icon3
                    )
                    binding.tvMemberPrice.setBackgroundResource(R.mipmap.common_member_price3)
                    TextStyleUtils.applyVerticalGradient(
                        binding.tvMemberShip,
                        "#FFFFFF",
                        "#7474A8"
                    )
                    binding.tvMemberType.setTextColor(Color.parseColor("#99DFE5F6"))
                    binding.tvMemberCycle.setTextColor(Color.parseColor("#99FFFFFF"))
                    binding.tvMemberPrice.setTextColor(Color.parseColor("#50566A"))
                    binding.tvMemberOriginPrice.setTextColor(Color.parseColor("#80FFC4D6"))
                    binding.tvMemberDesc.setTextColor(Color.parseColor("#DFE5F6"))
                }

                9 -> {
                    if (isSubscribed) {
                        binding.clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_subscribed_bg4)
                    } else {
                        binding.clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_subscribe_bg4)
                    }

                    binding.tvMemberCycle.setBackgroundResource(
                        R.mipmap.common_member_left_icon4
                    )
                    binding.tvMemberPrice.setBackgroundResource(R.mipmap.common_member_price4)
                    TextStyleUtils.applyVerticalGradient(
                        binding.tvMemberShip,
                        "#FEFAF7",
                        "#E0C0A5"
                    )
                    binding.tvMemberType.setTextColor(Color.parseColor("#99E4CEC1"))
                    binding.tvMemberCycle.setTextColor(Color.parseColor("#99FFFFFF"))
                    binding.tvMemberPrice.setTextColor(Color.parseColor("#2F1E12"))
                    binding.tvMemberOriginPrice.setTextColor(Color.parseColor("#80FFE4C4"))
                    binding.tvMemberDesc.setTextColor(Color.parseColor("#E4CEC1"))
                }

                else -> {

                    // The fallback reuses the cycle-1 backgrounds, icon, price image and gradient.
                    // It differs from cycle 1 only in the type and desc text colors.
                    if (isSubscribed) {
                        binding.clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_subscribed_bg1)
                    } else {
                        binding.clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_subscribe_bg1)
                    }

                    TextStyleUtils.applyVerticalGradient(
                        binding.tvMemberShip,
                        "#FCFEFF",
                        "#B9D1EF"
                    )
                    binding.tvMemberType.setTextColor(Color.parseColor("#99C09DFF"))
                    binding.tvMemberCycle.setBackgroundResource(R.mipmap.common_member_left_icon1)
                    binding.tvMemberPrice.setBackgroundResource(R.mipmap.common_member_price1)
                    binding.tvMemberCycle.setTextColor(Color.parseColor("#99FFFFFF"))
                    binding.tvMemberPrice.setTextColor(Color.parseColor("#224A65"))
                    binding.tvMemberOriginPrice.setTextColor(Color.parseColor("#80C09DFF"))
                    binding.tvMemberDesc.setTextColor(Color.parseColor("#C09DFF"))

                }
            }



            // Unlike the styling when, this maps every cycle 1 to 9 to its own string, and both
            // the unit and the description get that same string.
            when (data.subscribeCycle) {
                1 -> {
                    memberCycleUnit =
                        binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type1)
                    memberCycleDesc1 =
                        binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type1)
                }

                2 -> {
                    memberCycleUnit =
                        binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type2)
                    memberCycleDesc1 =
                        binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type2)
                }

                3 -> {
                    memberCycleUnit =
                        binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type3)
                    memberCycleDesc1 =
                        binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type3)
                }

                4 -> {
                    memberCycleUnit =
                        binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type4)
                    memberCycleDesc1 =
                        binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type4)
                }

                5 -> {
                    memberCycleUnit =
                        binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type5)
                    memberCycleDesc1 =
                        binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type5)
                }

                6 -> {
                    memberCycleUnit =
                        binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type6)
                    memberCycleDesc1 =
                        binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type6)
                }

                7 -> {
                    memberCycleUnit =
                        binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type7)
                    memberCycleDesc1 =
                        binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type7)
                }

                8 -> {
                    memberCycleUnit =
                        binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type8)
                    memberCycleDesc1 =
                        binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type8)
                }

                9 -> {
                    memberCycleUnit =
                        binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type9)
                    memberCycleDesc1 =
                        binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type9)
                }
            }

            // The chosen cycle string is formatted into all_episode_free, so the description
            // changes with the cycle even when the styling group is shared.
            binding.tvMemberDesc.setText(
                binding.tvMemberDesc.context.getString(R.string.all_episode_free, memberCycleDesc1)
            )

            // With a unit string U, the label reads "/ U", placed next to the price.
            binding.tvMemberType.text = "/ $memberCycleUnit"
            // priceUnit, a space, then originalPrice as given. For example, priceUnit "USD" and
            // originalPrice "9.99" give "USD 9.99". priceLabel below is shown without any prefix.
            binding.tvMemberOriginPrice.text = "$priceUnit ${data.originalPrice}"
            binding.tvMemberPrice.text = data.priceLabel
            TextStyleUtils.applyFutura(binding.tvMemberCycle)
            TextStyleUtils.applyFutura(binding.tvMemberDesc)
            // Font helpers run on every bind, after the text is set, so recycled views always
            // carry these faces.
            TextStyleUtils.applyFuturaBold(binding.tvMemberPrice)
            TextStyleUtils.applyFutura(binding.tvMemberOriginPrice)
            TextStyleUtils.applyFutura(binding.tvMemberType)
            TextStyleUtils.applyFuturaBold(binding.tvMemberShip)


            // Assigning paint.flags replaces the whole flag set instead of adding to it, so this
            // paint ends up with only the strike-through flag.
            binding.tvMemberOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

            // originalPrice is compared as text, so only exactly "0" hides it; "0.00" would stay
            // visible. INVISIBLE keeps the view's space, so the price row does not shift between
            // pages.
            if (data.originalPrice == "0" || isSubscribed) {
                binding.tvMemberOriginPrice.visibility = INVISIBLE
            } else {
                binding.tvMemberOriginPrice.visibility = VISIBLE
            }


        } else if (type == 2) {
            //金币月卡
            if (isSubscribed) {
                // In the subscribed coin card the status text is shown, but tvPrice and
                // tvOriginPrice keep whatever visibility they had before.
                binding.tvCoinActiveStatus.visibility = VISIBLE
                if (data.isActive) {
                    binding.tvCoinActiveStatus.text =
                        binding.tvCoinActiveStatus.context.getString(R.string.current_benefits_active)
                } else {
                    binding.tvCoinActiveStatus.text =
                        binding.tvCoinActiveStatus.context.getString(R.string.other_benefits_active)
                }
            } else {
                // Unsubscribed: the status is hidden and both prices are shown. The check further
                // down can still turn tvOriginPrice to INVISIBLE.
                binding.tvCoinActiveStatus.visibility = GONE
                binding.tvPrice.visibility = VISIBLE
                binding.tvOriginPrice.visibility = VISIBLE
            }


            // This is the mirror of the member branch's root swap and is needed for the same
            // recycled-view reason.
            binding.clCoinMonthCardRoot.visibility = VISIBLE
            binding.clMemberMonthCardRoot.visibility = GONE
            // Same click rule as the member card: the flag is read at click time, so a tap after
            // subscribing shows the toast even before a rebind.
            binding.clCoinMonthCardRoot.setOnClickListener { view: View ->
                if (isSubscribed) {
                    //当前已经订阅会员了
                    showMaxCoinTip(binding.clCoinMonthCardRoot.context)
                } else {
                    listener?.onGoodSelected(
                        data
                    )
                }
            }

            binding.tvTotalCoin.text = "${data.coins + data.dailyCoinsConfigCount}"
            // The defaults equal the cycle-1 values, including bgResId, which already follows
            // isSubscribed. A cycle outside 1 to 9 therefore renders exactly like cycle 1.
            var monthCardType1 = R.string.coin_subscribe_cycle_type1
            var monthCardDesc1 = R.string.coin_subscribe_cycle_desc_type1
            var resourceId1 = R.mipmap.common_coin_price_bg1
            var resourceId2 = R.mipmap.common_coins_left_icon1
            var gradientStartColor = "#7B4933"
            var gradientEndColor = "#997B4933"
            var bgResId = if (isSubscribed) R.mipmap.common_coin_month_subscribed_bg1 else R.mipmap.common_coin_month_subscribe_bg1
            // Resource sets are grouped as 1, then 2 to 5, then 6 to 8, then 9, while cycles 2 to
            // 9 each get their own type and desc strings. For example, cycle 7 uses the bg3 and
            // price_bg3 images with coin_subscribe_cycle_type7.
            when (data.subscribeCycle) {
                1 -> {
                    if (isSubscribed) {
                        bgResId = R.mipmap.common_coin_month_subscribed_bg1
                    } else {
                        bgResId = R.mipmap.common_coin_month_subscribe_bg1
                    }
                    resourceId1 = R.mipmap.common_coin_price_bg1
                    resourceId2 = R.mipmap.common_coins_left_icon1
                    gradientStartColor = "#7B4933"
                    gradientEndColor = "#997B4933"
                }

                2 -> {
                    if (isSubscribed) {
                        bgResId = R.mipmap.common_coin_month_subscribed_bg2
                    } else {
                        bgResId = R.mipmap.common_coin_month_subscribe_bg2
                    }
                    resourceId1 = R.mipmap.common_coin_price_bg2
                    resourceId2 = R.mipmap.common_coins_left_icon2
                    monthCardType1 = R.string.coin_subscribe_cycle_type2
                    monthCardDesc1 = R.string.coin_subscribe_cycle_desc_type2
                    // For cycles 1 to 8, the end color is the start color with a 99 alpha byte in
                    // front, in the ARGB form that Color.parseColor accepts.
                    gradientStartColor = "#762C22"
                    gradientEndColor = "#99762C22"

                }

                3 -> {
                    if (isSubscribed) {
                        bgResId = R.mipmap.common_coin_month_subscribed_bg2
                    } else {
                        bgResId = R.mipmap.common_coin_month_subscribe_bg2
                    }
                    resourceId1 = R.mipmap.common_coin_price_bg2
                    resourceId2 = R.mipmap.common_coins_left_icon2
                    monthCardType1 = R.string.coin_subscribe_cycle_type3
                    monthCardDesc1 = R.string.coin_subscribe_cycle_desc_type3
                    gradientStartColor = "#762C22"
                    gradientEndColor = "#99762C22"
                }

                4 -> {
                    if (isSubscribed) {
                        bgResId = R.mipmap.common_coin_month_subscribed_bg2
                    } else {
                        bgResId = R.mipmap.common_coin_month_subscribe_bg2
                    }
                    resourceId1 = R.mipmap.common_coin_price_bg2
                    resourceId2 = R.mipmap.common_coins_left_icon2
                    monthCardType1 = R.string.coin_subscribe_cycle_type4
                    monthCardDesc1 = R.string.coin_subscribe_cycle_desc_type4
                    gradientStartColor = "#762C22"
                    gradientEndColor = "#99762C22"
                }

                5 -> {
                    if (isSubscribed) {
                        bgResId = R.mipmap.common_coin_month_subscribed_bg2
                    } else {
                        bgResId = R.mipmap.common_coin_month_subscribe_bg2
                    }

                    resourceId1 = R.mipmap.common_coin_price_bg2
                    resourceId2 = R.mipmap.common_coins_left_icon2
                    monthCardType1 = R.string.coin_subscribe_cycle_type5
                    monthCardDesc1 = R.string.coin_subscribe_cycle_desc_type5
                    gradientStartColor = "#762C22"
                    gradientEndColor = "#99762C22"
                }

                6 -> {
                    if (isSubscribed) {
                        bgResId = R.mipmap.common_coin_month_subscribed_bg3
                    } else {
                        bgResId = R.mipmap.common_coin_month_subscribe_bg3
                    }

                    resourceId1 = R.mipmap.common_coin_price_bg3
                    resourceId2 = R.mipmap.common_coins_left_icon3
                    monthCardType1 = R.string.coin_subscribe_cycle_type6
                    monthCardDesc1 = R.string.coin_subscribe_cycle_desc_type6
                    gradientStartColor = "#A556CA"
                    gradientEndColor = "#99A556CA"
                }

                7 -> {
                    if (isSubscribed) {
                        bgResId = R.mipmap.common_coin_month_subscribed_bg3
                    } else {
                        bgResId = R.mipmap.common_coin_month_subscribe_bg3
                    }
                    resourceId1 = R.mipmap.common_coin_price_bg3
                    resourceId2 = R.mipmap.common_coins_left_icon3
                    monthCardType1 = R.string.coin_subscribe_cycle_type7
                    monthCardDesc1 = R.string.coin_subscribe_cycle_desc_type7
                    gradientStartColor = "#A556CA"
                    gradientEndColor = "#99A556CA"
                }

                8 -> {
                    if (isSubscribed) {
                        bgResId = R.mipmap.common_coin_month_subscribed_bg3
                    } else {
                        bgResId = R.mipmap.common_coin_month_subscribe_bg3
                    }
                    resourceId1 = R.mipmap.common_coin_price_bg3
                    resourceId2 = R.mipmap.common_coins_left_icon3
                    monthCardType1 = R.string.coin_subscribe_cycle_type8
                    monthCardDesc1 = R.string.coin_subscribe_cycle_desc_type8
                    gradientStartColor = "#A556CA"
                    gradientEndColor = "#99A556CA"
                }

                9 -> {
                    if (isSubscribed) {
                        bgResId = R.mipmap.common_coin_month_subscribed_bg4
                    } else {
                        bgResId = R.mipmap.common_coin_month_subscribe_bg4
                    }
                    resourceId1 = R.mipmap.common_coin_price_bg4
                    resourceId2 = R.mipmap.common_coins_left_icon4
                    monthCardType1 = R.string.coin_subscribe_cycle_type9
                    monthCardDesc1 = R.string.coin_subscribe_cycle_desc_type9
                    // Assigning end before start has no effect on the result. Here the two values
                    // are unrelated opaque colors rather than one color plus an alpha.
                    gradientEndColor = "#53331A"
                    gradientStartColor = "#9B7244"
                }

            }
            // icon1 is only checked for null or empty here, to show or hide vipTips; its content
            // is not used anywhere in this adapter.
            if (data.icon1.isNullOrEmpty()) {
                binding.vipTips.visibility = GONE
            } else {
                binding.vipTips.visibility = VISIBLE
            }

            // The string ids chosen above are resolved here; cycle feeds the type line and
            // cycleDesc2 feeds the reward text.
            val cycle = binding.tvCoin.context.getString(monthCardType1)
            val cycleDesc2 = binding.tvCoin.context.getString(monthCardDesc1)

            // The start and end colors serve twice: as the gradient on the total-coin figure and,
            // below, as plain text colors.
            TextStyleUtils.applyVerticalGradient(
                binding.tvTotalCoin,
                gradientStartColor,
                gradientEndColor
            )

            binding.clCoinMonthCardRoot.setBackgroundResource(bgResId)
            binding.tvPrice.setBackgroundResource(resourceId1)
            // The start color goes on the primary texts (price, coin, reward); the end color goes
            // on the secondary ones (original price, type, cycle label).
            binding.tvPrice.setTextColor(Color.parseColor(gradientStartColor))
            binding.tvOriginPrice.setTextColor(Color.parseColor(gradientEndColor))
            binding.tvCoin.setTextColor(Color.parseColor(gradientStartColor))
            binding.tvRewardCoin.setTextColor(Color.parseColor(gradientStartColor))
            binding.tvType.setTextColor(Color.parseColor(gradientEndColor))
            binding.tvCoinCycle.setTextColor(Color.parseColor(gradientEndColor))
            binding.tvCoinCycle.setBackgroundResource(resourceId2)
            binding.tvType.text = binding.tvCoin.context.getString(R.string.coin_total_type, cycle)
            // Two-step formatting: charge_coin_count wraps data.coins, and the result is then
            // placed inside the month-card description. Both strings come from the common module's
            // R.
            val coins = binding.tvCoin.context.getString(com.branono.shotshort.common.R.string.charge_coin_count, data.coins)
            val coinDesc = binding.tvCoin.context.getString(com.branono.shotshort.common.R.string.charge_coin_month_card_get_coin_desc, coins)
            binding.tvCoin.text = coinDesc

            // The same pattern is used for the bonus: the daily count goes into
            // charge_bonus_count, and that is combined with the cycle description in the reward
            // text.
            val coinBonusCount = binding.tvCoin.context.getString(com.branono.shotshort.common.R.string.charge_bonus_count, data.dailyCoinsConfigCount)
            val bonusDesc = binding.tvCoin.context.getString(com.branono.shotshort.common.R.string.charge_coin_month_card_reward_coin_desc, coinBonusCount, cycleDesc2)

            // This is the same rule as the member card, and it runs after the unsubscribed branch
            // set VISIBLE above, so it has the final word.
            if (data.originalPrice == "0" || isSubscribed) {
                binding.tvOriginPrice.visibility = INVISIBLE
            } else {
                binding.tvOriginPrice.visibility = VISIBLE
            }
            binding.tvRewardCoin.text = bonusDesc
            binding.tvPrice.text = data.priceLabel
            // This uses the same priceUnit-space-value format as the member card's original price.
            binding.tvOriginPrice.text = "$priceUnit ${data.originalPrice}"
            TextStyleUtils.applyFuturaBold(binding.tvTotalCoin)
            TextStyleUtils.applyFutura(binding.tvType)
            TextStyleUtils.applyFutura(binding.tvCoin)
            TextStyleUtils.applyFutura(binding.tvRewardCoin)
            TextStyleUtils.applyFuturaBold(binding.tvPrice)
            TextStyleUtils.applyFutura(binding.tvOriginPrice)
            TextStyleUtils.applyFutura(binding.tvCoinActiveStatus)
            TextStyleUtils.applyFutura(binding.tvCoinCycle)

            // As on the member card, this assignment leaves the strike-through flag as the paint's
            // only flag.
            binding.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }

    }

    /**
     * A single callback, reached only from a card click while isSubscribed is false.
     */
    interface GoodClickListener {
        /**
         * Receives the Good captured when the clicked page was last bound.
         */
        fun onGoodSelected(good: Good)

    }

    /**
     * Shows a short toast with a custom view near the bottom of the screen. It is called only from
     * the card click lambdas when isSubscribed is true.
     */
    private fun showMaxCoinTip(context: Context) {
        val toast: Toast = Toast(context)
        // The y offset above the bottom edge is context.dpToPx(80), and the x offset is 0.
        toast.setGravity(Gravity.BOTTOM, 0, context.dpToPx(80))
        toast.setDuration(Toast.LENGTH_SHORT)
        // Inflating with a null parent means the root's XML layout params are not applied; the
        // toast hosts the view itself.
        val rootView: View = LayoutInflater.from(context)
            .inflate(com.branono.shotshort.common.R.layout.common_max_coin_tip_layout, null)
        // The !! throws if common_max_coin_tip_layout has no view with id tv_msg.
        val tvMsg = rootView.findViewById<TextView>(com.branono.shotshort.common.R.id.tv_msg)!!
        // The message string comes from this module's R, while the layout and id come from the
        // common module's R.
        tvMsg.setText(
            context.getString(R.string.max_amount_desc)
        )
        toast.setView(rootView)
        toast.show()
    }
}
