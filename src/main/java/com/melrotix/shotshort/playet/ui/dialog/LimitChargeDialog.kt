/*
 * A time-limited recharge dialog shows the first product from the passed-in product data, starts a
 * Google Play purchase when the price is tapped, and closes itself when the countdown ends or a
 * successful result arrives. newInstance packs the arguments into a Bundle, and initView reads
 * them back, fills the price views, starts the timer and reports a page exposure. chargeProduct
 * registers billing listeners and launches the purchase. The outcome returns through LiveEventBus
 * "after_purchase", is reposted into the view model's resultLiveData, and its observer calls the
 * result callback and dismisses. The purchasing flag and lastPurchaseTime are shared between
 * chargeProduct and the event handlers to throttle repeated launches.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import click.clickNoRepeat
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.ChargeBean
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.RechargeResultData
import com.melrotix.shotshort.common.bean.VideoReportInfo
import com.melrotix.shotshort.common.contract.IGooglePayService
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.model.PayItemBean
import com.melrotix.shotshort.common.util.JsonHelper
import com.melrotix.shotshort.common.util.ChargeOperateType
import com.melrotix.shotshort.common.util.ChargePageType
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.playet.model.bean.ChargeProductBean
import com.melrotix.shotshort.playet.model.bean.ChargeProductData
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playet.viewmodel.PlayletRechargeViewModel
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.PlayletDialogLimitChargeLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import com.jeremyliao.liveeventbus.LiveEventBus
import javax.inject.Inject

@AndroidEntryPoint
class LimitChargeDialog : Hilt_LimitChargeDialog<PlayletDialogLimitChargeLayoutBinding, PlayletRechargeViewModel>() {

    // ①可选商品列表
    var productData: ChargeProductData? = null

    // 是否为包时商品
    private var isRightsProduct = false

    // ②Google支付&用户信息
    @JvmField
    @Inject
    var userInfoService: IUserinfoService? = null

    /**
     * Injected but nullable, so every call goes through ?. and is skipped when the field is still
     * null.
     */
    @JvmField
    @Inject
    var googlePayService: IGooglePayService? = null

    // ③当前剧集的所有信息
    private var episodeDetail: EpisodeDetailBean? = null

    // 来源页面PageInfo
    private var sourcePageInfo: PageInfo? = null

    /**
     * These keys are shared by newInstance, which writes them, and initView, which reads them, so
     * renaming one side alone makes initView read null.
     */
    companion object {
        private const val PRODUCT_DATA = "productData"
        private const val VIDEO_DETAIL = "videoDetail"
        private const val PAGE_PULLUP_TYPE_SOURCE_BUTTON = "pagePullupTypeSourceButton"
        private const val SOURCE_PAGE_INFO = "sourcePageInfo"

        /**
         * Values travel through fragment arguments rather than fields, so they are still there
         * when the system recreates the dialog.
         */
        fun newInstance(
            productData: ChargeProductData,
            videoDetail: EpisodeDetailBean?,
            sourcePageInfo: PageInfo?,
            pagePullupTypeSourceButton: String
        ): LimitChargeDialog {
            return LimitChargeDialog().apply {
                val bundle = Bundle()
                bundle.putParcelable(
                    PRODUCT_DATA, productData
                )
                bundle.putParcelable(
                    VIDEO_DETAIL, videoDetail
                )
                bundle.putString(
                    PAGE_PULLUP_TYPE_SOURCE_BUTTON, pagePullupTypeSourceButton
                )
                bundle.putParcelable(
                    SOURCE_PAGE_INFO, sourcePageInfo
                )
                arguments = bundle
            }
        }
    }

    /**
     * Set true when a purchase launches and cleared by any of the three purchase events; together
     * with lastPurchaseTime it blocks a second launch for 5 seconds.
     */
    var purchasing: Boolean = false

    var lastPurchaseTime: Long = 0

    /**
     * Supplied through setChargeResultCallback and invoked only when resultLiveData posts a pair
     * whose first value is true.
     */
    private var resultCallback: ((bookId: String?, chapterId: String?, isRightsProduct: Boolean) -> Unit)? =
        null

    var countDownTimer: CountDownTimer? = null

    var selectedProduct: ChargeProductBean? = null

    /**
     * The "$" default stays only when productData is null; otherwise initView overwrites it with
     * data.priceUnit, which may itself be null.
     */
    var priceUnit: String? = "$"

    private var pullupSource = ""

    /**
     * Holds the remaining time, not a constant: onTick lowers it on every visible tick, so a
     * restart after a failed purchase resumes from what was left rather than the full 46 seconds.
     */
    var countdownMillis = 46000L


    override fun getLayoutId(): Int {
        return R.layout.playlet_dialog_limit_charge_layout
    }

    /**
     * Auto-acknowledge is switched on before silentPurchase is requested, so it is already set for
     * whatever that call triggers.
     */
    override fun initViewModel() {
        super.initViewModel()
        GoogleBillingUtil.getInstance().setAutoAcknowledge()
        googlePayService?.silentPurchase()
    }

    override fun initListener() {
        super.initListener()
        // 订阅购买流程通知
        LiveEventBus.get<Pair<Boolean, String>>("after_purchase").observe(this) {
            onAfterPurchase(it)
        }
        // 购买成功
        LiveEventBus.get<HashMap<*, *>>("purchase_success").observe(this) { params ->
            onPurchaseSuccess(params)
        }
        // 购买失败
        LiveEventBus.get<HashMap<*, *>>("purchase_fail").observe(this) { params ->
            onPurchaseFail(params)
        }
        // A pair with a false first value is ignored, which leaves the dialog open for another
        // attempt.
        viewModel?.resultLiveData?.observe(this) { pair ->
            if (pair.first) {
                resultCallback?.invoke(
                    episodeDetail?.bookId, episodeDetail?.chapterId, isRightsProduct
                )
                dismiss()
            }
        }
    }

    override fun initView() {
        super.initView()
        TextStyleUtils.applyAvenirNext(binding.tvPrice)
        TextStyleUtils.applyAvenirNext(binding.tvCoinAmount)

        // 获取传递的参数
        productData = arguments?.getParcelable(PRODUCT_DATA) as? ChargeProductData
        // Each argument falls back to null when missing; pullupSource instead falls back to a
        // fixed label.
        episodeDetail = arguments?.getParcelable(VIDEO_DETAIL) as? EpisodeDetailBean
        sourcePageInfo = arguments?.getParcelable(SOURCE_PAGE_INFO) as PageInfo?
        pullupSource =
            arguments?.getString(PAGE_PULLUP_TYPE_SOURCE_BUTTON) ?: "切换剧集"

        // 初始化数据
        productData?.let { data ->
            // 价格符号
            priceUnit = data.priceUnit

            // 取第一个商品
            val products = productData?.goods
            // Only goods[0] is ever used; with a null or empty list selectedProduct stays null and
            // the price tap does nothing.
            if (!products.isNullOrEmpty()) {
                val product = products[0]
                selectedProduct = product
                // && binds tighter than ||, so this reads as type 2, or type 3 with rightsType 1;
                // for example type 3 with rightsType 0 gives false.
                isRightsProduct =
                    product.type == 2 || selectedProduct?.type == 3 && selectedProduct?.rightsType == 1

                // 更新价格显示
                binding.tvPrice.text = "${priceUnit}${product.price}"

                // 更新金币数量
                binding.tvCoinAmount.text = product.coins.toString()
            }
        }

        // 开始倒计时
        startCountDown()

        // 点击关闭
        binding.ivClose.clickNoRepeat {
            // 埋点：关闭弹窗
            trackOperate(ChargeOperateType.CLOSE)
            dismiss()
        }

        // 点击充值
        binding.tvPrice.clickNoRepeat {
            // The tap goes ahead only when both productData and selectedProduct are non-null.
            productData?.let { data ->
                selectedProduct?.let { product ->
                    chargeProduct(product)
                }
            }
        }

        // 进入充值界面埋点
        val pageInfo = VideoReportInfo().apply {
            // Missing episode fields are sent as empty strings, 0, false or empty lists, so the
            // report never carries nulls.
            playScene = PlayModeLabels.bigScreenPlay
            coverUrl = (episodeDetail?.coverUrl ?: "")
            videoLanguage = (episodeDetail?.videoLanguage ?: "")
            videoId = (episodeDetail?.bookId ?: "")
            videoName = (episodeDetail?.bookName ?: "")
            episodeNum = (episodeDetail?.chapterOrder ?: 0)
            belongChannel = (episodeDetail?.belongChannel ?: "")
            isVIPEpisode = (episodeDetail?.isVipEpisode ?: false)
            unlockMethod = (episodeDetail?.unlockMethod ?: "")
            video1stCategory = (episodeDetail?.video1stCategory ?: emptyList())
            video2ndCategory = (episodeDetail?.video2ndCategory ?: emptyList())
            video3rdCategory = (episodeDetail?.video3rdCategory ?: emptyList())
        }
        // When productData is null, tempId.toString() sends the text "null" rather than failing.
        SensorEventReporter.trackRechargePageExp(
            productData?.tempId.toString(),
            productData?.tempName,
            ChargePageType.CHARGE_LIMIT_DIALOG,
            pageInfo,
            sourcePageInfo?.deepClone(),
            SensorEventReporter.toPullupType(pullupSource)
        )
    }

    /**
     * Centres the dialog, clears the default window background so the layout's own drawing shows,
     * and stretches it to full screen width.
     */
    override fun configureWindow(window: Window) {
        window.setGravity(Gravity.CENTER)
        // 设置背景
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置对话框宽度
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
    }

    /**
     * Zero-pads both parts and does not cap minutes: 125 gives "02:05" and 3700 gives "61:40".
     */
    fun formatTime(totalSeconds: Long): String {
        val minute = totalSeconds / 60
        val second = totalSeconds % 60

        val minuteStr = if (minute < 10) "0$minute" else minute.toString()
        val secondStr = if (second < 10) "0$second" else second.toString()

        return "$minuteStr:$secondStr"
    }

    fun startCountDown() {
        // Ticks once per second; with 46000 ms the first tick shows about 45 seconds as "00:45".
        countDownTimer = object : CountDownTimer(countdownMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // While the dialog is hidden, ticks neither update the text nor lower
                // countdownMillis, so the stored remaining time freezes at the last visible tick.
                if (dialog?.isShowing != true) return
                val totalSeconds = millisUntilFinished / 1000
                binding.tvCountdown.text = formatTime(totalSeconds)
                countdownMillis = millisUntilFinished
            }

            override fun onFinish() {
                // Dismisses only if the dialog is still showing when time runs out.
                if (dialog?.isShowing != true) return
                dismiss()
            }
        }
        countDownTimer?.start()
    }

    fun setChargeResultCallback(callback: (bookId: String?, chapterId: String?, isRightsProduct: Boolean) -> Unit) {
        resultCallback = callback
    }

    /**
     * The click is tracked before the throttle check, so every tap is logged even when no purchase
     * starts.
     */
    private fun chargeProduct(chargeProductBean: ChargeProductBean) {
        // 点击商品事件埋点
        trackOperate(
            if (chargeProductBean.type == 1) {
                ChargeOperateType.COMMON_PRODUCT_CHARGE
            } else {
                ChargeOperateType.VIP_PRODUCT_CHARGE
            }
        )

        // Launches when no purchase is pending, or when 5000 ms have passed since the last launch
        // even though one is still pending: tap at 0 ms launches, at 3000 ms is ignored, and at
        // 6000 ms launches again.
        if (!purchasing || System.currentTimeMillis() - lastPurchaseTime >= 5000) {
            purchasing = true
            lastPurchaseTime = System.currentTimeMillis()
            // 创建购买流程监听器
            if (episodeDetail != null && context != null) {
                // Both billing listeners need episodeDetail and a context; without them the
                // purchase below still launches, just with no listeners set here.
                GoogleBillingUtil.getInstance().setPurchaseFlowListener(
                    PurchaseResultListener(
                        chargeProductBean,
                        episodeDetail!!,
                        productData?.tempId.toString(),
                        requireContext().packageName
                    )
                )
            }
            // The consume listener also needs the user id, so it is skipped when userInfoService
            // was not injected.
            userInfoService?.let { userInfoService ->
                if (episodeDetail != null && context != null) {
                    GoogleBillingUtil.getInstance().setPurchaseEventListener(
                        PurchaseConsumeListener(
                            userInfoService.getUserId(),
                            requireContext().packageName,
                            chargeProductBean,
                            episodeDetail!!,
                            productData?.tempId.toString()
                        )
                    )
                }
            }
            // 发送购买请求
            val payItemBean: PayItemBean = PayItemBean(
                chargeProductBean.storeId.toString(), chargeProductBean.price.toString()
            )
            // 开始购买埋点
            trackCharge(
                if (chargeProductBean.type == 1) {
                    ChargeOperateType.COMMON_PRODUCT_CHARGE
                } else {
                    ChargeOperateType.VIP_PRODUCT_CHARGE
                }
            )
            GoogleBillingUtil.getInstance().launchPurchase(payItemBean)
        }
    }

    /**
     * Reposting into the view model hands the result to the observer in initListener, which
     * decides whether to call back and dismiss.
     */
    private fun onAfterPurchase(result: Pair<Boolean, String>) {
        purchasing = false
        viewModel?.resultLiveData?.postValue(result)
    }

    private fun onPurchaseSuccess(params: Map<*, *>) {
        purchasing = false
    }

    /**
     * Restarts the timer from the remaining time, provided at least one second is left.
     */
    private fun onPurchaseFail(params: HashMap<*, *>) {
        purchasing = false
        if (countdownMillis >= 1000) {
            startCountDown()
        }
    }

    /**
     * 保存支付结果埋点数据
     */
    private fun trackCharge(chargeOperateType: ChargeOperateType) {
        // Stores the attempt in MmkvStore under "charge_result_data" with charge result false and
        // an empty fail reason; each call replaces the previous entry.
        val tempId = productData?.tempId
        val productId = selectedProduct?.id
        val price = selectedProduct?.price
        val priceLabel = selectedProduct?.priceLabel ?: ""
        val productContent =
            selectedProduct?.let { JsonHelper.toJson(it, ChargeProductBean::class.java) }
                ?: ""
        // 支付结果埋点
        val reportInfo = VideoReportInfo().apply {
            coverUrl = (episodeDetail?.coverUrl ?: "")
            videoLanguage = (episodeDetail?.videoLanguage ?: "")
            videoId = (episodeDetail?.bookId ?: "")
            videoName = (episodeDetail?.bookName ?: "")
            episodeNum = (episodeDetail?.chapterOrder ?: 0)
            belongChannel = (episodeDetail?.belongChannel ?: "")
            operateType = chargeOperateType.value
            isVIPEpisode = (episodeDetail?.isVipEpisode ?: false)
            unlockMethod = (episodeDetail?.unlockMethod ?: "")
            video1stCategory = (episodeDetail?.video1stCategory ?: emptyList())
            video2ndCategory = (episodeDetail?.video2ndCategory ?: emptyList())
            video3rdCategory = (episodeDetail?.video3rdCategory ?: emptyList())
        }
        val chargeBean =
            ChargeBean.Builder().setTemple(tempId.toString()).setTempName(productData?.tempName ?: "")
                .setProductId(productId.toString()).setProductContent(productContent)
                .setPriceLabel(priceLabel).setPriceUnit(selectedProduct?.priceUnit ?: "")
                .setPayAmount(price ?: 0.0)
                .setProductType(if (selectedProduct?.type == 1) "普通商品" else "订阅商品")
                .setChargeResult(
                    false
                ).setFailReason("").build()
        MmkvStore.putValue(
            "charge_result_data",
            RechargeResultData(
                chargeBean,
                ChargePageType.CHARGE_LIMIT_DIALOG,
                reportInfo,
                sourcePageInfo,
                SensorEventReporter.toPullupType(pullupSource)
            )
        )
    }

    /**
     * Builds the same product and episode data as trackCharge but sends it at once as a click
     * event instead of storing it, and sets no charge result or fail reason.
     */
    fun trackOperate(chargeOperateType: ChargeOperateType) {
        val tempId = productData?.tempId
        val productId = selectedProduct?.id
        val productContent = selectedProduct?.let {
            JsonHelper.toJson(it, ChargeProductBean::class.java)
        } ?: ""
        // 点击操作埋点
        val reportInfo = VideoReportInfo().apply {
            coverUrl = (episodeDetail?.coverUrl ?: "")
            videoLanguage = (episodeDetail?.videoLanguage ?: "")
            videoId = (episodeDetail?.bookId ?: "")
            videoName = (episodeDetail?.bookName ?: "")
            episodeNum = (episodeDetail?.chapterOrder ?: 0)
            belongChannel = (episodeDetail?.belongChannel ?: "")
            operateType = chargeOperateType.value
            isVIPEpisode = (episodeDetail?.isVipEpisode ?: false)
            unlockMethod = (episodeDetail?.unlockMethod ?: "")
            video1stCategory = (episodeDetail?.video1stCategory ?: emptyList())
            video2ndCategory = (episodeDetail?.video2ndCategory ?: emptyList())
            video3rdCategory = (episodeDetail?.video3rdCategory ?: emptyList())
        }
        val chargeBean = ChargeBean.Builder().setTemple(tempId.toString())
            .setTempName(productData?.tempName ?: "").setProductId(productId.toString())
            .setProductContent(productContent).setPayAmount(selectedProduct?.price ?: 0.0)
            .setPriceLabel(selectedProduct?.priceLabel ?: "")
            .setPriceUnit(selectedProduct?.priceUnit ?: "")
            .setProductType(if (selectedProduct?.type == 1) "普通商品" else "订阅商品")
            .build()
        SensorEventReporter.trackRechargePageClick(
            chargeBean,
            ChargePageType.CHARGE_LIMIT_DIALOG,
            chargeOperateType,
            reportInfo,
            sourcePageInfo,
            SensorEventReporter.toPullupType(pullupSource)
        )
    }

}
