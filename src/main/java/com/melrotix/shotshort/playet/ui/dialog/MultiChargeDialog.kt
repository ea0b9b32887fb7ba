/*
 * Shows a recharge pop-up for one episode, offering up to two products from the passed
 * ChargeProductData plus an optional rewarded-ad row. newInstance packs the inputs into arguments,
 * and initViews reads them back, fills the texts and wires click handlers that each report to
 * ChargeTracker. A product click sets purchasing, lastClickTime and vipPurchased. Event-bus
 * messages later clear purchasing or push a result into the view model's state. The state observer
 * then passes bookId, chapterId and vipPurchased to the callback from setPurchaseCallback and
 * closes the dialog; if no callback was set, it only closes.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.model.AdVideoInfo
import com.melrotix.shotshort.common.util.AdDisplayHelper
import com.melrotix.shotshort.common.util.AdType
import com.melrotix.shotshort.common.util.ChargeOperateType
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.playet.model.bean.ApplovinInfoData
import com.melrotix.shotshort.playet.model.bean.ChargeProductBean
import com.melrotix.shotshort.playet.model.bean.ChargeProductData
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playet.util.ChargeTracker
import com.melrotix.shotshort.playet.viewmodel.PlayletRechargeViewModel
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.PlayletDialogMultiProductLayoutBinding
import click.clickNoRepeat
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle

@AndroidEntryPoint
class MultiChargeDialog :
    Hilt_MultiChargeDialog<PlayletDialogMultiProductLayoutBinding, PlayletRechargeViewModel>() {
    companion object {
        /**
         * Stores every input under a fixed key that initViews reads back, so the dialog gets its
         * data through arguments and not through constructor fields.
         */
        fun newInstance(
            chargeProductData: ChargeProductData, videoDetail: EpisodeDetailBean, sourcePageInfo: PageInfo?,
            pagePullupTypeSourceButton: String,
        ) = MultiChargeDialog().apply {
            arguments = Bundle().apply {
                putParcelable("chargeProductData", chargeProductData)
                putParcelable("videoDetail", videoDetail)
                putString("pagePullupTypeSourceButton", pagePullupTypeSourceButton)
                putParcelable("sourcePageInfo", sourcePageInfo)
            }
        }
    }

    /**
     * Read once when the instance is created, so a language change while the dialog exists does
     * not switch the images chosen in initViews.
     */
    private val isArabic = MmkvStore.getString("language") == "ar"
    /**
     * Together with lastClickTime this blocks repeat purchase clicks for 5000 ms, until a success
     * or failure event clears it.
     */
    var purchasing = false
    var lastClickTime = 0L
    /**
     * Set at click time from the chosen product and reported only later, when the state observer
     * fires.
     */
    private var vipPurchased = false
    private var episodeDetail: EpisodeDetailBean? = null
    /**
     * Receives bookId, chapterId and whether the chosen product counted as VIP.
     */
    private var callback: ((String?, String?, Boolean) -> Unit)? = null
    private var sourcePage: PageInfo? = null
    /**
     * Filled in initViews and used both for tracking and as the ad placement source.
     */
    private var pagePullupSource: String = ""
    override fun getLayoutRes() = R.layout.playlet_dialog_multi_product_layout
    override fun setupObservers() {
        super.setupObservers()
        // Success and failure only reset the click guard, while the after-purchase result is
        // forwarded into the view model's state, which bindViewModel acts on.
        LiveEventBus.get("purchase_success").observe(this, ::onPurchaseSuccess)
        LiveEventBus.get("after_purchase").observe(this, ::onAfterPurchase)
        LiveEventBus.get("purchase_fail").observe(this, ::onPurchaseFailed)
        LiveEventBus.get("after_purchase").observe(this, ::onAfterPurchaseRetry)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Only a true first value reports and closes the dialog; a false result leaves it open so
        // the user can try again.
        viewModel?.state?.observe(this) {
            if (it.first) {
                callback?.invoke(episodeDetail?.bookId, episodeDetail?.chapterId, vipPurchased)
                dismiss()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // Picks one of two image pairs for c and d by interface language.
        if (isArabic) {//如果是阿语系统语言
            binding.c.setImageResource(R.mipmap.playlet_multi_product_bg1)
            binding.d.setImageResource(R.mipmap.playlet_multi_product_bg2)
        } else {
            binding.c.setImageResource(R.mipmap.playlet_multi_product_mark_bg1)
            binding.d.setImageResource(R.mipmap.playlet_multi_product_mark_bg2)
        }
        TextStyleUtils.applyFutura(binding.q)
        TextStyleUtils.applyFutura(binding.j)
        TextStyleUtils.applyFutura(binding.h)
        TextStyleUtils.applyFutura(binding.m)
        TextStyleUtils.applyFutura(binding.k)
        TextStyleUtils.applyFutura(binding.o)
        TextStyleUtils.applyFutura(binding.i)
        TextStyleUtils.applyFutura(binding.n)
        TextStyleUtils.applyFutura(binding.l)
        TextStyleUtils.applyFutura(binding.p)
        TextStyleUtils.applyFutura(binding.r)

        val chargeProductData: ChargeProductData? = arguments?.getParcelable("chargeProductData")
        episodeDetail = arguments?.getParcelable("videoDetail")
        // Falls back to a fixed label when the caller gave no source button.
        pagePullupSource = arguments?.getString("pagePullupTypeSourceButton") ?: "切换剧集"
        sourcePage = arguments?.getParcelable("sourcePageInfo")
        binding.q.text = chargeProductData?.chargePop?.popName

        val applovinInfoData: ApplovinInfoData? = chargeProductData?.applovinInfo
        // The ad row appears only when applovinInfo exists and its location equals 3; any other
        // value hides it.
        if (applovinInfoData == null || applovinInfoData.location != 3) {
            binding.r.visibility = View.GONE
        } else {
            binding.r.visibility = View.VISIBLE
            // With dayNum 0 the text shows only rewardNum; otherwise it also shows finishNum and
            // dayNum.
            binding.r.text = if (applovinInfoData.dayNum == 0) {
                getString(
                    R.string.playlet_watch_ads_to_unlock_5_ep, applovinInfoData.rewardNum.toString()
                )
            } else {
                getString(
                    R.string.playlet_watch_ads_to_unlock_5_ep_1,
                    applovinInfoData.rewardNum.toString(),
                    applovinInfoData.finishNum.toString(),
                    applovinInfoData.dayNum.toString()
                )
            }
            binding.r.clickNoRepeat {
                // Checked first because requireActivity below throws when the dialog is detached.
                if (activity != null) {
                    chargeProductData?.applovinInfo?.apply {
                        adId?.let {
                            // Example: dayNum 3 and finishNum 3 shows the limit toast and stops;
                            // dayNum 0 never hits this limit.
                            if (dayNum > 0 && finishNum >= dayNum) {
                                makeToast(
                                    AppContextHolder.appContext,
                                    getString(R.string.playlet_ad_limit_tip), Toast.LENGTH_SHORT
                                )
                                    .show()
                                return@clickNoRepeat
                            }
                            LiveEventBus.get<Any>("ad_unlock_click").post("")
                            // Without episode details, an empty AdVideoInfo is sent.
                            val videoInfo = episodeDetail?.let { detail ->
                                AdVideoInfo(
                                    detail.bookId, detail.bookName, detail.chapterOrder,
                                    detail.belongChannel, detail.video1stCategory,
                                    detail.video2ndCategory, detail.video3rdCategory
                                )
                            } ?: AdVideoInfo()
                            AdDisplayHelper().show(
                                requireActivity(), mediationId, AdType.EXIT_RECOMMEND,
                                pagePullupSource, videoInfo
                            ) { success ->
                                LiveEventBus.get<Any>("has_ad_rewarded").post(
                                    success
                                )
                                // Uses the state-loss variant because the ad result can arrive
                                // after the host has saved its state, when a plain dismiss would
                                // throw.
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            }
        }

        val popGoodsList: List<ChargeProductBean>? =
            chargeProductData?.chargePop?.popGoods

        binding.e.clickNoRepeat { // cancel
            ChargeTracker.track(
                sourcePage,
                chargeProductData,
                null,
                episodeDetail,
                ChargeOperateType.CLOSE,
                pagePullupSource
            )
            dismiss()
        }
        // With a null or empty list, both a and b are hidden and no product handlers are set.
        if (popGoodsList.isNullOrEmpty()) {
            binding.a.visibility = View.GONE
            binding.b.visibility = View.GONE
        } else {
            // One product hides b; two or more swap in the second background for f.
            if (popGoodsList.size <= 1) {//单个套餐商品
                binding.b.visibility = View.GONE
            } else {//多个套餐商品
                binding.f.setImageResource(R.mipmap.playlet_multi_charge_dialog_bg_2)
            }
            val productBean = popGoodsList[0]
            // Replaces every dollar sign in place on the bean, e.g. "$4.99" becomes "USD4.99".
            if (productBean.priceLabel.startsWith("$")) {
                productBean.priceLabel = productBean.priceLabel.replace("$", "USD")
            }
            val priceText = productBean.priceLabel
            val extraCoinsText = productBean.prompt
            val coinsText = productBean.coins.toString()
            val bonusText = productBean.giving.toString()

            // Overrides the regular style set earlier on q, j and h with the bold one.
            TextStyleUtils.applyFuturaBold(binding.q)
            TextStyleUtils.applyFuturaBold(binding.j)
            TextStyleUtils.applyFuturaBold(binding.h)
            TextStyleUtils.applyFutura(binding.m)
            TextStyleUtils.applyFutura(binding.k)
            TextStyleUtils.applyFutura(binding.o)
            binding.j.text = getString(R.string.playlet_extra_reward, extraCoinsText)
            binding.h.text = getString(R.string.playlet_coins_count, coinsText)
            binding.o.text = getString(R.string.playlet_bonus_count, bonusText)
            binding.m.text = priceText
            binding.a.clickNoRepeat {
                // Example: purchasing is true and the last click was 3000 ms ago, so the click is
                // ignored; at 6000 ms it goes through.
                if (purchasing && System.currentTimeMillis() - lastClickTime < 5000) {
                    return@clickNoRepeat
                }
                ChargeTracker.track(
                    sourcePage,
                    chargeProductData,
                    productBean,
                    episodeDetail,
                    if (productBean.type == 1) {
                        ChargeOperateType.COMMON_PRODUCT_CHARGE
                    } else {
                        ChargeOperateType.VIP_PRODUCT_CHARGE
                    },
                    pagePullupSource,
                )
                // Set after tracking so the click is counted before the guard closes.
                purchasing = true
                lastClickTime = System.currentTimeMillis()
                // Type 2 counts as VIP, as does type 3 with rightsType 1; type 1, or type 3 with
                // any other rightsType, does not.
                vipPurchased = (productBean.type == 2 || (productBean.type == 3 && productBean.rightsType == 1))
                ChargeTracker.trackPurchaseClick(chargeProductData, productBean, episodeDetail!!)
            }

            if (popGoodsList.size > 1) {
                // Only the first two list entries are ever shown; any further products are
                // ignored.
                val productBean2 = popGoodsList[1]
                if (productBean2.priceLabel.startsWith("$")) {
                    productBean2.priceLabel = productBean2.priceLabel.replace("$", "USD")
                }
                val priceText2 = productBean2.priceLabel
                val coinsText2 = productBean2.coins.toString()
                val bonusText2 = productBean2.giving.toString()

                TextStyleUtils.applyFuturaBold(binding.i)
                TextStyleUtils.applyFutura(binding.n)
                TextStyleUtils.applyFutura(binding.l)
                TextStyleUtils.applyFutura(binding.p)
                binding.i.text = getString(R.string.playlet_coins_count, coinsText2)
                binding.p.text = getString(R.string.playlet_bonus_count, bonusText2)
                binding.n.text = priceText2
                binding.b.clickNoRepeat {
                    // Unlike the first handler, this one does nothing when episodeDetail is null
                    // and passes the non-null value on.
                    episodeDetail?.let {
                        if (purchasing && System.currentTimeMillis() - lastClickTime < 5000) {
                            return@clickNoRepeat
                        }
                        ChargeTracker.track(
                            sourcePage,
                            chargeProductData,
                            productBean2,
                            episodeDetail,
                            if (productBean2.type == 1) {
                                ChargeOperateType.COMMON_PRODUCT_CHARGE
                            } else {
                                ChargeOperateType.VIP_PRODUCT_CHARGE
                            },
                            pagePullupSource
                        )
                        purchasing = true
                        lastClickTime = System.currentTimeMillis()
                        vipPurchased =
                            (productBean2.type == 2 || (productBean2.type == 3 && productBean2.rightsType == 1))
                        ChargeTracker.trackPurchaseClick(chargeProductData, productBean2, it)
                    }
                }
            }
        }
        // Exposure is tracked once per initViews, even when no products were shown.
        ChargeTracker.trackExposure(
            sourcePage, chargeProductData, episodeDetail, pagePullupSource
        )
    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        // Back press and outside taps cannot close the dialog, so it closes only from the close
        // handler, the ad result or the state observer.
        isCancelable = false
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = window.attributes
        // Spans the screen width while the height follows the content, centered on a transparent
        // background.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setAttributes(lp)
    }

    fun setPurchaseCallback(callback: (String?, String?, Boolean) -> Unit) {
        this.callback = callback
    }

    private fun onPurchaseSuccess(map: Map<*, *>) {
        // Resets the guard so the next product click is accepted at once instead of waiting out
        // the 5000 ms window.
        purchasing = false
    }

    private fun onAfterPurchase(pair: Pair<Boolean, String>) {
        // postValue hands the pair to the state observer on the main thread later, not during this
        // call.
        viewModel?.state?.postValue(pair)
    }

    private fun onPurchaseFailed(map: Map<*, *>) {
        // Same reset as on success, so a failed purchase can be retried right away.
        purchasing = false
    }

    private fun onAfterPurchaseRetry(pair: Pair<Boolean, String>) {
        viewModel?.state?.postValue(pair)
    }
}
