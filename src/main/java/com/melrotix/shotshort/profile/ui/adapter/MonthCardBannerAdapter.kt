/*
 * Renders a list of Good items as banner pages, where one inflated layout holds two card roots and
 * each bind shows only the root that matches the item's rightsType: 1 for the member card, 2 for
 * the coin card. Backgrounds, colors and cycle labels are chosen from the item's subscribeCycle,
 * and prices are built as text from priceUnit plus the item's own strings. The memberMode flag,
 * which the owner sets before binding, swaps the price views for an active-status label. In that
 * mode card taps show a bottom toast instead of passing the Good to clickListener. The tip icon on
 * coin cards opens a small popup anchored below it, whatever the mode.
 */
package com.melrotix.shotshort.profile.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.draledor.base.ext.android.content.dpToPx
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.model.bean.Good
import com.branono.shotshort.common.R as CommonR
import com.branono.shotshort.common.databinding.CommonBannerItemCoinMonthCardLayoutBinding
import com.youth.banner.adapter.BannerAdapter

/**
 * priceUnit is put, followed by a space, in front of every original price and of the member-card
 * price, while the coin card's current price uses the item's priceLabel as given. goodList is
 * passed straight to BannerAdapter as its data.
 */
class MonthCardBannerAdapter(
    val priceUnit: String,
    goodList: List<Good>
) : BannerAdapter<Good, MonthCardViewHolder>(goodList) {

    /**
     * Read on every bind and on every card tap, so a change only reaches pages that are already
     * bound once they are bound again. When true, the active-status text replaces the prices and
     * taps show the max-amount toast.
     */
    public var memberMode: Boolean = false
    /**
     * Receives the tapped Good only while memberMode is false; while it stays null, taps in that
     * mode have no effect.
     */
    public var clickListener: CoinStoreAdapter.OnGoodSelectedListener? = null

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MonthCardViewHolder {
        // attachToRoot is false, so the banner attaches the view itself while parent still
        // supplies the layout params.
        val itemView = LayoutInflater.from(parent?.context)
            .inflate(
                R.layout.common_banner_item_coin_month_card_layout,
                parent,
                false
            )
        // The holder does not keep the binding here; onBindView looks it up again from itemView on
        // every bind.
        return MonthCardViewHolder(itemView)
    }

    /**
     * Pages are reused, so each branch rewrites every visibility, text, color and background it
     * owns. A null data or a binding that cannot be resolved leaves the view as it was, and a
     * rightsType other than 1 or 2 changes nothing.
     */
    override fun onBindView(holder: MonthCardViewHolder?, data: Good?, position: Int, size: Int) {
        val bind: CommonBannerItemCoinMonthCardLayoutBinding? =
            DataBindingUtil.bind(holder!!.itemView)
        data?.let { good ->
            bind?.let { binding ->
                if(good.originalPrice == "0.00" || good.originalPrice == "0.0") {
                    // Normalizes zero prices on the shared Good object itself, so the later checks
                    // against "0" also hide "0.00" and "0.0". For example, originalPrice "0.00"
                    // becomes "0", which later makes the struck-through label INVISIBLE. Other
                    // spellings, such as "0.000", are not matched.
                    good.originalPrice = "0"
                }
                // 会员卡
                if (good.rightsType == 1) {
                    // In member mode the price views are removed (GONE), and the status label
                    // tells the current benefit apart from another active one based on isActive.
                    if(memberMode) {
                        binding.tvMemberActiveStatus.visibility = View.VISIBLE
                        binding.tvMemberPrice.visibility = View.GONE
                        binding.tvMemberOriginPrice.visibility = View.GONE
                        if(good.isActive) {
                            binding.tvMemberActiveStatus.text =
                                binding.tvMemberActiveStatus.context.getString(R.string.current_benefits_active)
                        } else {
                            binding.tvMemberActiveStatus.text =
                                binding.tvMemberActiveStatus.context.getString(R.string.other_benefits_active)
                        }
                    } else {
                        // Visibilities are set back explicitly because a reused page may last have
                        // been bound in member mode.
                        binding.tvMemberActiveStatus.visibility = View.GONE
                        binding.tvMemberPrice.visibility = View.VISIBLE
                        binding.tvMemberOriginPrice.visibility = View.VISIBLE
                    }
                    // Only one card root is visible per page; this hides the coin root, and the
                    // coin branch does the reverse.
                    binding.clCoinMonthCardRoot.visibility = View.GONE
                    binding.clMemberMonthCardRoot.visibility = View.VISIBLE
                    // The lambda captures this bind's good, so a reused page reports the item it
                    // shows now, not an earlier one.
                    binding.clMemberMonthCardRoot.setOnClickListener {
                        onMemberCardClick(binding,good,it)
                    }

                    // Both strings start as the type1 text and change only for subscribeCycle 1,
                    // 3, 4, 5, 7 and 9, so 2, 6, 8 and any other value keep type1. Every branch
                    // sets both variables to the same resource.
                    var memberSubscribeCycleType = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type1)
                    var memberSubscribeCycleDescType = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type1)
                    // Styling groups subscribeCycle into 1, 2 to 5, 6 to 8 and 9, and every other
                    // value falls back to the look of 1. In the 8-digit colors the leading byte is
                    // alpha, following Color.parseColor's #AARRGGBB form, so an 80 prefix draws
                    // the same hue at about half opacity.
                    when(good.subscribeCycle) {
                        1 -> {
                            binding.clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_card_bg1)
                            binding.tvMemberCycle.setBackgroundResource(R.drawable.common_shape_member_type_bg1)
                            binding.tvMemberPrice.setBackgroundResource(R.mipmap.common_member_price1)
                            binding.tvMemberCycle.setTextColor(Color.parseColor("#80C09DFF"))
                            binding.tvMemberPrice.setTextColor(Color.parseColor("#C09DFF"))
                            binding.tvMemberOriginPrice.setTextColor(Color.parseColor("#80C09DFF"))
                            binding.tvMemberDesc.setTextColor(Color.parseColor("#C09DFF"))
                        }
                        2, 3,4,5 -> {
                            binding.clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_card_bg2)
                            binding.tvMemberCycle.setBackgroundResource(R.drawable.common_shape_member_type_bg2)
                            binding.tvMemberPrice.setBackgroundResource(R.mipmap.common_member_price2)
                            binding.tvMemberCycle.setTextColor(Color.parseColor("#80F3C4FF"))
                            binding.tvMemberPrice.setTextColor(Color.parseColor("#F6D3FF"))
                            binding.tvMemberOriginPrice.setTextColor(Color.parseColor("#80F6D3FF"))
                            binding.tvMemberDesc.setTextColor(Color.parseColor("#F3C4FF"))
                        }
                        6,7,8 -> {
                            binding.clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_card_bg3)
                            binding.tvMemberCycle.setBackgroundResource(R.drawable.common_shape_member_type_bg3)
                            binding.tvMemberPrice.setBackgroundResource(R.mipmap.common_member_price3)
                            binding.tvMemberCycle.setTextColor(Color.parseColor("#80FFC4D6"))
                            binding.tvMemberPrice.setTextColor(Color.parseColor("#FFC4D6"))
                            binding.tvMemberOriginPrice.setTextColor(Color.parseColor("#80FFC4D6"))
                            binding.tvMemberDesc.setTextColor(Color.parseColor("#FFC4D6"))
                        }
                        9 -> {
                            binding.clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_card_bg4)
                            binding.tvMemberCycle.setBackgroundResource(R.drawable.common_shape_member_type_bg4)
                            binding.tvMemberPrice.setBackgroundResource(R.mipmap.common_member_price4)
                            binding.tvMemberCycle.setTextColor(Color.parseColor("#80FFE4C4"))
                            binding.tvMemberPrice.setTextColor(Color.parseColor("#FFC48F"))
                            binding.tvMemberOriginPrice.setTextColor(Color.parseColor("#80FFE4C4"))
                            binding.tvMemberDesc.setTextColor(Color.parseColor("#FAB87D"))
                        }
                        else -> {
                            // Same resources and colors as case 1, so a cycle outside the listed
                            // values still gets a complete style.
                            binding.clMemberMonthCardRoot.setBackgroundResource(R.mipmap.common_member_month_card_bg1)
                            binding.tvMemberCycle.setBackgroundResource(R.drawable.common_shape_member_type_bg1)
                            binding.tvMemberPrice.setBackgroundResource(R.mipmap.common_member_price1)
                            binding.tvMemberCycle.setTextColor(Color.parseColor("#80C09DFF"))
                            binding.tvMemberPrice.setTextColor(Color.parseColor("#C09DFF"))
                            binding.tvMemberOriginPrice.setTextColor(Color.parseColor("#80C09DFF"))
                            binding.tvMemberDesc.setTextColor(Color.parseColor("#C09DFF"))
                        }
                    }
                    // Labels are grouped differently from the styling above. For example,
                    // subscribeCycle 3 takes the second background group but the type2 label, and
                    // 6 takes the third background group but keeps the type1 label.
                    when(good.subscribeCycle) {
                        1 -> {
                            memberSubscribeCycleType = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type1)
                            memberSubscribeCycleDescType = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type1)
                        }
                        3 -> {
                            memberSubscribeCycleType = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type2)
                            memberSubscribeCycleDescType = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type2)
                        }
                        4 -> {
                            memberSubscribeCycleType = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type3)
                            memberSubscribeCycleDescType = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type3)
                        }
                        5 -> {
                            memberSubscribeCycleType = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type4)
                            memberSubscribeCycleDescType = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type4)
                        }
                        7 -> {
                            memberSubscribeCycleType = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type5)
                            memberSubscribeCycleDescType = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type5)
                        }
                        9 -> {
                            memberSubscribeCycleType = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type6)
                            memberSubscribeCycleDescType = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type6)
                        }
                    }
                    binding.tvMemberCycle.text = memberSubscribeCycleType
                    // The cycle text is the format argument of all_episode_free, so its position
                    // in the sentence is decided by that resource.
                    binding.tvMemberDesc.text =
                        binding.tvMemberDesc.context.getString(R.string.all_episode_free,memberSubscribeCycleDescType)
                    // Both texts are priceUnit, a space, then the raw string from the Good; with
                    // priceUnit "$" and price "9.99" the label reads "$ 9.99". The numbers are not
                    // reformatted.
                    binding.tvMemberOriginPrice.text = "$priceUnit ${good.originalPrice}"
                    binding.tvMemberPrice.text = "$priceUnit ${good.price}"
                    // The fonts are applied again on every bind, together with the four
                    // member-card texts below.
                    val textStyleUtils = TextStyleUtils
                    textStyleUtils.applyAvenirNext(binding.tvMemberCycle)
                    textStyleUtils.applyAvenirNext(binding.tvMemberDesc)
                    textStyleUtils.applyAvenirNext(binding.tvMemberPrice)
                    textStyleUtils.applyAvenirNext(binding.tvMemberOriginPrice)
                    // 添加删除线
                    binding.tvMemberOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    // This runs after the member-mode block, so it overrides the GONE set there
                    // for the original price. Member mode, or a normalized price of "0", gives
                    // INVISIBLE, which keeps the view's space; for example, originalPrice "12"
                    // with memberMode false gives VISIBLE. Assigning paint.flags just above
                    // replaces every paint flag with only the strike-through flag.
                    if(good.originalPrice != "0" && !memberMode) {
                        binding.tvMemberOriginPrice.visibility = View.VISIBLE
                    } else {
                        binding.tvMemberOriginPrice.visibility = View.INVISIBLE  // 不显示但保持布局空间
                    }
                } else if(good.rightsType == 2) {
                    // 硬币卡
                    if(memberMode) {
                        // Same member-mode swap as on the member card, applied to the coin card's
                        // own status and price views.
                        binding.tvCoinActiveStatus.visibility = View.VISIBLE
                        binding.tvPrice.visibility = View.GONE
                        binding.tvOriginPrice.visibility = View.GONE

                        if(good.isActive) {
                            binding.tvCoinActiveStatus.text =
                                binding.tvCoinActiveStatus.context.getString(R.string.current_benefits_active)
                        } else {
                            binding.tvCoinActiveStatus.text =
                                binding.tvCoinActiveStatus.context.getString(R.string.other_benefits_active)
                        }
                    } else {
                        binding.tvCoinActiveStatus.visibility = View.GONE
                        binding.tvPrice.visibility = View.VISIBLE
                        binding.tvOriginPrice.visibility = View.VISIBLE
                    }
                    // Coin root shown and member root hidden, the mirror image of the member
                    // branch.
                    binding.clCoinMonthCardRoot.visibility = View.VISIBLE
                    binding.clMemberMonthCardRoot.visibility = View.GONE
                    binding.clCoinMonthCardRoot.setOnClickListener {
                        onCoinCardClick(binding,good,it)
                    }
                    // The large total joins coins and dailyCoinsConfigCount with +, the same two
                    // values that the main and reward lines below show separately.
                    binding.tvTotalCoin.text = "${good.coins + good.dailyCoinsConfigCount}"
                    // These defaults are the values for subscribeCycle 1, and any cycle outside 1
                    // to 9 keeps them, because the branches below only overwrite them.
                    var subscribeCycleType = R.string.coin_subscribe_cycle_type1
                    var subscribeCycleDescType = R.string.coin_subscribe_cycle_desc_type1
                    var priceBg = R.mipmap.common_coin_month_price_bg1
                    var cardBg = R.mipmap.common_coin_month_card_bg1
                    var originColor = "#80595A5E"
                    var priceColor = "#FFFFFF"
                    // Cycles are grouped for background and colors as 1, 2 to 5, 6 to 8 and 9.
                    // Inside the two middle groups an inner when picks the label pair for each
                    // cycle, so each of 1 to 9 ends with its own numbered type and desc strings.
                    when(good.subscribeCycle) {
                        1 -> {
                            cardBg = R.mipmap.common_coin_month_card_bg1
                            priceBg = R.mipmap.common_coin_month_price_bg1
                            originColor = "#80595A5E"
                            priceColor = "#FFFFFF"
                        }
                        2,3,4,5 -> {
                            cardBg = R.mipmap.common_coin_month_card_bg2
                            priceBg = R.mipmap.common_coin_month_price_bg2
                            originColor = "#80552A25"
                            priceColor = "#FFF0CA"
                            when(good.subscribeCycle) {
                                2 -> {
                                    subscribeCycleType = R.string.coin_subscribe_cycle_type2
                                    subscribeCycleDescType = R.string.coin_subscribe_cycle_desc_type2
                                }
                                3 -> {
                                    subscribeCycleType = R.string.coin_subscribe_cycle_type3
                                    subscribeCycleDescType = R.string.coin_subscribe_cycle_desc_type3
                                }
                                4 -> {
                                    subscribeCycleType = R.string.coin_subscribe_cycle_type4
                                    subscribeCycleDescType = R.string.coin_subscribe_cycle_desc_type4
                                }
                                5 -> {
                                    subscribeCycleType = R.string.coin_subscribe_cycle_type5
                                    subscribeCycleDescType = R.string.coin_subscribe_cycle_desc_type5
                                }
                            }
                        }
                        6,7,8 -> {
                            cardBg = R.mipmap.common_coin_month_card_bg3
                            priceBg = R.mipmap.common_coin_month_price_bg3
                            originColor = "#80552A25"
                            priceColor = "#FFE1CA"
                            when(good.subscribeCycle) {
                                6 -> {
                                    subscribeCycleType = R.string.coin_subscribe_cycle_type6
                                    subscribeCycleDescType = R.string.coin_subscribe_cycle_desc_type6
                                }
                                7 -> {
                                    subscribeCycleType = R.string.coin_subscribe_cycle_type7
                                    subscribeCycleDescType = R.string.coin_subscribe_cycle_desc_type7
                                }
                                8 -> {
                                    subscribeCycleType = R.string.coin_subscribe_cycle_type8
                                    subscribeCycleDescType = R.string.coin_subscribe_cycle_desc_type8
                                }
                            }
                        }
                        9 -> {
                            cardBg = R.mipmap.common_coin_month_card_bg4
                            priceBg = R.mipmap.common_coin_month_price_bg4
                            originColor = "#807C5817"
                            priceColor = "#FFF3CA"
                            subscribeCycleType = R.string.coin_subscribe_cycle_type9
                            subscribeCycleDescType = R.string.coin_subscribe_cycle_desc_type9
                        }
                    }
                    // The when only records resource ids, and the text is resolved once here,
                    // after the branch is chosen.
                    val monthCardType = binding.tvCoin.context.getString(subscribeCycleType)
                    val monthCardDesc = binding.tvCoin.context.getString(subscribeCycleDescType)

                    // The coin count string is formatted inside the sentence and again on its own
                    // for the highlight. The span range depends on that inner text appearing
                    // exactly as it is inside the outer sentence.
                    val coinContent = binding.tvCoin.context.getString(CommonR.string.charge_coin_month_card_get_coin_desc,binding.tvCoin.context.getString(CommonR.string.charge_coin_count,good.coins))
                    // The reward sentence takes two format arguments: the formatted bonus count
                    // and the cycle description text.
                    val coinRewardContent = binding.tvCoin.context.getString(CommonR.string.charge_coin_month_card_reward_coin_desc,binding.tvCoin.context.getString(CommonR.string.charge_bonus_count,good.dailyCoinsConfigCount),monthCardDesc)

                    val spannableStringMain = SpannableString(coinContent)
                    val highlightTextMain = binding.tvCoin.context.getString(CommonR.string.charge_coin_count,good.coins)
                    // indexOf returns the first match, so if the count text also appeared earlier
                    // in the sentence, that earlier copy would get the color and size.
                    val highlightTextIndexMain = coinContent.indexOf(highlightTextMain)
                    spannableStringMain.setSpan(
                        ForegroundColorSpan(Color.parseColor("#F63D77")),
                        highlightTextIndexMain,
                        highlightTextIndexMain + highlightTextMain.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // With the dip flag true, AbsoluteSizeSpan treats this value as a
                    // density-independent size. It is applied only to the highlighted count, so
                    // the rest of the sentence keeps the TextView's own size.
                    val textSize = 13
                    spannableStringMain.setSpan(
                        AbsoluteSizeSpan(textSize, true),    // true 表示使用 dp 单位
                        highlightTextIndexMain,
                        highlightTextIndexMain + highlightTextMain.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvCoin.text = spannableStringMain
                    // The reward line repeats the same two spans, color and size, on the bonus
                    // count text instead of the coin count.
                    val spannableString = SpannableString(coinRewardContent)
                    // 3. 找到需要高亮的文字位置
                    val highlightText = binding.tvCoin.context.getString(CommonR.string.charge_bonus_count,good.dailyCoinsConfigCount)  // 要高亮的文字
                    val highlightTextIndex = coinRewardContent.indexOf(highlightText)

                    // 4. 设置文字颜色
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#F63D77")),
                        highlightTextIndex,
                        highlightTextIndex + highlightText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // 5. 设置文字大小
                    spannableString.setSpan(
                        AbsoluteSizeSpan(textSize, true),    // true 表示使用 dp 单位
                        highlightTextIndex,
                        highlightTextIndex + highlightText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The card and price backgrounds and both price colors picked by the when are
                    // applied together here.
                    binding.clCoinMonthCardRoot.setBackgroundResource(cardBg)
                    binding.tvPrice.setBackgroundResource(priceBg)
                    binding.tvPrice.setTextColor(Color.parseColor(priceColor))
                    binding.tvOriginPrice.setTextColor(Color.parseColor(originColor))
                    // The type label is the coin_total_type resource formatted with the cycle type
                    // text resolved above.
                    binding.tvType.text = binding.tvCoin.context.getString(R.string.coin_total_type,monthCardType)
                    // The tip icon opens the popup in either mode, unlike the card taps, which
                    // depend on memberMode.
                    binding.ivTip.setOnClickListener {
                        onMaxCoinTipClick(it)
                    }
                    binding.tvRewardCoin.text = spannableString
                    // The current price is priceLabel exactly as given, while the original price
                    // below is built from priceUnit and originalPrice.
                    binding.tvPrice.text = good.priceLabel
                    binding.tvOriginPrice.text = "$priceUnit ${good.originalPrice}"

                    val textStyleUtils = TextStyleUtils
                    // The fonts are applied again on every bind to each coin-card text, including
                    // the status label.
                    textStyleUtils.applyAvenirNext(binding.tvTotalCoin)
                    textStyleUtils.applyAvenirNext(binding.tvType)
                    textStyleUtils.applyAvenirNext(binding.tvCoin)
                    textStyleUtils.applyAvenirNext(binding.tvRewardCoin)
                    textStyleUtils.applyAvenirNext(binding.tvPrice)
                    textStyleUtils.applyAvenirNext(binding.tvOriginPrice)
                    textStyleUtils.applyAvenirNext(binding.tvCoinActiveStatus)
                    // 添加删除线
                    binding.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    // Same override as on the member card: it runs last, so member mode or a
                    // normalized "0" makes the original price INVISIBLE even where the member-mode
                    // block set GONE.
                    if(good.originalPrice != "0" && !memberMode) {
                        binding.tvOriginPrice.visibility = View.VISIBLE
                    } else {
                        binding.tvOriginPrice.visibility = View.INVISIBLE  // 不显示但保持布局空间
                    }
                }
            }
        }
    }


    /**
     * In memberMode a tap shows the max-amount toast; otherwise the bound Good is passed to
     * clickListener, if one is set.
     */
    private fun onMemberCardClick(binding: CommonBannerItemCoinMonthCardLayoutBinding,good: Good, view: View) {
        // 处理会员卡点击
        if(memberMode) {
            showMaxAmountToast(binding.clCoinMonthCardRoot.context)
        } else {
            clickListener?.onGoodSelected(good)
        }
    }

    /**
     * Coin-card version of onMemberCardClick, with the same memberMode rule and the same listener.
     */
    private fun onCoinCardClick(
        binding: CommonBannerItemCoinMonthCardLayoutBinding,
        data: Good,
        view: View
    ) {
        if(memberMode) {
            showMaxAmountToast(binding.clCoinMonthCardRoot.context)
        } else {
            clickListener?.onGoodSelected(data)
        }
    }

    /**
     * Links the coin card's tip icon listener to the popup; view is the tapped icon and serves as
     * the popup's anchor.
     */
    private fun onMaxCoinTipClick(view: View) {
        showMaxAmountPopup(view)
    }

    /**
     * Builds a short toast with its own inflated view, pinned to the bottom with no horizontal
     * shift and raised by dpToPx(80).
     */
    private fun showMaxAmountToast(context: Context) {
        val toast = Toast(context)
        val gravity: Int = Gravity.BOTTOM
        val xOffset: Int = 0
        val yOffset: Int = context.dpToPx(80)
        toast.setGravity(gravity, xOffset, yOffset)
        toast.duration = Toast.LENGTH_SHORT
        // With a null root, the layout params on the inflated root are not applied, and the toast
        // handles where its window is placed.
        val toastView = LayoutInflater.from(context).inflate(CommonR.layout.common_max_coin_tip_layout, null)
        // The message view is found by id in the inflated toast layout; if that layout has no
        // tv_msg, the !! throws.
        val msgView = toastView.findViewById<TextView>(CommonR.id.tv_msg)!!
        msgView.text = context.getString(R.string.max_amount_desc)
        toast.view = toastView
        toast.show()
    }

    /**
     * Shows the max_amount_tip text in a PopupWindow anchored below the tapped view. Its
     * background drawable is cleared, so only popupView is drawn.
     */
    private fun showMaxAmountPopup(view: View) {
        val popupWindow = PopupWindow(view.context)
        val popupView = View.inflate(view.context, CommonR.layout.common_pop_product_coin_tip_layout, null)
        val tv_content = popupView.findViewById<TextView>(R.id.tv_content)!!
        tv_content.text = tv_content.context.getString(R.string.max_amount_tip)
        val wPadding = 16
        // rightOffset is view.left minus 16 dp minus half the content width, and it is negated
        // before showAsDropDown. For example, view.left 300 px, 16 dp equal to 48 px and a content
        // width of 100 px give 300 − 48 − 50 = 202, which shifts the popup 202 px to the left.
        val rightOffset =  (view.left - view.context.dpToPx(wPadding) - (tv_content.width / 2))
        // Touches outside the popup's window are delivered to it, which is how it closes when the
        // user taps elsewhere.
        popupWindow.isOutsideTouchable = true
        popupWindow.setContentView(popupView)
        popupWindow.setBackgroundDrawable(null)
        // The y offset of dpToPx(6) leaves a small gap between the anchor and the popup.
        popupWindow.showAsDropDown(view,-rightOffset,view.context.dpToPx(6))
    }
}
