/*
 * Hosts a timed sales promotion screen that shows a subscription offer, two coin packs, a
 * community-join task and a share button, all driven by data from HomeViewModel.
 * salesPromotionData decides which sections are visible, fills prices and starts an on-screen
 * countdown. A product tap sends an analytics charge request and asks the view model to check the
 * promotion. Only when checkResultData then emits 1 does purchaseGood start Google Billing for the
 * product picked by checkingIndex. Joining the community opens a web page and stores the reward or
 * error, which onResume shows once the user comes back.
 */
package com.melrotix.shotshort.home.ui.activity

import android.content.Intent
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.facebook.CallbackManager
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.makeToast
import com.draledor.base.network.error.ServerException
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.ChargeBean
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.RechargeResultData
import com.melrotix.shotshort.common.bean.VideoReportInfo
import com.melrotix.shotshort.common.contract.IShowShareDialogService
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.model.PayItemBean
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.ChargeOperateType
import com.melrotix.shotshort.common.util.ChargePageType
import com.melrotix.shotshort.common.util.DateFormatter
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.view.TaskCenterLimitTipsDialog
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.ActivitySalesPromotionBinding
import com.melrotix.shotshort.home.model.bean.Community
import com.melrotix.shotshort.home.model.bean.Goods
import com.melrotix.shotshort.home.model.bean.NormalGood
import com.melrotix.shotshort.home.model.bean.RewardCoin
import com.melrotix.shotshort.home.model.bean.SalesPromotionBean
import com.melrotix.shotshort.home.viewmodel.HomeViewModel
import com.melrotix.shotshort.common.util.JsonHelper
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import click.clickNoRepeat
import ext.coinTextSize
import kotlin.jvm.JvmField

@AndroidEntryPoint
class SalesPromotionActivity : Hilt_SalesPromotionActivity<ActivitySalesPromotionBinding, HomeViewModel>() {
    /**
     * Base analytics context for the page; reporting helpers edit pageInfo.deepClone() and not
     * this object, so each event adds its own lower levels to the same first level.
     */
    var pageInfo: PageInfo = PageInfo().apply {
        belongPage1stLevel = "万圣节活动页"
    }

    /**
     * Created in setupViews and fed results in onActivityResult; it stays null before setupViews
     * runs.
     */
    var callbackManager: CallbackManager? = null

    /**
     * Filled by the joinCommunity success callback and shown by onResume only while canShowReward
     * is true.
     */
    private var rewardCoin: RewardCoin? = null
    private var canShowReward = false
    /**
     * hasPendingError and pendingTip carry a join failure to onResume, which shows it once and
     * then clears both.
     */
    private var hasPendingError = false
    private var pendingTip = ""
    /**
     * With lastPayTime, blocks a second launchPurchase within 5000 ms of the previous one while
     * waitingPay is still set.
     */
    var waitingPay = false
    var lastPayTime = 0L
    /**
     * Set by queryPurchaseState and cleared by the checkResultData observer, so overlapping taps
     * send only one checkPromotion and the first tapped index wins.
     */
    private var checking = false
    private var checkingIndex = 0
    /**
     * Product slot ids stored in checkingIndex: 0 is the subscription, 1 and 2 are the first and
     * second normal goods; checkingIndex also starts at 0, the subscription slot.
     */
    private var subIndex = 0
    private val firstIndex = 1
    private val secondIndex = 2
    private var community: Community? = null
    private var countdownTimer: CountDownTimer? = null

    // purchases stay blocked until a countdown has been started
    private var countdownExpired = true

    override val contentLayoutRes: Int
        get() = R.layout.activity_sales_promotion

    override fun beforeSetup() {
        super.beforeSetup()
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.ivBack.clickNoRepeat {
            finish()
        }

        // The share dialog is only shown if the router returns a service and getShareUrl calls
        // back with a URL; the dialog gets its own PageInfo with a second level added.
        binding.shareTv.clickNoRepeat {
            reportButton("分享", "share")
            val showShareDialog = TheRouter.get(IShowShareDialogService::class.java)
            showShareDialog?.getShareUrl("0", "0") { url ->
                val pageInfo = PageInfo().apply {
                    belongPage1stLevel = "万圣节活动页"
                    belongPage2ndLevel = "点击后的分享弹窗"
                }
                showShareDialog.showShareDialog(supportFragmentManager, url, pageInfo)
            }
        }

        // Nothing happens unless the promotion data has supplied a community; the web page opens
        // first, and the join result is only stored here so onResume can show it after the user
        // returns.
        binding.joinAction.clickNoRepeat {
            community?.let {
                TheRouter.build("/common/web").withString("webUrl", it.url).navigation()
                (viewModel as HomeViewModel).joinCommunity(it.taskId.toString(), DateFormatter.getInstance().formatDate("yyyy-MM-dd"),
                    { rewardCoin ->
                        canShowReward = true
                        this.rewardCoin = rewardCoin
                    },
                    { throwable ->
                        when ((throwable.cause as? ServerException)?.code) {
                            666 -> showTaskLimitDialog(false)
                            667 -> showTaskLimitDialog(true)
                            else -> {
                                canShowReward = false
                                rewardCoin = null
                                hasPendingError = true
                                pendingTip = getString(R.string.home_string_already_joined_club_text)
                            }
                        }
                    })
            }
            reportButton("社群", "join in")
        }

        // Each purchase tap does two things: it starts the eligibility check that may later launch
        // billing, and purchaseWithType reports a charge request right away, whatever the check
        // later returns.
        binding.clickArea.clickNoRepeat {
            queryPurchaseState(subIndex)
            (viewModel as HomeViewModel).salesPromotionData().value?.goods?.subGoods?.let {
                if (it.isNotEmpty()) purchaseWithType(it[0], ChargeOperateType.SUBSCRIBE_PRODUCT_CHARGE)
            }
        }

        binding.product1Layout.clickNoRepeat {
            queryPurchaseState(firstIndex)
            (viewModel as HomeViewModel).salesPromotionData().value?.goods?.normalGoods?.let {
                if (it.isNotEmpty()) purchaseWithType(it[0], ChargeOperateType.COMMON_PRODUCT_CHARGE)
            }
        }

        // The second pack needs at least two normal goods; with one or none the tap still starts a
        // check but reports nothing.
        binding.product2Layout.clickNoRepeat {
            queryPurchaseState(secondIndex)
            (viewModel as HomeViewModel).salesPromotionData().value?.goods?.normalGoods?.let {
                if (it.size > 1) purchaseWithType(it[1], ChargeOperateType.COMMON_PRODUCT_CHARGE)
            }
        }
    }

    override fun setupData() {
        super.setupData()
        (viewModel as HomeViewModel).salesPromotionData().observe(this) {
            if (it != null) {
                // An ended activity (isEffective == 0) shows a toast and closes after 1500 ms, but
                // the data below is still bound in the meantime.
                if (it.isEffective == 0) {
                    makeToast(AppContextHolder.appContext, "The activity has ended", Toast.LENGTH_SHORT).show()
                    binding.ivBack.postDelayed({ finish() }, 1500)
                }

                community = it.community
                bindPromotion(it)

                it.goods?.let { goods -> bindGoods(goods) }
            }
        }

        (viewModel as HomeViewModel).checkResultData().observe(this) {
            checking = false
            if (it != null && it == 1) {
                if (checkingIndex == subIndex) {
                    (viewModel as HomeViewModel).salesPromotionData().value?.goods?.subGoods?.let {
                        if (it.isNotEmpty()) purchaseGood(it[0])
                    }
                } else if (checkingIndex == firstIndex) {
                    purchaseNormalGoodAt(0)
                } else if (checkingIndex == secondIndex) {
                    purchaseNormalGoodAt(1)
                }
            }
        }

        // After any successful charge, the promotion is reloaded so prices, visibility and the
        // countdown reflect the new state.
        LiveEventBus.get("charge_success", String::class.java).observe(this) {
            (viewModel as HomeViewModel).loadSalesPromotion(activityId)

            makeToast(this@SalesPromotionActivity, "The coins have been received", Toast.LENGTH_SHORT).show()
        }
    }

    override fun setupViews() {
        super.setupViews()

        callbackManager = CallbackManager.Factory.create()

        // Empty strings leave the second and third levels as they are, so this reports the page
        // with only the base first level.
        reportPageLevels("", "")

        val boldTextView = listOf(
            binding.shareTv,
            binding.reward1Value,
            binding.reward2Value,
            binding.plus,
            binding.plus2,
            binding.bounsValue,
            binding.bounsValue2,
            binding.price1Value,
            binding.price2Value,
            binding.tips,
            binding.monthPrice,
        )

        boldTextView.forEach(TextStyleUtils::applyFuturaBold)

        val blackTextView = listOf(
            binding.tvTimes,
            binding.tvPrice,
            binding.joinAction,
        )

        blackTextView.forEach(TextStyleUtils::applyFuturaBold)

        val mediumText = listOf(
            binding.off,
            binding.sale,
            binding.percent,
            binding.percent2,
            binding.getCoins,
            binding.countValue,
        )

        mediumText.forEach(TextStyleUtils::applyFutura)

        val numberFont = listOf(
            binding.tvHour,
            binding.tvMin,
            binding.tvSec,
            binding.monthPrice,
        )

        // monthPrice appears in the bold list as well; setting the typeface here last makes the
        // DIN font the one it keeps.
        numberFont.forEach { it.typeface = TextStyleUtils.dinBoldTypeface }

        setupClickableTips()
    }

    override fun useTitleBar(): Boolean {
        return false
    }

    /**
     * The timer is cancelled on finish so its ticks stop writing into this activity's views after
     * it closes.
     */
    override fun finish() {
        super.finish()
        countdownTimer?.cancel()
    }

    @JvmField
    var userInfoService: IUserinfoService? = null

    @JvmField
    var activityId = 0

    /**
     * Taps that arrive while a check is still running are logged and ignored, so checkingIndex
     * keeps the slot of the first tap.
     */
    private fun queryPurchaseState(index: Int) {
        Logger2.logDebug("Sale Activity-->>  $index|| isChecking  $checking")
        if (!checking) {
            checking = true
            checkingIndex = index
            (viewModel as HomeViewModel).checkPromotion(activityId)
        }
    }

    /**
     * endMilliTime is taken as seconds and multiplied by 1000, e.g. an endAt 90 seconds ahead
     * gives diffTime of about 90000 ms and ticks once per second. Any earlier timer is cancelled
     * first, so repeated data loads never run two timers.
     */
    private fun startCountdown(endMilliTime: Long) {
        countdownExpired = false
        countdownTimer?.cancel()
        val diffTime = endMilliTime * 1000 - System.currentTimeMillis()
        // If the end time is already past, no timer is created and the countdown labels keep their
        // last text.
        if (diffTime > 0) {
            countdownTimer = object : CountDownTimer(diffTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    Logger2.logDebug("millisUntilFinished$millisUntilFinished")
                    updateCountdownText(millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    // Only onFinish sets countdownExpired back to true, which stops purchaseGood
                    // from launching billing.
                    countdownExpired = true
                }
            }.apply { start() }
        }
    }

    /**
     * Splits whole seconds into hours, minutes and seconds with no padding, e.g. 3725 gives "1",
     * "2" and "5"; hours are not capped at 24.
     */
    private fun updateCountdownText(second: Long) {
        val hours: Long = second / 3600
        val remainder = second % 3600
        val minutes = remainder / 60
        val remainingSeconds = remainder % 60

        binding.tvHour.text = "$hours"
        binding.tvMin.text = "$minutes"
        binding.tvSec.text = "$remainingSeconds"
    }

    /**
     * Each section is shown when its flag equals 1 and hidden otherwise, and each visible section
     * also sends its own analytics event; since onResume reloads data, these events repeat on
     * every return to the page.
     */
    private fun bindPromotion(promotion: SalesPromotionBean?) {
        promotion?.let {
            if (promotion.isShowSub == 1) {
                binding.subscribLayout.visibility = View.VISIBLE
                reportPageView("订阅商品")
            } else {
                binding.subscribLayout.visibility = View.GONE
            }

            if (promotion.isShowNormal == 1) {
                binding.product1Layout.visibility = View.VISIBLE
                binding.product2Layout.visibility = View.VISIBLE
                reportPageView("普通商品")
            } else {
                binding.product1Layout.visibility = View.GONE
                binding.product2Layout.visibility = View.GONE
            }

            if (promotion.isShowCommunity == 1) {
                binding.clubLayout.visibility = View.VISIBLE
                reportPageLevels("社群", "")
            } else {
                binding.clubLayout.visibility = View.GONE
            }

            if (promotion.isShowShare == 1) {
                binding.shareTv.visibility = View.VISIBLE
                reportPageLevels("分享", "")
            } else {
                // INVISIBLE rather than GONE keeps the share button's space so the layout around
                // it does not move.
                binding.shareTv.visibility = View.INVISIBLE
            }

            // The button block and countdown are only set up when endAt is positive; a zero or
            // negative value leaves both unchanged.
            if (promotion.endAt > 0) {
                binding.clBtnLayout.visibility = View.VISIBLE
                startCountdown(promotion.endAt)
            }
            binding.tipsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Only the first subscription good and the first two normal goods are shown; extra entries are
     * ignored and missing ones leave the old text in place.
     */
    private fun bindGoods(goods: Goods) {
        goods.subGoods?.let {
            if (it.isNotEmpty()) {
                val sub = it[0]
                binding.tvPrice.text = "$${sub.price}"
                binding.monthPrice.text = getString(R.string.home_activity_then_price, sub.originalPrice ?: "")
                binding.countValue.text = sub.discount ?: ""
            }
        }

        goods.normalGoods?.let {
            if (it.isNotEmpty()) {
                val normal1 = it[0]
                binding.reward1Value.text = "${normal1.coins}"
                // The prompt is shown with every "+" removed, e.g. "+20%" becomes "20%".
                binding.percent.text = normal1.prompt.replace("+", "")
                binding.bounsValue.text = getString(R.string.home_activity_bouns, normal1.giving.toString())
                binding.price1Value.text = "USD ${normal1.price}"
            }
            if (it.size > 1) {
                val normal2 = it[1]
                binding.reward2Value.text = "${normal2.coins}"
                binding.percent2.text = normal2.prompt.replace("+", "")
                binding.bounsValue2.text = getString(R.string.home_activity_bouns, normal2.giving.toString())
                binding.price2Value.text = "USD ${normal2.price}"
            }
        }
    }

    /**
     * Builds the tips text so that only the embedded clickable phrase opens the VIP recharge page
     * and is drawn in the gray color.
     */
    private fun setupClickableTips() {
        val clickableText = getString(R.string.home_recharge_tips_click_area)
        val tipsText = getString(R.string.home_recharge_tips, clickableText)
        // The span range relies on the formatted tips string containing clickableText, which holds
        // because it is passed in as the format argument.
        val start = tipsText.indexOf(clickableText)

        val spannableString = SpannableStringBuilder(tipsText)

        // 设置可点击的文字区域
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                TheRouter.build("/profile/activity_vip_recharge").navigation()
            }
        }, start, start + clickableText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // 设置文本颜色
        spannableString.setSpan(
            ForegroundColorSpan(getColor(com.branono.shotshort.common.R.color.common_text_color_AEAEAE)),
            start,
            start + clickableText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod is what makes the ClickableSpan respond to taps; without it the text
        // would only be colored.
        binding.tips.movementMethod = LinkMovementMethod.getInstance()
        binding.tips.text = spannableString
    }


    /**
     * Runs only after a successful promotion check. It returns early once the countdown has
     * expired, or if a previous launch is still pending within 5000 ms; otherwise it registers
     * billing listeners, stores the report data and launches the Google Billing flow.
     */
    private fun purchaseGood(good: NormalGood) {
        if (countdownExpired) {
            return
        }
        val operateType = when (good.type) {
            1 -> ChargeOperateType.COMMON_PRODUCT_CHARGE
            2 -> ChargeOperateType.VIP_PRODUCT_CHARGE
            3 -> ChargeOperateType.SUBSCRIBE_PRODUCT_CHARGE
            else -> ChargeOperateType.COMMON_PRODUCT_CHARGE
        }
        // E.g. a second call 3000 ms after the first is dropped while waitingPay is true, and a
        // call after 6000 ms goes through.
        if (waitingPay && System.currentTimeMillis() - lastPayTime < 5000) {
            Logger2.log("onPurchaseFail  waitPayResult")
            return
        }
        waitingPay = true
        lastPayTime = System.currentTimeMillis()


        GoogleBillingUtil.getInstance().setPurchaseFlowListener(PurchaseRequestEvent(
            good,
            "0",
            packageName, pageInfo.deepClone()
        ))
        // The user purchase listener is only registered when the service exists and its user id
        // parses as an Int.
        userInfoService?.let {
            if (it.getUserId()?.toIntOrNull() != null) {
                GoogleBillingUtil.getInstance().setPurchaseEventListener(
                    UserPurchaseEvent(
                        userInfoService!!.getUserId(),
                        packageName, good, "0"
                    )
                )

            }
        }
        // The final flag marks a subscription: it is true only for goods of type 3.
        val chargeBean = PayItemBean(good.storeId.toString(), good.price.toString(), "", good.type == 3)

        // Report data is saved before launchPurchase so it is stored by the time the billing
        // result comes in.
        reportGoodPurchase(good)

        Logger2.log("purchase detail ->  $chargeBean")
        GoogleBillingUtil.getInstance().launchPurchase(chargeBean)
    }

    /**
     * Saves a failed-by-default charge record under "charge_result_data" in MmkvStore; a null type
     * or id becomes 0 and a null price becomes 0.0.
     */
    private fun reportGoodPurchase(good: NormalGood) {
        val productType = good.type ?: 0
        val productId = good.id ?: 0
        val price = good.price
        val contentText = JsonHelper.toJson(good, NormalGood::class.java)

        val videoReportInfo = VideoReportInfo()
        val pageInfo = pageInfo.deepClone().apply {
            belongPage2ndLevel = "商品模块"
        }
        // Only types 1 and 3 set a third page level; any other type keeps whatever level the base
        // pageInfo has.
        when (productType) {
            1 -> {
                pageInfo.belongPage3rdLevel = "普通商品"
            }

            3 -> {
                pageInfo.belongPage3rdLevel = "订阅商品"
            }
        }

        val chargeBean = ChargeBean.Builder()
            .setTemple("0")
            .setTempName("")
            .setProductId(productId.toString())
            .setProductContent(contentText)
            .setPriceLabel(good.priceLabel ?: "")
            .setPriceUnit(good.priceUnit ?: "")
            .setPayAmount(price ?: 0.0)
            .setProductType(if (good.type == 1) "普通商品" else "订阅商品")
            .setChargeResult(false)
            .setFailReason("")

        val rechargeResultData =
            RechargeResultData(chargeBean.build(), ChargePageType.CHARGE_PAGE, videoReportInfo, pageInfo, null)
        MmkvStore.putValue("charge_result_data", rechargeResultData)
    }


    /**
     * Out-of-range indexes are ignored, so a list shorter than the slot never throws.
     */
    private fun purchaseNormalGoodAt(index: Int) {
        (viewModel as HomeViewModel).salesPromotionData().value?.goods?.normalGoods?.let {
            if (it.size > index) purchaseGood(it[index])
        }
    }

    /**
     * The text is limited to two lines and the view hides itself after 2000 ms; a second call
     * within that time schedules a second hide.
     */
    private fun showErrorToast(tip: String) {
        binding.errorToast.root.visibility = View.VISIBLE
        binding.errorToast.tvTitle.text = tip
        binding.errorToast.tvTitle.setLines(2)
        TextStyleUtils.applyFutura(binding.errorToast.tvTitle)

        binding.errorToast.root.postDelayed({
            binding.errorToast.root.visibility = View.GONE
        }, 2000)
    }

    /**
     * Highlights the coin number inside the reward message with the gold color and a size from
     * coinTextSize, then hides the toast after 2000 ms.
     */
    private fun showRewardToast(num: Int) {
        binding.toast.root.visibility = View.VISIBLE
        val string = getString(R.string.home_text_join_club_you_have_earn_text, num.toString())
        val spannbale = TextStyleUtils.highlightText(
            string, num.toString(),
            getColor(R.color.common_txt_color_dcbd39),
            coinTextSize(this, num)
        )

        binding.toast.tvSubtitle.text = spannbale

        TextStyleUtils.applyFuturaBold(binding.toast.tvTitle)

        TextStyleUtils.applyFutura(binding.toast.tvSubtitle)

        binding.toast.root.postDelayed({
            binding.toast.root.visibility = View.GONE
        }, 2000)
    }

    private fun showTaskLimitDialog(limited: Boolean) {
        TaskCenterLimitTipsDialog.newInstance(pageInfo.deepClone(), limited).showDialog(
            supportFragmentManager,
            "TaskLimitDialog"
        )
    }

    /**
     * The promotion is reloaded on every resume. A stored reward wins over a pending error, so at
     * most one of the two toasts is shown each time.
     */
    override fun onResume() {
        super.onResume()

        (viewModel as HomeViewModel).loadSalesPromotion(activityId)

        rewardCoin?.takeIf { canShowReward }?.let {
            showRewardToast(it.coin)
        } ?: run {
            if (hasPendingError && pendingTip.isNotEmpty()) {
                showErrorToast(pendingTip)
                hasPendingError = false
                pendingTip = ""
            }
        }
        // canShowReward is cleared so the same reward toast does not show again on the next
        // resume.
        canShowReward = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to the callbackManager so its registered callbacks receive
        // them.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Copies the button labels into both the button and the source-page fields, with the page's
     * first level serving as both the button's and the source's first level.
     */
    private fun reportButton(button2ndLevel: String, button4thLevel: String) {
        val pageInfo = pageInfo.deepClone().apply {
            this.button1stLevel = this.belongPage1stLevel
            this.button2ndLevel = button2ndLevel
            this.button4thLevel = button4thLevel
            this.sourcePage1stLevel = this.belongPage1stLevel
            this.sourcePage2ndLevel = button2ndLevel
            this.sourcePage4thLevel = button4thLevel
        }

        SensorEventReporter.trackButtonClick(pageInfo)
    }

    /**
     * Always reports with the goods-module second level; an empty argument keeps the base third
     * level.
     */
    private fun reportPageView(belongPage3rdLevel: String) {
        val videoReportInfo = VideoReportInfo()
        val pageInfo = pageInfo.deepClone().apply {
            this.belongPage2ndLevel = "商品模块"
            if (belongPage3rdLevel.isNotEmpty()) this.belongPage3rdLevel = belongPage3rdLevel
        }

        SensorEventReporter.trackRechargePageShow("0",
            "", ChargePageType.CHARGE_PAGE, videoReportInfo, pageInfo)
    }


    /**
     * Empty arguments leave the cloned levels untouched, so callers pass "" for levels they do not
     * want to set.
     */
    private fun reportPageLevels(belongPage2ndLevel: String, belongPage3rdLevel: String) {
        val videoReportInfo = VideoReportInfo()

        val pageInfo = pageInfo.deepClone()
        if (belongPage2ndLevel.isNotEmpty()) {
            pageInfo.belongPage2ndLevel = belongPage2ndLevel
        }

        if (belongPage3rdLevel.isNotEmpty()) {
            pageInfo.belongPage3rdLevel = belongPage3rdLevel
        }

        SensorEventReporter.trackPageShow(pageInfo)
    }

    /**
     * Only reports a charge request for the tapped good and launches no billing; type 1 is labeled
     * as a normal good and every other type as a subscription, both in the bean and in the page
     * levels.
     */
    private fun purchaseWithType(good: NormalGood, chargeOperateType: ChargeOperateType) {
        val videoReportInfo = VideoReportInfo()

        val pageInfo = pageInfo.deepClone()
        val jsonString = JsonHelper.toJson(good, NormalGood::class.java)
        val chargeBean = ChargeBean.Builder()
            .setTemple("0")
            .setTempName("")
            .setProductId(good.id.toString())
            .setProductContent(jsonString)
            .setPayAmount(good.price)
            .setPriceLabel(good.priceLabel ?: "")
            .setPriceUnit(good.priceUnit ?: "")
            .setProductType(
                when (good.type) {
                    1 -> "普通商品"
                    else -> "订阅商品"
                }
            )

        pageInfo.belongPage2ndLevel = "商品模块"
        pageInfo.belongPage3rdLevel = if (good.type == 1) "普通商品" else "订阅商品"


        SensorEventReporter.trackChargeRequest(chargeBean.build(), ChargePageType.CHARGE_PAGE, chargeOperateType, videoReportInfo,
            pageInfo)
    }
}
