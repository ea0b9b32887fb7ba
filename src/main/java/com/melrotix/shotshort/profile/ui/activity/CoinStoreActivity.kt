/*
 * Shows a coin store screen that loads chargeable goods through ProfileViewModel, lays them out in
 * a two-column grid and starts a Google Play billing flow when the user picks one. setupData
 * observes the loaded goods and the purchase events posted on LiveEventBus, which update
 * waitingPayResult, toasts and subscription state. setupListeners builds the adapter: its
 * selection callback blocks repeated taps, registers billing listeners, stores a pending result
 * record in MmkvStore and then queries and launches the product. currentPageInfo is passed to
 * SensorEventReporter for exposure, page show, charge request and close tracking.
 */
package com.melrotix.shotshort.profile.ui.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.draledor.base.base.viewmodel.LoadingState
import com.draledor.base.base.viewmodel.SuccessState
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.makeToast
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.ChargeBean
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.RechargeResultData
import com.melrotix.shotshort.common.bean.VideoReportInfo
import com.melrotix.shotshort.common.contract.IGooglePayService
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.model.PayItemBean
import com.melrotix.shotshort.common.util.ChargeOperateType
import com.melrotix.shotshort.common.util.ChargePageType
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.databinding.ProfileActivityCoinStoreLayoutBinding
import com.melrotix.shotshort.profile.model.bean.ChargeGoodDetail
import com.melrotix.shotshort.profile.model.bean.Good
import com.melrotix.shotshort.profile.ui.adapter.CoinStoreAdapter
import com.melrotix.shotshort.profile.ui.decoration.GridSpacingItemDecoration
import com.melrotix.shotshort.profile.viewmodel.ProfileViewModel
import com.melrotix.shotshort.common.util.JsonHelper
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.jeremyliao.liveeventbus.LiveEventBus

import dagger.hilt.android.AndroidEntryPoint

import kotlin.jvm.JvmField

@AndroidEntryPoint
class CoinStoreActivity : Hilt_CoinStoreActivity<ProfileActivityCoinStoreLayoutBinding, ProfileViewModel>() {

    @Autowired
    @JvmField
    var sourceType: Int = 0

    /**
     * Page info of the caller; setupListeners copies it into currentPageInfo before the page show
     * event is tracked.
     */
    @Autowired
    @JvmField
    var sourcePageInfo: PageInfo? = null
    /**
     * Latest value from viewModel.chargeGoods; the tracking builders read its tempId and tempName,
     * and the charge_success handler marks subscription goods in it as active.
     */
    var chargeGoodDetail: ChargeGoodDetail? = null
    /**
     * Created in setupListeners, so it is null until then; the chargeGoods observer and the span
     * size lookup both use it with null checks.
     */
    var adapter: CoinStoreAdapter? = null
    /**
     * Set on each tap in onGoodSelected, so it holds the most recently tapped good; charge_success
     * and the close tracking in onDestroy both report on it.
     */
    var selectedGood: Good? = null


    /**
     * Router-injected; a null service counts as logged out for the unsubscribe link and the
     * adapter's interactive flag.
     */
    @Autowired
    @JvmField
    var userInfoService: IUserinfoService? = null

    /**
     * Used for silentPurchase on init (no argument) and again with true when the refresh link is
     * tapped.
     */
    @Autowired
    @JvmField
    var googlePayService: IGooglePayService? = null

    /**
     * 当前页面信息
     */
    var  currentPageInfo  = PageInfo().apply {
        // Loading and exposure calls receive deepClone() copies of this object, while page show,
        // charge request and result tracking receive the instance itself.
        belongPage1stLevel= MenuLabels.coinStoreLabel
    }

    /**
     * 是否在等待支付结果
     */
    var waitingPayResult = false

    /**
     * 上一次购买时间
     */
    var lastPurchaseTime: Long = 0



    override val contentLayoutRes: Int get() = R.layout.profile_activity_coin_store_layout

    override fun useTitleBar(): Boolean {
        return true
    }

    override val leftText: String
        get() = getString(R.string.profile_coin_store)

    /**
     * Routes the title bar back button through onBackPressed, so the pending-dialog check below
     * also applies to it.
     */
    override val leftClickListener: View.OnClickListener?
        get() = View.OnClickListener { this.onBackPressed() }


    /**
     * Reports exposure first, then loads the goods, then refreshes owned purchases and runs a
     * silent purchase check with the pay service.
     */
    override fun onInitData() {
        super.onInitData()
        reportPageExposure()
        viewModel.loadChargeGoods(currentPageInfo.deepClone(), true)
        GoogleBillingUtil.instance.refreshOwnedPurchases()
        googlePayService?.silentPurchase()
    }

    override fun isLightMode(): Boolean {
         return false
    }

    override fun setupData() {
        super.setupData()
        // Hides the scroll view while loading and shows it on success; any other state leaves the
        // current visibility unchanged.
        viewModel.uiState.observe(this) {
            if (it == LoadingState){
                binding.rootScrollView.visibility = View.GONE
            }
            if(it == SuccessState){
                binding.rootScrollView.visibility = View.VISIBLE
            }
        }
        viewModel.chargeGoods.observe(this)  {
            chargeGoodDetail = it
            val data = arrayListOf<Good>()
            // Marks the first subscription good whose id equals buyGoodsId as active; if none
            // matches, nothing changes.
            if (!it.subscribeGoods.isNullOrEmpty()) {
                val subscribe = it.subscribeGoods?.firstOrNull {
                        subs -> subs.id == it.buyGoodsId
                }
                subscribe?.isActive = true
            }
            // Only the goods list goes into the grid; subscription goods are not added to data,
            // and a null goods list yields an empty grid.
            it.goods?.let { it1 -> data.addAll(it1) }
            adapter?.setList(data)
            adapter?.notifyDataSetChanged()
            val mData = VideoReportInfo()
            // tempId is string-interpolated, so a null id is sent as the text "null".
            SensorEventReporter.trackRechargePageShow("${it.tempId}",it.tempName,ChargePageType.CHARGE_PAGE,mData,currentPageInfo)
        }

        // Both purchase results clear waitingPayResult so the next tap is not held back by the
        // five-second guard in onGoodSelected; the map payload is ignored.
        LiveEventBus.get<Map<String, String>>("purchase_success").observe(this) {
            waitingPayResult = false
        }

        LiveEventBus.get<Map<String, String>>("purchase_fail").observe(this) {
            waitingPayResult = false
        }

        // Picks the toast by the type of the last tapped good: 1 shows the charge tip, 2 the VIP
        // tip, 3 shows the unsubscribe link plus a tip chosen by rightsType. Any other type, or a
        // null selectedGood, does nothing.
        LiveEventBus.get("charge_success", String::class.java).observe(this){
            selectedGood?.let { good->
                if (good.type == 1){
                    makeToast(this, getString(R.string.profile_charge_success_tip), Toast.LENGTH_SHORT).show()
                }
                if(good.type == 2){
                    makeToast(this, getString(R.string.profile_buy_vip_success_tip), Toast.LENGTH_SHORT).show()
                }
                if(good.type == 3){
                    binding.dividerLine.visibility = View.VISIBLE
                    binding.tvUnsubscribe.visibility = View.VISIBLE
                    if (good.rightsType == 1) {
                        makeToast(this, getString(R.string.profile_buy_vip_success_tip), Toast.LENGTH_SHORT).show()
                    } else {
                        makeToast(this, getString(R.string.profile_charge_success_tip), Toast.LENGTH_SHORT).show()
                    }
                    
                    // Skips marking the subscription active and refreshing the adapters once the
                    // activity is finishing or destroyed.
                    if (!isFinishing && !isDestroyed) {
                        if (!chargeGoodDetail?.subscribeGoods.isNullOrEmpty()) {
                            chargeGoodDetail?.subscribeGoods?.firstOrNull { 
                                it.id == good.id
                            }?.isActive = true

                            // Switching the adapter to interactive and the banner adapter to
                            // member mode follows a successful subscription, whatever the login
                            // state was when the adapter was built.
                            adapter?.apply {
                                interactive = true
                                bannerAdapter?.memberMode = true
                                bannerAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }

        }

    }

    override fun setupListeners() {
        super.setupListeners()
        Logger2.logDebugTagged("trackPageInfo", "来源页面:${sourcePageInfo}  \n 当前页面:${currentPageInfo}")
        // Copies source page fields into currentPageInfo before trackPageShow, so the show event
        // already carries them.
        sourcePageInfo.let {
            SensorEventReporter.copySourcePageInfo(it,currentPageInfo)
        }
        SensorEventReporter.trackPageShow(currentPageInfo)

        binding.tvPrivacyPolicy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvRenewal.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvMembership.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvUnsubscribe.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvUserAgreement.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        TextStyleUtils.apply {
            applyFutura(binding.tvPrivacyPolicy)
            applyFutura(binding.tvUserAgreement)
        }
        // Each legal link opens the common web route with its own page address passed as the
        // webUrl extra.
        binding.tvPrivacyPolicy.setOnClickListener {
            TheRouter.build("/common/web")
                .withString("webUrl","https://www.vendor-site.example/privacy.html")
                .navigation()
        }
        binding.tvRenewal.setOnClickListener {
            TheRouter.build("/common/web")
                .withString("webUrl","https://www.vendor-site.example/renewal_agreement/")
                .navigation()
        }

        binding.tvMembership.setOnClickListener {
            TheRouter.build("/common/web")
                .withString("webUrl","https://www.vendor-site.example/membership_service/")
                .navigation()
        }

        // Unsubscribe opens the contact-us screen rather than a web page.
        binding.tvUnsubscribe.setOnClickListener {
            TheRouter.build("/profile/activity_contact_us").navigation()
        }

        binding.tvUserAgreement.setOnClickListener {
            TheRouter.build("/common/web")
                .withString("webUrl","https://www.vendor-site.example/service_clause_android/")
                .navigation()
        }
        // The unsubscribe link and its divider are shown only to logged-in users; charge_success
        // can also reveal them after a subscription.
        if (userInfoService?.isLoggedIn() == true){
            binding.dividerLine.visibility = View.VISIBLE
            binding.tvUnsubscribe.visibility = View.VISIBLE
        }else{
            binding.dividerLine.visibility = View.GONE
            binding.tvUnsubscribe.visibility = View.GONE
        }


        // tip is the template with both keys formatted in, then each key is located to place its
        // spans; only the first occurrence is spanned. The template must contain both keys,
        // because indexOf returns -1 otherwise and setSpan rejects a negative start. For example,
        // a key "Refresh" found at index 4 spans 4 to 11.
        val refreshKey = getString(R.string.profile_click_refresh)
        val emailKey = getString(R.string.profile_email)
        val tip = getString(R.string.profile_recharge_tip, refreshKey,emailKey)
        val refreshIndex = tip.indexOf(refreshKey)
        val emailIndex = tip.indexOf(emailKey)
        val spannableString = SpannableStringBuilder(tip).apply {
            setSpan(object: ClickableSpan(){
                override fun onClick(widget: View) {
                    // The refresh link re-queries all purchases, runs a silent purchase check with
                    // true and refetches user info, so a paid but unapplied order can be picked
                    // up.
                    GoogleBillingUtil.instance.queryAllPurchases(true)
                    googlePayService?.silentPurchase(true)
                    userInfoService?.fetchUserInfo()
                }
            },refreshIndex,refreshIndex+refreshKey.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            setSpan(object: ClickableSpan(){
                override fun onClick(widget: View) {
                    // Opens a mail composer addressed to the support address from resources, with
                    // empty subject and body.
                    val emails = arrayOf(getString(R.string.profile_email))
                    sendEmail(emails,"","")
                }
            },emailIndex,emailIndex+emailKey.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // Colors the same ranges as the clickable spans so the two keys read as links.
            setSpan(ForegroundColorSpan(getColor(R.color.profile_sign_in_color)),refreshIndex,refreshIndex+refreshKey.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(getColor(R.color.profile_sign_in_color)),emailIndex,emailIndex+emailKey.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the text is
        // styled but inert.
        binding.tvChargeTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvChargeTip.text = spannableString
        TextStyleUtils.applyFutura(binding.tvChargeTip)


        adapter = CoinStoreAdapter().apply {
            // A missing user service gives false, so the adapter starts non-interactive.
            interactive = userInfoService?.isLoggedIn() ?: false
            listener = object : CoinStoreAdapter.OnGoodSelectedListener {
                override fun onGoodSelected(good: Good) {
                    // Set before trackChargeOperate because the tracking bean is built from
                    // selectedGood.
                    selectedGood = good

                    // Type 1 is a common product, 2 VIP, 3 subscription; any other value is
                    // tracked as a common product.
                    val chargeOperateType = when(good.type){
                        1->ChargeOperateType.COMMON_PRODUCT_CHARGE
                        2->ChargeOperateType.VIP_PRODUCT_CHARGE
                        3->ChargeOperateType.SUBSCRIBE_PRODUCT_CHARGE
                        else->ChargeOperateType.COMMON_PRODUCT_CHARGE
                    }
                    trackChargeOperate(chargeOperateType)

                    // A tap is dropped only while a result is pending and under 5000 ms have
                    // passed since the last launch. With a launch at t=0, a tap at t=3000 is
                    // dropped, but one at t=6000 proceeds even with no result yet. The charge
                    // request above is tracked even for dropped taps.
                    if (waitingPayResult && System.currentTimeMillis() - lastPurchaseTime < 5000) {
                        Logger2.logDebug("onPurchaseFail  waitPayResult")
                        return
                    }

                    waitingPayResult = true
                    lastPurchaseTime = System.currentTimeMillis() // 记录本次点击时间

                    // A fresh flow listener is registered per launch with the good, tempId as
                    // text, the package name and a copy of the page info.
                    GoogleBillingUtil.instance.setPurchaseFlowListener(CoinPurchaseListener(good,"${viewModel.chargeGoods.value?.tempId}",packageName,currentPageInfo.deepClone()))
                    // The purchase event listener is registered only when the region parses as an
                    // integer; a region such as "86" registers it, a non-numeric one skips it.
                    userInfoService?.getRegion()?.toIntOrNull()?.let {
                        GoogleBillingUtil.instance.setPurchaseEventListener(PurchaseTokenCallback(userInfoService!!.getRegion(),packageName,good,"${viewModel.chargeGoods.value?.tempId}"))
                    }


                    // The third argument is empty, and the last flag marks the item as a
                    // subscription only for type 3.
                    val payBean = PayItemBean("${good.storeId}", "${good.price}", "",good.type==3)

                    // The pending result is saved before the billing flow launches, so the record
                    // exists even if the flow never returns.
                    sendChargeResultData()
                    Logger2.logDebug("purchase detail ->  $payBean")
                    GoogleBillingUtil.instance.queryProductAndLaunch(payBean)

                }
            }
        }
        // Two columns with 8 dp spacing; the decoration is given the adapter's own data list.
        if (adapter != null) {
            binding.ry.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount = 2,
                    spacing = dpToPx(8),
                    includeEdge = false,
                    data = this.adapter!!.data
                )
            )
        }
        // Types 1 and unknown take one column so coin packs pair up, while types 2 and 3 fill the
        // whole row of 2 spans.
        val layoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val adapter1 = adapter
                    val data1 = adapter1?.data
                    val good = if (adapter1 != null && data1 != null) data1!!.get(position) as Good else null
                    return if (good?.type == 1) {
                        1
                    } else if (good?.type == 2) {
                        2
                    } else if (good?.type == 3) {
                        2
                    } else {
                        1
                    }
                }
            }
        }
        binding.ry.layoutManager = layoutManager
        binding.ry.adapter = adapter
        TextStyleUtils.apply {
            applyFutura(binding.ryTitle)
            applyFutura(binding.tips)
            applyFutura(titleBar.leftView)
        }
        // TextView.textSize is set in scaled pixels, so the title renders at 30sp.
        titleBar.leftView.textSize = 30f
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the addresses travel
     * in EXTRA_EMAIL. If no app handles it, the exception is only printed and the user sees
     * nothing.
     */
    fun sendEmail(addresses: Array<String>, subject: String?, content: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, addresses)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, content)
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }


    /**
     * Called on every selection and from onDestroy with CLOSE, so the close event carries the last
     * selected good. Missing values become "" or 0.00, and ids interpolate to "null". Type 1 gets
     * the first product type label, while every other type, including VIP, gets the second.
     */
    fun trackChargeOperate(chargeOperateType: ChargeOperateType){

        val mData = VideoReportInfo()
        //创建订单详情对象
        val chargeBean = ChargeBean.Builder()
            .setTemple("${chargeGoodDetail?.tempId}")
            .setTempName(chargeGoodDetail?.tempName?:"")
            .setProductId("${selectedGood?.id}")
            .setProductContent(selectedGood?.let{
                JsonHelper.toJson(it, Good::class.java)
            }?:"")
            .setPayAmount(selectedGood?.price?:0.00)
            .setPriceLabel(selectedGood?.priceLabel?:"")
            .setPriceUnit(selectedGood?.priceUnit?:"")
            .setProductType(if (selectedGood?.type == 1) "普通商品" else "订阅商品")
            .build()
        SensorEventReporter.trackChargeRequest(chargeBean,ChargePageType.CHARGE_PAGE,chargeOperateType,mData,currentPageInfo)
    }


    /**
     * 保存本次充值的结果数据
     */
    private fun sendChargeResultData() {
        val mData = VideoReportInfo()
        // Same type mapping as in onGoodSelected; an unset selectedGood maps to a common product.
        val chargeOperateType = when (selectedGood?.type) {
            1 -> ChargeOperateType.COMMON_PRODUCT_CHARGE
            2 -> ChargeOperateType.VIP_PRODUCT_CHARGE
            3 -> ChargeOperateType.SUBSCRIBE_PRODUCT_CHARGE
            else -> ChargeOperateType.COMMON_PRODUCT_CHARGE
        }
        val chargeBean = ChargeBean.Builder()
            .setTemple("${chargeGoodDetail?.tempId}")
            .setTempName(chargeGoodDetail?.tempName?:"")
            .setProductId("${selectedGood?.id}")
            .setProductContent(selectedGood?.let{
                JsonHelper.toJson(it, Good::class.java)
            }?:"")
            .setPriceLabel(selectedGood?.priceLabel?:"")
            .setPriceUnit(selectedGood?.priceUnit?:"")
            .setPayAmount(selectedGood?.price?:0.00)
            .setProductType(if (selectedGood?.type == 1) "普通商品" else "订阅商品")
            .setChargeResult(false)
            .setFailReason("")
            .build()
        val resultData = RechargeResultData(chargeBean, ChargePageType.CHARGE_PAGE, mData, currentPageInfo, null)
        // Stored under a single fixed key, so each launch overwrites the previous attempt's
        // record; chargeResult starts false with an empty reason.
        MmkvStore.putValue("charge_result_data", resultData)
    }


    /**
     * 页面曝光上报
     */
    fun reportPageExposure() {
        val mData = VideoReportInfo()
        // Sends the request-stage exposure event with a copy of the page info and a null last
        // argument.
        SensorEventReporter.trackRechargePageIniReq(
            ChargePageType.CHARGE_PAGE,
            mData,
            currentPageInfo.deepClone(),
            null
        )
    }


    /**
     * If showPendingDialog reports a dialog was shown, the back press is consumed and the activity
     * stays open.
     */
    override fun onBackPressed() {
        //显示弹窗
        if(ChargeDialogManager.showPendingDialog(this)){
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Sends the close event before the base teardown runs, while selectedGood and
        // chargeGoodDetail are still set.
        trackChargeOperate(ChargeOperateType.CLOSE)
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Applies the app language to the incoming context before super.attachBaseContext receives
        // it; a null context is passed through unchanged.
        newBase?.let {
            TextStyleUtils.setAppLanguage(it)
        }
        super.attachBaseContext(newBase)
    }

}
