/*
 * Shows a payment dialog for a locked episode: it lists recharge goods in a two-column grid,
 * offers a rewarded-ad unlock banner and starts a Google Play purchase for the tapped product.
 * Goods come either from product data passed in the arguments or from the view model, and each
 * emission of productLiveData rebuilds the shared goods list, the ad banner and the list height. A
 * purchase sets billing listeners, stores a pending result record and launches the flow; results
 * come back over LiveEventBus into resultLiveData, whose success branch calls the host callbacks
 * and closes the dialog. Closing it by hand may open a follow-up dialog chosen from the
 * subscription and ad-unlock settings, and most steps also report analytics built from the episode
 * detail.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.google.gson.Gson
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.ChargeBean
import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.RechargeResultData
import com.melrotix.shotshort.common.bean.VideoReportInfo
import com.melrotix.shotshort.common.contract.IDialogControlService
import com.melrotix.shotshort.common.contract.IGooglePayService
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.model.AdUnlockPageClickData
import com.melrotix.shotshort.common.model.AdUnlockPageExpData
import com.melrotix.shotshort.common.model.AdVideoInfo
import com.melrotix.shotshort.common.model.PayItemBean
import com.melrotix.shotshort.common.util.AdType
import com.melrotix.shotshort.common.util.AdUnlockPageType
import com.melrotix.shotshort.common.util.ChargeOperateType
import com.melrotix.shotshort.common.util.ChargePageType
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.JsonHelper
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.PlayModeLabels
import com.melrotix.shotshort.common.util.RewardedAdHelper
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.playet.model.bean.ApplovinInfoData
import com.melrotix.shotshort.playet.model.bean.ChargeProductBean
import com.melrotix.shotshort.playet.model.bean.ChargeProductData
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playet.ui.adapter.EpisodeRechargeAdapter
import com.melrotix.shotshort.playet.viewmodel.PlayletRechargeViewModel
import com.melrotix.shotshort.playet.widget.GridSpacingItemDecoration
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.WatchplayletDialogPayEpisodeBinding
import dagger.hilt.android.AndroidEntryPoint
import click.clickNoRepeat
import java.text.MessageFormat
import kotlin.jvm.JvmField
import androidx.recyclerview.widget.GridLayoutManager

@AndroidEntryPoint
class EpisodeRechargeDialog : Hilt_EpisodeRechargeDialog<WatchplayletDialogPayEpisodeBinding, PlayletRechargeViewModel>() {

    /**
     * Service fields may stay null; the code reaches them through safe calls, so a missing service
     * just skips that step, such as login or the auto-pay check.
     */
    @JvmField
    var userInfoService: IUserinfoService? = null

    @JvmField
    var googlePayService: IGooglePayService? = null

    /**
     * Used to hide other managed dialogs when this one builds its view and, on close, to show a
     * queued charge template dialog.
     */
    @JvmField
    var dialogControlService: IDialogControlService? = null

    /**
     * The last product data this dialog accepted from productLiveData; analytics read its tempId
     * and tempName, and the exit-recommend bus event reads its ad info.
     */
    private var productData: ChargeProductData? = null
    /**
     * Product data taken from the arguments; when present it replaces the network load, and a
     * successful subscription purchase empties its subscribeGoods.
     */
    var pendingProductData: ChargeProductData? = null

    var sourcePageInfo: PageInfo? = null

    /**
     * Host callback fed with the book id, chapter id and whether the bought product counts as VIP;
     * it is also handed on to the limit-charge dialogs opened on close.
     */
    private var callback: ((String?, String?, Boolean) -> Unit)? = null

    fun setCallback(callback: (String?, String?, Boolean) -> Unit) {
        this.callback = callback
    }

    private var onCloseListener: (() -> Unit)? = null
    private var onUnlockListener: (() -> Unit)? = null

    /** Runs whenever the sheet goes away, by a purchase or by the user. */
    fun setOnCloseListener(listener: () -> Unit) {
        onCloseListener = listener
    }

    /** Runs after a successful purchase, so the host can load the episode again. */
    fun setOnUnlockListener(listener: () -> Unit) {
        onUnlockListener = listener
    }

    /** Shows the sheet unless the host has already saved its state. */
    fun safeShow(manager: FragmentManager, tag: String) {
        if (!manager.isStateSaved) {
            show(manager, tag)
        }
    }

    /**
     * Calls the close listener after the base dismissal, so it fires for every way the dialog goes
     * away, including dismissAllowingStateLoss after an ad.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onCloseListener?.invoke()
    }

    /**
     * The product the user last tapped; kept so a later login can retry the purchase and so
     * analytics can describe it.
     */
    private var selectedProduct: ChargeProductBean? = null
    /**
     * True when the tapped product is type 2, or type 3 with rightsType 1; decides the third
     * callback argument and whether unlock status is refreshed.
     */
    private var vipSelected: Boolean = false

    /**
     * Episode shown behind the dialog, read from the arguments; purchases only register billing
     * listeners when it is non-null.
     */
    private var episodeDetail: EpisodeDetailBean? = null

    override fun getLayoutId(): Int = R.layout.watchplaylet_dialog_pay_episode

    private val adapter = EpisodeRechargeAdapter()

    /**
     * If pendingProductData is already set, it is pushed straight into productLiveData so its
     * observer builds the list without a request; otherwise goods are loaded. The recharge page
     * data, the billing connection and a login request are started either way.
     */
    override fun initViewModel() {
        super.initViewModel()
        if (pendingProductData != null) {
            viewModel?.productLiveData?.value = pendingProductData
        } else {
            viewModel?.loadGoods()
        }
        viewModel?.loadRechargePage()
        GoogleBillingUtil.getInstance().startConnection()
        userInfoService?.requestLogin()
    }

    /**
     * Debounce state for purchase: recharging is set when a purchase launches and cleared by the
     * purchase_success or purchase_fail bus events; lastClickTime bounds how long a stuck flag can
     * block new taps.
     */
    var recharging = false
    var lastClickTime = 0L

    /**
     * Wires the ad banner and both adapter click paths; every product tap ends in purchase.
     */
    override fun initData() {
        super.initData()
        val adUnlockClickView = binding!!.llAd
        // The banner only acts while a chance remains: dayNum 0 is treated as no daily limit,
        // otherwise finishNum must be below dayNum. With dayNum 3, finishNum 2 plays an ad;
        // finishNum 3 does nothing.
        adUnlockClickView.clickNoRepeat {
            viewModel?.productLiveData?.value?.applovinInfo?.let { info ->
                if (info.dayNum == 0 || info.finishNum < info.dayNum) {
                    trackChargeClick(ChargeOperateType.AD_PRODUCT)
                    trackAdUnlockClick(info, AdUnlockPageType.BANNER)
                    // The ad carries episode fields for reporting, or an empty AdVideoInfo when no
                    // episode was passed. Its result is broadcast as has_ad_rewarded and the
                    // dialog then closes without waiting for state to be safe.
                    RewardedAdHelper().showRewardedAd(requireActivity(),info.mediationId, AdType.BANNER,pullupSource,
                        episodeDetail?.let {
                            AdVideoInfo(
                                it.bookId, it.bookName, it.chapterOrder, it.belongChannel,
                                it.video1stCategory, it.video2ndCategory, it.video3rdCategory
                            )
                        }?:AdVideoInfo()) { hasAdRewarded ->
                        LiveEventBus.get<Any>("has_ad_rewarded").post(hasAdRewarded)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
        // Adapter-level click: marks only the tapped row as selected, refreshes rows from position
        // 1 onward (or the whole list when empty), records the product and its VIP flag, then
        // purchases it if the bean is non-null.
        adapter.clickListener = { pos,bean  ->
            for (j in adapter.data.indices){
                adapter.getItem(j)!!.isSelect = j==pos
            }
            if (adapter.data!!.isNotEmpty()){
                adapter.notifyItemRangeChanged(1,adapter.data!!.size)
            }else{
                adapter.notifyDataSetChanged()
            }
            selectedProduct = bean
            vipSelected = bean?.type == 2 || (bean?.type == 3 && bean.rightsType == 1)
            Logger2.d("purchase detail ->  $bean")
            bean?.let { purchase(it) }
        }
        // Row click path: same selection and VIP rule as above, but always does a full refresh and
        // purchases the row's product.
        adapter.setOnItemClickListener { _, view, position ->
            for (item in 0 until adapter.data.size){
                adapter.getItem(item)!!.isSelect = item==position
            }
            adapter.notifyDataSetChanged()
            selectedProduct = adapter.getItem(position)
            val productBean = adapter.getItem(position)
            vipSelected = productBean.type == 2 || (productBean.type == 3 && productBean.rightsType == 1)
            purchase(productBean)
        }
    }
    /**
     * Registers observers on the view model and on LiveEventBus, all bound to this dialog's
     * lifecycle.
     */
    override fun initListener() {
        super.initListener()
        viewModel?.apply {
            productLiveData.observe(this@EpisodeRechargeDialog) {
                // Null data is ignored, and so is data with no goods but a default member, so the
                // current list stays on screen.
                if (it == null) return@observe
                if (it.goods.isNullOrEmpty() && it.defaultMember != null) return@observe
                productData = it
                it.applovinInfo?.let {info->

                    val shouldShowBanner = (info.status == 1 && info.location == 2)
                    binding!!.llAd.visibility = if (shouldShowBanner) View.VISIBLE else View.GONE
                    if (shouldShowBanner){
                        trackAdUnlockExpose(AdUnlockPageType.BANNER)
                    }

                    try {
                        // Text choice, e.g. rewardNum 5: dayNum 0 gives the unlimited text with 5;
                        // dayNum 3, finishNum 1 gives the text with 5, 1 and 3; finishNum 3 of 3
                        // gives the no-chances text. A formatting failure is printed and the old
                        // text stays.
                        binding!!.textAd.text = when {
                            info.dayNum == 0 -> getString(R.string.playlet_watch_ads_to_unlock_5_ep, info.rewardNum.toString())
                            info.finishNum < info.dayNum -> getString(
                                R.string.playlet_watch_ads_to_unlock_5_ep_1,
                                info.rewardNum.toString(),
                                info.finishNum.toString(),
                                info.dayNum.toString()
                            )
                            else -> getString(R.string.playlet_no_ads_chances_meet_you_tomorrow)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Preloads the rewarded ad whenever ads are enabled and a chance remains,
                    // regardless of location, so a later tap or ad dialog can play it sooner.
                    if (info.status == 1 &&
                        (info.finishNum < info.dayNum || info.dayNum == 0)
                    ){
                    activity?.let {
                        RewardedAdHelper().preloadAd(it,info.mediationId, AdType.BANNER)
                            }
                    }
                }
                // List height in dp: 273 by default, raised by 121 when a subscription banner row
                // is added, e.g. 273 + 121 = 394 dp, then converted to pixels for the
                // RecyclerView.
                var h = 273F


                // goodsList is the same list instance given to the grid decoration, so it is
                // cleared and refilled in place rather than replaced.
                goodsList.clear()
                // Logged-out users with subscription goods get one extra type-3 row first that
                // wraps those goods; if the user service is null the comparison is false and no
                // row is added.
                if (userInfoService?.isLoggedIn() == false && !it.subscribeGoods.isNullOrEmpty()){
                    val tmpBean = ChargeProductBean(bannerGoodList = it.subscribeGoods)
                    tmpBean.type = 3
                    goodsList.add(tmpBean)
                    h += 121
                }
                val pxNumber: Float = requireActivity().dpToPx(h.toInt()).toFloat()
                binding!!.rvGoods.layoutParams.height = pxNumber.toInt()
                // Regular goods follow the optional banner row; a null goods list adds nothing.
                goodsList.apply { addAll(it.goods?:ArrayList()) }
                Logger2.d("set good list $goodsList")
                if (it.priceUnit.isNotEmpty())adapter.updatePriceUnit(it.priceUnit)
                adapter.setList(goodsList)
                // Exposure report for the charge dialog; missing episode fields become empty
                // strings, 0, false or empty lists.
                var videoReportInfo = VideoReportInfo()
                videoReportInfo.playScene = PlayModeLabels.bigScreenPlay
                videoReportInfo.coverUrl = episodeDetail?.coverUrl ?: ""
                videoReportInfo.videoLanguage = episodeDetail?.videoLanguage ?: ""
                videoReportInfo.videoId = episodeDetail?.bookId ?: ""
                videoReportInfo.videoName = episodeDetail?.bookName ?: ""
                videoReportInfo.episodeNum = episodeDetail?.chapterOrder ?: 0
                videoReportInfo.belongChannel = episodeDetail?.belongChannel ?: ""
                videoReportInfo.isVIPEpisode = episodeDetail?.isVipEpisode ?: false
                videoReportInfo.unlockMethod = episodeDetail?.unlockMethod ?: ""
                videoReportInfo.video1stCategory = episodeDetail?.video1stCategory ?: emptyList()
                videoReportInfo.video2ndCategory = episodeDetail?.video2ndCategory ?: emptyList()
                videoReportInfo.video3rdCategory = episodeDetail?.video3rdCategory ?: emptyList()
                SensorEventReporter.trackRechargePageExp(
                    "${it.tempId}",it.tempName,ChargePageType.CHARGE_DIALOG,videoReportInfo,sourcePageInfo?.deepClone(),
                    SensorEventReporter.toPullupType(pullupSource)
                )
            }

            // Only a success result (first true) is handled here; a failure result leaves the
            // dialog open.
            resultLiveData.observe(this@EpisodeRechargeDialog, Observer {
                if (it.first) {
                    // After a subscription purchase the subscription goods are removed from the
                    // passed-in product data, so reusing that data no longer offers them.
                    if (selectedProduct?.type==3) pendingProductData?.subscribeGoods?.clear()
                    callback?.let { resultCallback ->
                        Logger2.d("recharge--bId-${episodeDetail?.bookId}-cId-${episodeDetail?.chapterId}")
                        resultCallback.invoke(episodeDetail?.bookId, episodeDetail?.chapterId, vipSelected)
                    }
                    onUnlockListener?.invoke()
                    if (vipSelected) {
                        // VIP purchases broadcast refresh_unlock_status so other screens can
                        // update their unlock state.
                        LiveEventBus.get("refresh_unlock_status", Boolean::class.java).post(true)
                    }
                    dismiss()
                }

            })
        }
        // After a login completes, the last tapped product is purchased again; nothing happens if
        // no product was tapped.
        LiveEventBus.get("normal_login_success", String::class.java).observe(this) {
            selectedProduct?.apply {
                purchase(this)
            }
        }
        // Both purchase_success and purchase_fail clear the debounce flag so the next tap can
        // start a purchase at once.
        LiveEventBus.get<Map<*, *>>("purchase_success").observe(this) {
            recharging = false
        }
        // Purchase results from billing are forwarded into resultLiveData with postValue, which is
        // safe off the main thread, and then handled by the observer above.
        LiveEventBus.get<Pair<Boolean, String>>("after_purchase").observe(this) {
            viewModel?.resultLiveData?.postValue(it)
        }
        LiveEventBus.get<Map<*, *>>("purchase_fail").observe(this) {
            recharging = false
        }
        // Closes the dialog once user info is refreshed, but only when a user service is present.
        LiveEventBus.get("refresh_user_info_success", String::class.java).observe(this) {
            if (userInfoService !=null)
            dismiss()
        }
        // Reports an ad-unlock click from the exit-recommend dialog against this dialog's
        // template, using the ad info of the accepted product data.
        LiveEventBus.get<String>("ad_unlock_click").observe(this) {
            productData?.applovinInfo?.let {
                trackChargeClick(ChargeOperateType.AD_PRODUCT)
                trackAdUnlockClick(it, AdUnlockPageType.EXIT_RECOMMEND)
            }
        }
    }

    /**
     * Reads the arguments, sets fonts, builds the two-column grid and binds the header texts and
     * close button.
     */
    override fun initView() {
        super.initView()
        dialogControlService?.hideDialog()
        // The pull-up source defaults to a fixed label when the argument is missing; it is
        // converted for every report this dialog sends.
        pullupSource = arguments?.getString("pagePullupTypeSourceButton") ?: "切换剧集"
        with(TextStyleUtils) {
            applyFutura(binding!!.textCoilTitle)
            applyFutura(binding!!.tvAccountInfo)
            applyFutura(binding!!.textAd)
        }
        val mSpVerSpacing = requireActivity().dpToPx(10)

        // Decoration with 2 columns and 10 dp spacing, sharing goodsList with the adapter setup
        // above.
        gridDecoration = GridSpacingItemDecoration(2, mSpVerSpacing, goodsList, false)

        episodeDetail = arguments?.getParcelable("videoDetail")
        pendingProductData = arguments?.getParcelable<ChargeProductData>("productData")
        sourcePageInfo = arguments?.getParcelable("sourcePageInfo")
        Logger2.logDebugTagged("trackPageInfo","In EpisodeRechargeDialog：$sourcePageInfo")
        SensorEventReporter.trackPageShow(sourcePageInfo?.deepClone()?.apply {
            belongPage2ndLevel = MenuLabels.unlockPopupLabel
        })
        // Span lookup reads adapter.data by position, so it must match the list the adapter holds.
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemType = adapter.data[position].type
                // 类型 2、3 的商品占满一行，其余占一列
                return if (itemType == 2 || itemType == 3) 2 else 1
            }
        }
        binding!!.rvGoods.layoutManager = layoutManager
        gridDecoration?.let { binding!!.rvGoods.addItemDecoration(it) }
        binding!!.rvGoods.adapter = adapter


        // The auto-pay checkbox only forwards its new state to the host; this dialog does not save
        // it.
        binding!!.checkbox.clickNoRepeat {
            checkedCallback?.invoke(binding!!.checkbox.isChecked)
        }

        // Header texts come from the episode: price in the title, the user's amount and award
        // amount in the account line, and the checkbox starts from the stored auto-pay setting.
        episodeDetail?.apply {
            binding!!.textCoilTitle.text = MessageFormat.format(getString(R.string.playlet_pay_titlle_price), price)
            binding!!.checkbox.isChecked = userInfoService?.isAutoPay() == true
            binding!!.tvAccountInfo.text = MessageFormat.format(
                getString(R.string.playlet_account_info),
                myAmount,
                myAwardAmount
            )
        }
        // Close button: optionally reports the limit-charge request, opens at most one follow-up
        // dialog, then reports the close and dismisses.
        binding!!.btnShutdown.clickNoRepeat {
            val subscribeBean = viewModel?.subscribeLiveData?.value
            val adUnlock = viewModel?.productLiveData?.value?.applovinInfo
            // Needs a visible subscription offer plus ad unlock at location 3 with status 1 and
            // finishNum below dayNum. Unlike the banner, dayNum 0 fails here, since finishNum
            // cannot be below 0.
            val showSubscribeBanner = subscribeBean!=null && subscribeBean.isShow
                    && adUnlock!=null && adUnlock.location == 3 && adUnlock.status == 1
                    && adUnlock.finishNum<adUnlock.dayNum
            // Request events for the limit-charge dialog are sent once; clearing rechargeReqData
            // afterwards stops a second close from reporting them again.
            if (subscribeBean!=null && viewModel?.rechargeReqData!=null){
                // 上报限时充值弹窗的请求事件
                var videoReportInfo = VideoReportInfo()
                videoReportInfo.playScene = PlayModeLabels.bigScreenPlay
                episodeDetail?.apply {
                    videoReportInfo.coverUrl = coverUrl
                    videoReportInfo.videoLanguage = videoLanguage
                    videoReportInfo.videoId = bookId
                    videoReportInfo.videoName = bookName
                    videoReportInfo.episodeNum = chapterOrder
                    videoReportInfo.belongChannel = belongChannel
                    videoReportInfo.isVIPEpisode = isVipEpisode
                    videoReportInfo.unlockMethod = unlockMethod
                    videoReportInfo.video1stCategory = video1stCategory
                    videoReportInfo.video2ndCategory = video2ndCategory
                    videoReportInfo.video3rdCategory = video3rdCategory
                }

                val sensorEventReporter = SensorEventReporter

                sensorEventReporter.trackRechargePageIniReq(
                    ChargePageType.CHARGE_LIMIT_DIALOG,videoReportInfo,sourcePageInfo?.deepClone()
                    ,sensorEventReporter.toPullupType(pullupSource)
                )
                viewModel?.rechargeReqData?.let {
                    sensorEventReporter.trackRechargePageReq(
                        it,ChargePageType.CHARGE_LIMIT_DIALOG,videoReportInfo,sourcePageInfo?.deepClone()
                        ,sensorEventReporter.toPullupType(pullupSource)
                    )
                }
                viewModel?.rechargeReqData = null
            }
            // Subscription offer without the ad banner condition opens the plain limit-charge
            // dialog, handing it the host callback.
            if (subscribeBean!=null && subscribeBean.isShow
                && !showSubscribeBanner){
                val limitChargeDialog = LimitChargeDialog.newInstance(subscribeBean,episodeDetail,sourcePageInfo, pullupSource)
                callback?.let { limitChargeDialog.setChargeResultCallback(it) }
                limitChargeDialog.show(
                    requireActivity().supportFragmentManager,
                    LimitChargeDialog::class.java.simpleName
                )
            }else if (subscribeBean!=null && showSubscribeBanner) {
                // The ad settings are attached to the subscription bean before it is passed to the
                // ad version of the limit-charge dialog.
                subscribeBean.applovinInfo = adUnlock

                val adLimitChargeDialog = AdLimitChargeDialog.newInstance(subscribeBean,episodeDetail,sourcePageInfo, pullupSource)
                callback?.let { adLimitChargeDialog.setOnResultCallback(it) }
                adLimitChargeDialog.showDialog(
                    requireActivity().supportFragmentManager,
                    LimitChargeDialog::class.java.simpleName
                )
                trackAdUnlockExpose(AdUnlockPageType.EXIT_RECOMMEND)
            }else{
                // Without a subscription offer, ad unlock at location 3 with status 1 leads to an
                // ad dialog; anything else falls through to a queued charge template.
                val adUnlockInfo = viewModel?.productLiveData?.value?.applovinInfo
                if (adUnlockInfo != null && adUnlockInfo.status == 1 && adUnlockInfo.location == 3){
                    if (adUnlockInfo.status == 1 &&
                        (adUnlockInfo.finishNum < adUnlockInfo.dayNum || adUnlockInfo.dayNum == 0)
                    ){
                        activity?.let {act->
                            RewardedAdHelper().preloadAd(act,adUnlockInfo.mediationId, AdType.EXIT_RECOMMEND)
                        }
                    }
                    // The value is non-null here because adUnlockInfo was just read from it.
                    val data = viewModel!!.productLiveData.value!!
                    // With a daily limit used up (e.g. finishNum 3 of dayNum 3) the no-chance
                    // dialog opens; dayNum 0 or chances left open the ad dialog and report its
                    // exposure.
                    if (adUnlockInfo.dayNum != 0 && adUnlockInfo.finishNum == adUnlockInfo.dayNum) {
                        NoChanceAdDialog.newInstance(data, sourcePageInfo)
                            .show(
                                requireActivity().supportFragmentManager,
                                AdDialog::class.java.simpleName
                            )
                    }else{
                        AdDialog.newInstance(data,episodeDetail,sourcePageInfo, pullupSource)
                           .show(
                               requireActivity().supportFragmentManager,
                               AdDialog::class.java.simpleName
                           )
                        trackAdUnlockExpose(AdUnlockPageType.EXIT_RECOMMEND)
                    }
                } else {
                    // A charge template stored under chargeTemplate is shown only if it asks to
                    // pop; the entry is removed either way so it is handled once.
                    val shownDialog = ChargeDialogManager.shownDialogs["chargeTemplate"] as DialogControlBean?
                    if (shownDialog?.isNeedPop == true) dialogControlService?.apply {
                        showDialog(requireActivity(),shownDialog)
                    }
                    ChargeDialogManager.shownDialogs.remove("chargeTemplate")
                }
            }
            trackChargeClick(ChargeOperateType.CLOSE)
            dismiss()
        }
    }

    /**
     * Reports a tap on an ad-unlock entry; the ad settings are sent as Gson JSON with their
     * skuAdId, and a missing template id reports as 0.
     */
    fun trackAdUnlockClick(
        applovinInfo: ApplovinInfoData,
        type: AdUnlockPageType
    ) {
        var videoReportInfo = VideoReportInfo()
        videoReportInfo.coverUrl = episodeDetail?.coverUrl ?: ""
        videoReportInfo.videoLanguage = episodeDetail?.videoLanguage ?: ""
        videoReportInfo.videoId = episodeDetail?.bookId ?: ""
        videoReportInfo.videoName = episodeDetail?.bookName ?: ""
        videoReportInfo.episodeNum = episodeDetail?.chapterOrder ?: 0
        videoReportInfo.belongChannel = episodeDetail?.belongChannel ?: ""
        videoReportInfo.isVIPEpisode = episodeDetail?.isVipEpisode ?: false
        videoReportInfo.unlockMethod = episodeDetail?.unlockMethod ?: ""
        videoReportInfo.video1stCategory = episodeDetail?.video1stCategory ?: emptyList()
        videoReportInfo.video2ndCategory = episodeDetail?.video2ndCategory ?: emptyList()
        videoReportInfo.video3rdCategory = episodeDetail?.video3rdCategory ?: emptyList()
        SensorEventReporter.trackAdUnlockPageClick(
            "${productData?.tempId?:0}",
            ChargePageType.CHARGE_DIALOG,
            videoReportInfo, sourcePageInfo?.deepClone(),AdUnlockPageClickData(
                type,
                SensorEventReporter.toPullupType(pullupSource),Gson().toJson(applovinInfo),applovinInfo.skuAdId.toString()
            )
        )
    }

    /**
     * Reports that an ad-unlock entry was shown, at the banner or in the exit-recommend dialog.
     */
    fun trackAdUnlockExpose(type: AdUnlockPageType) {
        var videoReportInfo = VideoReportInfo()
        videoReportInfo.coverUrl = episodeDetail?.coverUrl ?: ""
        videoReportInfo.videoLanguage = episodeDetail?.videoLanguage ?: ""
        videoReportInfo.videoId = episodeDetail?.bookId ?: ""
        videoReportInfo.videoName = episodeDetail?.bookName ?: ""
        videoReportInfo.episodeNum = episodeDetail?.chapterOrder ?: 0
        videoReportInfo.belongChannel = episodeDetail?.belongChannel ?: ""
        videoReportInfo.isVIPEpisode = episodeDetail?.isVipEpisode ?: false
        videoReportInfo.unlockMethod = episodeDetail?.unlockMethod ?: ""
        videoReportInfo.video1stCategory = episodeDetail?.video1stCategory ?: emptyList()
        videoReportInfo.video2ndCategory = episodeDetail?.video2ndCategory ?: emptyList()
        videoReportInfo.video3rdCategory = episodeDetail?.video3rdCategory ?: emptyList()
        SensorEventReporter.trackAdUnlockPageExp(
            "${productData?.tempId?:0}",ChargePageType.CHARGE_DIALOG,
            videoReportInfo, sourcePageInfo?.deepClone(),
            AdUnlockPageExpData(type,SensorEventReporter.toPullupType(pullupSource))
        )
    }


    /**
     * Reports a tap on this dialog. With no selected product, the product id becomes the text
     * null, the amount 0.0 and the content empty.
     */
    fun trackChargeClick(chargeOperateType: ChargeOperateType) {
        val charge = ChargeBean.Builder()
            .setTemple(productData?.tempId.toString())
            .setTempName(productData?.tempName ?: "")
            .setProductId(selectedProduct?.id.toString())
            .setPayAmount(selectedProduct?.price ?: 0.0)
            .setPriceLabel(selectedProduct?.priceLabel ?: "")
            .setPriceUnit(selectedProduct?.priceUnit ?: "")
            .setProductContent(
                when (selectedProduct != null) {
                    true -> JsonHelper.toJson(selectedProduct!!, ChargeProductBean::class.java)
                    else -> ""
                }
            )
            .setProductType(
                when (chargeOperateType) {
                    ChargeOperateType.AD_PRODUCT -> "广告商品"
                    else -> when (selectedProduct?.type) {
                        1 -> "普通商品"
                        else -> "订阅商品"
                    }
                }
            )
        var videoReportInfo = VideoReportInfo()
        videoReportInfo.coverUrl = episodeDetail?.coverUrl ?: ""
        videoReportInfo.videoLanguage = episodeDetail?.videoLanguage ?: ""
        videoReportInfo.videoId = episodeDetail?.bookId ?: ""
        videoReportInfo.videoName = episodeDetail?.bookName ?: ""
        videoReportInfo.episodeNum = episodeDetail?.chapterOrder ?: 0
        videoReportInfo.belongChannel = episodeDetail?.belongChannel ?: ""
        videoReportInfo.operateType = chargeOperateType.value
        videoReportInfo.isVIPEpisode = episodeDetail?.isVipEpisode ?: false
        videoReportInfo.unlockMethod = episodeDetail?.unlockMethod ?: ""
        videoReportInfo.video1stCategory = episodeDetail?.video1stCategory ?: emptyList()
        videoReportInfo.video2ndCategory = episodeDetail?.video2ndCategory ?: emptyList()
        videoReportInfo.video3rdCategory = episodeDetail?.video3rdCategory ?: emptyList()
        Logger2.logDebugTagged("trackPageInfo","In EpisodeRechargeDialog trackChargeClickEvent：$sourcePageInfo")
        SensorEventReporter.trackRechargePageClick(charge.build(),
            ChargePageType.CHARGE_DIALOG,chargeOperateType,videoReportInfo,sourcePageInfo?.deepClone(),
            SensorEventReporter.toPullupType(pullupSource)
        )
    }

    /**
     * Saves a pending recharge record to MMKV under charge_result_data, with the result set to
     * false and an empty fail reason, describing the product as it was when the purchase began.
     */
    private fun reportRechargeResult( ) {
        Logger2.d("trackResultEvent--$selectedProduct")

        val charge = ChargeBean.Builder()
            .setTemple(productData?.tempId.toString())
            .setTempName(productData?.tempName ?: "")
            .setProductId(selectedProduct?.id.toString())
            .setProductContent(
                when (selectedProduct != null) {
                    true -> JsonHelper.toJson(selectedProduct!!, ChargeProductBean::class.java)
                    else -> ""
                }
            )
            .setPriceLabel(selectedProduct?.priceLabel?:"")
            .setPriceUnit(selectedProduct?.priceUnit?:"")
            .setPayAmount(selectedProduct?.price ?: 0.0)
            .setProductType(if (selectedProduct?.type==1) "普通商品" else "订阅商品")
            .setChargeResult(false)
            .setFailReason("")
        var videoReportInfo = VideoReportInfo()
        videoReportInfo.coverUrl = episodeDetail?.coverUrl ?: ""
        videoReportInfo.videoLanguage = episodeDetail?.videoLanguage ?: ""
        videoReportInfo.videoId = episodeDetail?.bookId ?: ""
        videoReportInfo.videoName = episodeDetail?.bookName ?: ""
        videoReportInfo.episodeNum = episodeDetail?.chapterOrder ?: 0
        videoReportInfo.belongChannel = episodeDetail?.belongChannel ?: ""
        videoReportInfo.isVIPEpisode = episodeDetail?.isVipEpisode ?: false
        videoReportInfo.unlockMethod = episodeDetail?.unlockMethod ?: ""
        videoReportInfo.video1stCategory = episodeDetail?.video1stCategory ?: emptyList()
        videoReportInfo.video2ndCategory = episodeDetail?.video2ndCategory ?: emptyList()
        videoReportInfo.video3rdCategory = episodeDetail?.video3rdCategory ?: emptyList()
        var rechargeResultData = RechargeResultData(
            charge.build(),
            ChargePageType.CHARGE_DIALOG,videoReportInfo
            ,sourcePageInfo,SensorEventReporter.toPullupType(pullupSource)
        )
        MmkvStore.putValue("charge_result_data", rechargeResultData)
    }

    /**
     * The charge click is always reported, even when the debounce below then drops the tap.
     */
    private fun purchase(bean: ChargeProductBean){
        when(bean.type){
            1 -> trackChargeClick(ChargeOperateType.COMMON_PRODUCT_CHARGE)
            2 -> trackChargeClick(ChargeOperateType.VIP_PRODUCT_CHARGE)
            3 -> trackChargeClick(ChargeOperateType.SUBSCRIBE_PRODUCT_CHARGE)
            else-> trackChargeClick(ChargeOperateType.COMMON_PRODUCT_CHARGE)
        }

        // Example: a tap 3 s after a launch while still recharging is dropped; after 6 s it goes
        // through even if no result has cleared the flag yet.
        if (recharging && System.currentTimeMillis() - lastClickTime < 5000) {
            return // 防止重复调起购买
        }
        recharging = true
        lastClickTime = System.currentTimeMillis()
        // Billing listeners are registered only with an episode and an attached context; a failure
        // while creating them is logged and the purchase still launches.
        if (episodeDetail!=null && context!=null) {
            runCatching {
                GoogleBillingUtil.getInstance().setPurchaseFlowListener( PurchaseResultListenerB(
                    bean,
                    episodeDetail!!,
                    productData?.tempId.toString(),
                    requireContext().packageName
                )
                )
            }.onFailure { e ->
                Logger2.logError(e.message ?: "未知错误")
            }
        }
        //设置商品回调      页面info类产品id，关联剧目信息
        userInfoService?.apply {
            if (episodeDetail!=null && context!=null) {
                runCatching {
                    GoogleBillingUtil.getInstance().setPurchaseEventListener( PurchaseConsumeListenerB(
                        this.getRegion(),
                        requireContext().packageName,
                        bean,
                        episodeDetail!!,
                        productData?.tempId.toString()
                    )
                    )
                }.onFailure { e ->
                    Logger2.logError(e.message ?: "未知错误")
                }
            }
        }

        // Billing gets the store id and price as text; only type 3 is bought as a subscription.
        val detailBean = PayItemBean(
            productId = "${bean.storeId}",
            price = "${bean.price}",
            isSubscription = bean.type == 3
        )
        Logger2.d("purchase detail ->  $detailBean")
        // The pending record is written before the billing flow starts.
        reportRechargeResult()
        GoogleBillingUtil.getInstance().launchPurchase(detailBean)

    }

     /**
      * Pull-up source read in initView, or the fixed default.
      */
     var pullupSource = ""
     var gridDecoration: GridSpacingItemDecoration? = null
     /**
      * Host listener for the auto-pay checkbox, set through setCheckedCallback.
      */
     private var checkedCallback: ((Boolean) -> Unit)? = null

    // 设置点击监听器
    fun setCheckedCallback(checkedCallback: ((Boolean) -> Unit)?) {
        this.checkedCallback = checkedCallback
    }

    /**
     * Backing list for the adapter and the grid decoration, rebuilt on each accepted product
     * emission.
     */
    private val goodsList = ArrayList<ChargeProductBean>()
    companion object {
        // Builds the dialog with its arguments: product data and source page info are stored only
        // when non-null, while the episode detail and pull-up source are always stored, even a
        // null episode.
        fun newInstance(
            productData: ChargeProductData?,
            episodeDetail: EpisodeDetailBean?,
            sourcePageInfo: PageInfo?,
            pagePullupTypeSourceButton: String
        ): EpisodeRechargeDialog {
            val fragment = EpisodeRechargeDialog()
            val args = Bundle()

            if(productData!=null){
                args.putParcelable("productData", productData)
            }
            if(sourcePageInfo!=null){
                args.putParcelable("sourcePageInfo", sourcePageInfo)
            }
            args.putParcelable("videoDetail", episodeDetail)
            args.putString("pagePullupTypeSourceButton", pagePullupTypeSourceButton)
            fragment.arguments = args
            return fragment
        }
    }
}
