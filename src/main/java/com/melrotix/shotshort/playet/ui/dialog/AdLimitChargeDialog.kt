/*
 * A centered dialog that offers two ways past an ad limit: watching a rewarded ad, or buying the
 * first product in productData. A countdown closes it when time runs out. newInstance packs the
 * arguments, and initView reads them, fills the price row, starts the timer, wires the clicks and
 * reports page exposure. A price click goes to purchase, which sets billing listeners, stores a
 * pending charge-result record and launches billing. Results come back on the "after_purchase",
 * "purchase_success" and "purchase_fail" bus events, which clear isPurchasing; a true
 * after_purchase result reaches resultCallback through the view model, and the dialog then
 * dismisses.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.ChargeBean
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.RechargeResultData
import com.melrotix.shotshort.common.bean.VideoReportInfo
import com.melrotix.shotshort.common.contract.IGooglePayService
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.model.AdVideoInfo
import com.melrotix.shotshort.common.model.PayItemBean
import com.melrotix.shotshort.common.util.JsonHelper
import com.melrotix.shotshort.common.util.AdType
import com.melrotix.shotshort.common.util.ChargeOperateType
import com.melrotix.shotshort.common.util.ChargePageType
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.common.util.RewardedAdHelper
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.playet.model.bean.ChargeProductBean
import com.melrotix.shotshort.playet.model.bean.ChargeProductData
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playet.viewmodel.PlayletRechargeViewModel
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.PlayletDialogAdLimitChargeLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import click.clickNoRepeat
import com.jeremyliao.liveeventbus.LiveEventBus

@AndroidEntryPoint
class AdLimitChargeDialog : Hilt_AdLimitChargeDialog<PlayletDialogAdLimitChargeLayoutBinding, PlayletRechargeViewModel>() {

    /**
     * Read from arguments in initView and null before that; the ad-unlock and price clicks both
     * return early while it or the fields they need are null.
     */
    var productData: ChargeProductData? = null

    /**
     * Set from the first product in initView and passed to resultCallback; it stays false when
     * goods is empty.
     */
    private var vipCharge: Boolean = false

    /**
     * Both services are null-checked wherever they are used; with no userInfoService, purchase
     * sets no consume listener.
     */
    @JvmField
    var userInfoService: IUserinfoService? = null

    @JvmField
    var googlePayService: IGooglePayService? = null

    private var videoDetail: EpisodeDetailBean? = null
    private var sourcePageInfo: PageInfo? = null

    /**
     * With lastClickTime, this forms a 5-second repeat guard in purchase; any of the three
     * purchase bus events clears it.
     */
    var isPurchasing: Boolean = false
    var lastClickTime: Long = 0

    private var resultCallback: ((bookId: String?, episodeId: String?, isVipCharge: Boolean) -> Unit)? =
        null

    /**
     * Holds the most recently started timer.
     */
    var countDownTimer: CountDownTimer? = null

    var selectedChargeProduct: ChargeProductBean? = null

    /**
     * Defaults to "$" until initView copies productData.priceUnit; it prefixes the price label.
     */
    var currency: String? = "$"

    /**
     * Passed to the rewarded-ad helper and converted by toPullupType for every report; initView
     * substitutes a fixed default when the argument is absent.
     */
    private var pagePullupTypeSourceButton = ""

    /**
     * Remaining countdown in milliseconds; each tick overwrites it, so a restart after a failed
     * purchase resumes from the time left instead of 46 s.
     */
    var countDownTime = 46000L

    override fun getLayoutId(): Int {
        return R.layout.playlet_dialog_ad_limit_charge_layout
    }

    override fun initViewModel() {
        super.initViewModel()

        // The billing connection is started here, before any purchase can be launched from the
        // price row.
        GoogleBillingUtil.getInstance().startConnection()

        googlePayService?.silentPurchase()
    }

    override fun initListener() {
        super.initListener()

        // Observers are bound to this fragment's lifecycle, so no events are handled after it is
        // destroyed.
        LiveEventBus.get<Pair<Boolean, String>>("after_purchase").observe(this) { info -> onAfterPurchase(info) }

        LiveEventBus.get<HashMap<String, Any>>("purchase_success").observe(this) { stringObjectMap -> onPurchaseSuccess(stringObjectMap) }

        LiveEventBus.get<HashMap<String, Any>>("purchase_fail").observe(this) { stringObjectMap -> onPurchaseFail(stringObjectMap) }

        viewModel?.let {
            // Only a result whose first value is true invokes the callback and closes the dialog;
            // false leaves it open for another try.
            it.resultLiveData?.observe(this) {
                if (it.first) {
                    resultCallback?.invoke(videoDetail?.bookId, videoDetail?.chapterId, vipCharge)
                    dismiss()
                }
            }
        }
    }

    override fun initView() {
        super.initView()

        TextStyleUtils.applyAvenirNext(binding.tvPrice)
        TextStyleUtils.applyAvenirNext(binding.tvCoinAmount)

        // These keys must match the ones newInstance writes.
        productData = arguments?.getParcelable("productData")
        videoDetail = arguments?.getParcelable("videoDetail")
        pagePullupTypeSourceButton = arguments?.getString("pagePullupTypeSourceButton") ?: "切换剧集"
        sourcePageInfo = arguments?.getParcelable("sourcePageInfo")

        productData?.let {
            currency = it.priceUnit

            it.applovinInfo?.let { applovin ->
                when (applovin.dayNum) {
                    0 -> {
                        binding.tvAdUnlock.text = getString(
                            R.string.playlet_watch_ads_to_unlock_5_ep,
                            applovin.rewardNum.toString()
                        )
                    }

                    else -> {
                        binding.tvAdUnlock.text = getString(
                            R.string.playlet_watch_ads_to_unlock_5_ep_1,
                            applovin.rewardNum.toString(),
                            applovin.finishNum.toString(),
                            applovin.dayNum.toString(),
                        )
                    }
                }
            }

            // Only the first product is shown and sold; with empty goods, selectedChargeProduct
            // stays null and the price click does nothing.
            if (!it.goods.isNullOrEmpty()) {
                val product = it.goods!![0]

                selectedChargeProduct = product

                // For example, type 2 gives true, type 3 with rightsType 1 gives true, and type 1
                // gives false.
                vipCharge = product.type == 2 || (product.type == 3 && product.rightsType == 1)

                // The price is appended after the formatted string, e.g. currency "$" and price
                // 4.99 yield playlet_only filled with "$" followed by 4.99.
                binding.tvPrice.text =
                    getString(R.string.playlet_only, currency) + product.price
                binding.tvCoinAmount.text = "${product.coins}"
                if (product.icon1?.isNotEmpty() == true) {
                    binding.tvIcon.text = product.icon1
                    binding.tvIcon.visibility = View.VISIBLE
                } else {
                    binding.tvIcon.visibility = View.GONE
                }

                // A giving of 0 hides the bonus; 100 shows "+100 " followed by the bonus string.
                if (product.giving > 0) {
                    binding.tvBonus.visibility = View.VISIBLE
                    binding.tvBonus.text = "+${product.giving} ${
                        requireActivity().getString(R.string.playlet_bonus)
                    }"
                } else {
                    binding.tvBonus.visibility = View.GONE
                }
            }
        }

        // The timer starts only after the views are filled, and its first tick shows about 00:45
        // from 46000 ms.
        startCountDown()

        binding.rlUnlockAd.clickNoRepeat {
            // The click is ignored when the fragment is detached or no adId is set; the helper
            // itself receives mediationId.
            activity ?: return@clickNoRepeat
            productData?.applovinInfo?.adId ?: return@clickNoRepeat

            // Posts an empty payload; only the event itself carries meaning.
            LiveEventBus.get<Any>("ad_unlock_click").post("")

            val rewardedAdHelper = RewardedAdHelper()
            rewardedAdHelper.showRewardedAd(
                act = requireActivity(),
                adId = productData!!.applovinInfo!!.mediationId,
                adType = AdType.EXIT_RECOMMEND,
                pagePullupTypeSourceButton = pagePullupTypeSourceButton,
                adVideoInfo = videoDetail?.let {
                    AdVideoInfo(
                        video_id = it.bookId,
                        video_name = it.bookName,
                        episode_num = it.chapterOrder,
                        belong_channel = it.belongChannel,
                        video_1st_category = it.video1stCategory,
                        video_2nd_category = it.video2ndCategory,
                        video_3rd_category = it.video3rdCategory
                    )
                } ?: AdVideoInfo()
            ) { success ->
                LiveEventBus.get<Any>("has_ad_rewarded").post(success)

                // The ad callback may arrive after the host has saved its state, and
                // dismissAllowingStateLoss avoids the exception that dismiss would throw then.
                dismissAllowingStateLoss()
            }
        }

        binding.ivClose.clickNoRepeat {
            // The close is reported before dismissing, while the selected product is still
            // readable.
            reportOperate(ChargeOperateType.CLOSE)
            dismiss()
        }

        binding.llPrice.clickNoRepeat {
            // Both are required because purchase reads the product and reports tempId from
            // productData.
            if (productData == null || selectedChargeProduct == null) {
                return@clickNoRepeat
            }

            purchase(selectedChargeProduct!!)
        }

        // Every field falls back to an empty or zero value, so the exposure event is still sent
        // without videoDetail.
        val videoReportInfo = VideoReportInfo().apply {
            playScene = PlayModeLabels.bigScreenPlay
            coverUrl = videoDetail?.coverUrl ?: ""
            videoLanguage = videoDetail?.videoLanguage ?: ""
            videoId = videoDetail?.bookId ?: ""
            videoName = videoDetail?.bookName ?: ""
            episodeNum = videoDetail?.chapterOrder ?: 0
            belongChannel = videoDetail?.belongChannel ?: ""
            isVIPEpisode = videoDetail?.isVipEpisode ?: false
            unlockMethod = videoDetail?.unlockMethod ?: ""
            video1stCategory = videoDetail?.video1stCategory ?: emptyList()
            video2ndCategory = videoDetail?.video2ndCategory ?: emptyList()
            video3rdCategory = videoDetail?.video3rdCategory ?: emptyList()
        }

        // 神策事件：页面曝光事件
        SensorEventReporter.trackRechargePageExp(
            productData?.tempId.toString(),
            productData?.tempName,
            ChargePageType.CHARGE_LIMIT_DIALOG,
            videoReportInfo,
            sourcePageInfo?.deepClone(),
            SensorEventReporter.toPullupType(pagePullupTypeSourceButton)
        )
    }

    private fun purchase(chargeProduct: ChargeProductBean) {
        // The click is reported before the repeat guard, so a blocked tap is still tracked; type 1
        // counts as common and every other type as VIP.
        reportOperate(if (chargeProduct.type == 1) ChargeOperateType.COMMON_PRODUCT_CHARGE else ChargeOperateType.VIP_PRODUCT_CHARGE)

        // For example, a second tap 3000 ms after the first is dropped while purchasing, but a tap
        // at 6000 ms proceeds even if no result has arrived.
        if (isPurchasing && System.currentTimeMillis() - lastClickTime < 5000) {
            return
        }

        isPurchasing = true
        lastClickTime = System.currentTimeMillis()

        // Both listeners need videoDetail and a context; without them the purchase still launches,
        // just with no listener set here.
        if (videoDetail != null && context != null) {
            GoogleBillingUtil.getInstance().setPurchaseFlowListener(
                PurchaseResultListener(
                    productBean = chargeProduct,
                    videoDetail = videoDetail!!,
                    tempId = productData?.tempId.toString(),
                    packageName = requireContext().packageName
                )
            )
        }

        userInfoService?.let { service ->
            if (videoDetail != null && context != null) {
                GoogleBillingUtil.getInstance().setPurchaseEventListener(
                    PurchaseConsumeListener(
                        userId = service.getUserId(),
                        packageName = requireContext().packageName,
                        productBean = chargeProduct,
                        videoDetail = videoDetail!!,
                        tempId = productData?.tempId.toString()
                    )
                )
            }
        }

        // The store id and price are passed to billing as strings.
        val info = PayItemBean(
            chargeProduct.storeId.toString(),
            chargeProduct.price.toString()
        )

        // A pending record marked as failed is stored before launch, so a record exists even if no
        // result ever comes back.
        reportChargeResult()

        GoogleBillingUtil.getInstance().launchPurchase(info)
    }

    private fun onAfterPurchase(info: Pair<Boolean, String>) {
        // postValue hands the pair to the main-thread observer in initListener, which decides
        // whether to close.
        isPurchasing = false
        viewModel?.resultLiveData?.postValue(info)
    }

    private fun onPurchaseSuccess(stringObjectMap: Map<String, Any>) {
        // Only clears the repeat guard; closing on success waits for after_purchase.
        isPurchasing = false
    }

    private fun onPurchaseFail(stringObjectMap: HashMap<String, Any>) {
        isPurchasing = false
        // The countdown restarts only if at least one second remained at the last tick.
        if (this.countDownTime >= 1000) {
            startCountDown()
        }
    }

    /**
     * Centers the dialog at full width on a transparent background so the layout supplies its own
     * shape.
     */
    override fun configureWindow(window: Window) {
        with(window) {
            setGravity(Gravity.CENTER)  // 居中显示
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = layoutParams
        }
    }

    /**
     * For example, 125 gives "02:05"; a value of 6000 gives "100:00", since minutes are not
     * capped.
     */
    fun formatTime(seconds: Long): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        val minutesStr = if (minutes < 10) "0${minutes}" else minutes.toString()
        val secondsStr = if (remainingSeconds < 10) "0${remainingSeconds}" else remainingSeconds.toString()
        return "$minutesStr:$secondsStr"
    }

    /**
     * Ticks update the text and countDownTime only while the dialog is showing; finishing
     * dismisses it only if it is still shown.
     */
    fun startCountDown() {
        countDownTimer = object: CountDownTimer(countDownTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (dialog != null && dialog!!.isShowing()) {
                    val timeSecond: Long = millisUntilFinished / 1000
                    binding.tvCountdown.setText(formatTime(timeSecond))

                    countDownTime = millisUntilFinished;
                }
            }

            override fun onFinish() {
                if (dialog != null && dialog!!.isShowing()) {
                    dismiss()
                }
            }

        }.start()
    }

    /**
     * Invoked once a true purchase result arrives, with the episode's bookId and chapterId and the
     * vipCharge flag.
     */
    fun setOnResultCallback(callback: (bookId: String?, episodeId: String?, isVipCharge: Boolean) -> Unit) {
        resultCallback = callback
    }

    /**
     * With no selected product, productId.toString() yields the text "null" and the amount falls
     * back to 0.0; the product type is a fixed label chosen by type 1 versus any other.
     */
    fun reportOperate(chargeOperateType: ChargeOperateType) {
        val chargeProduct = selectedChargeProduct
        val productId = chargeProduct?.id
        // takeIf { true } always passes, so the product is serialized whenever it is non-null, and
        // "" is used otherwise.
        val productContent = chargeProduct?.takeIf { true }?.let { JsonHelper.toJson(it, ChargeProductBean::class.java) } ?: ""
        val videoReportInfo = VideoReportInfo().apply {
            coverUrl = videoDetail?.coverUrl ?: ""
            videoLanguage = videoDetail?.videoLanguage ?: ""
            videoId = videoDetail?.bookId ?: ""
            videoName = videoDetail?.bookName ?: ""
            episodeNum = videoDetail?.chapterOrder ?: 0
            belongChannel = videoDetail?.belongChannel ?: ""
            operateType = chargeOperateType.value
            isVIPEpisode = videoDetail?.isVipEpisode ?: false
            unlockMethod = videoDetail?.unlockMethod ?: ""
            video1stCategory = videoDetail?.video1stCategory ?: emptyList()
            video2ndCategory = videoDetail?.video2ndCategory ?: emptyList()
            video3rdCategory = videoDetail?.video3rdCategory ?: emptyList()
        }
        val chargeBean = ChargeBean.Builder()
            .setTemple(productData?.tempId.toString())
            .setTempName(productData?.tempName ?: "")
            .setPriceLabel(chargeProduct?.priceLabel ?: "")
            .setProductId(productId.toString())
            .setProductContent(productContent)
            .setPayAmount(chargeProduct?.price ?: 0.0)
            .setPriceLabel(chargeProduct?.priceLabel ?: "")
            .setPriceUnit(chargeProduct?.priceUnit ?: "")
            .setProductType(if (chargeProduct?.type == 1) "普通商品" else "订阅商品")
            .build()

        // 神策事件：充值页点击事件
        SensorEventReporter.trackRechargePageClick(
            chargeBean,
            ChargePageType.CHARGE_LIMIT_DIALOG,
            chargeOperateType,
            videoReportInfo,
            sourcePageInfo,
            SensorEventReporter.toPullupType(pagePullupTypeSourceButton)
        )
    }

    /**
     * Overwrites the "charge_result_data" entry with a record marked failed, with an empty fail
     * reason and empty video info, for code elsewhere to read back.
     */
    private fun reportChargeResult() {
        val tempId = productData?.tempId
        val chargeProduct = selectedChargeProduct
        val productId = chargeProduct?.id
        val price = chargeProduct?.price
        val productContent = chargeProduct?.takeIf { true }?.let { JsonHelper.toJson(it, ChargeProductBean::class.java) } ?: ""
        val videoReportInfo = VideoReportInfo()
        val chargeBean = ChargeBean.Builder()
            .setTemple(tempId.toString())
            .setTempName(productData?.tempName ?: "")
            .setProductId(productId.toString())
            .setProductContent(productContent)
            .setPriceLabel(chargeProduct?.priceLabel ?: "")
            .setPriceUnit(chargeProduct?.priceUnit ?: "")
            .setPayAmount(price ?: 0.0)
            .setProductType(if (chargeProduct?.type == 1) "普通商品" else "订阅商品")
            .setChargeResult(false)
            .setFailReason("")
            .build()

        MmkvStore.putValue(
            "charge_result_data", RechargeResultData(
                chargeBean,
                ChargePageType.CHARGE_LIMIT_DIALOG,
                videoReportInfo,
                sourcePageInfo,
                SensorEventReporter.toPullupType(pagePullupTypeSourceButton)
            )
        )
    }

    companion object {
        /**
         * videoDetail and sourcePageInfo may be null; initView then builds reports with default
         * values.
         */
        fun newInstance(
            productData: ChargeProductData,
            videoDetail: EpisodeDetailBean?,
            sourcePageInfo: PageInfo?,
            pagePullupTypeSourceButton: String
        ): AdLimitChargeDialog {
            val dialog = AdLimitChargeDialog()
            val args = Bundle()
            args.putParcelable("productData", productData)
            args.putParcelable("videoDetail", videoDetail)
            args.putString("pagePullupTypeSourceButton", pagePullupTypeSourceButton)
            args.putParcelable("sourcePageInfo", sourcePageInfo)
            dialog.arguments = args
            return dialog
        }
    }
}
