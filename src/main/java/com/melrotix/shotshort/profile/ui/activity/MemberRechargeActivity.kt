/*
 * Shows the membership and coin subscription store. It loads charge goods through
 * ProfileViewModel, lists them in a gallery banner, or shows a single member card when one is
 * already bought, and starts a Google Play purchase when a good is tapped. The banner adapter and
 * the chargeGoods observer share goodList, so the observer refills that list and then notifies the
 * banner. A tap records selectedGood, reports the click, stores a pending result record and hands
 * a PayItemBean to GoogleBillingUtil; a "charge_success" event later redraws the card from
 * selectedGood. A horizontal list of recommended books, reloaded on every resume, reports each
 * visible book once and opens the player on tap.
 */
package com.melrotix.shotshort.profile.ui.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draledor.base.ext.android.makeToast
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.BookData
import com.melrotix.shotshort.common.bean.ChargeBean
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.RechargeResultData
import com.melrotix.shotshort.common.bean.VideoReportInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.contract.IGooglePayService
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.model.PayItemBean
import com.melrotix.shotshort.common.util.ChargeOperateType
import com.melrotix.shotshort.common.util.ChargePageType
import com.melrotix.shotshort.common.util.GoogleBillingUtil
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.CommonUtils
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.databinding.ProfileActivityMemberRechargeBinding
import com.melrotix.shotshort.profile.model.bean.ChargeGoodDetail
import com.melrotix.shotshort.profile.model.bean.Good
import com.melrotix.shotshort.profile.ui.adapter.MemberShipRecommendAdapter
import com.melrotix.shotshort.profile.ui.adapter.SubscribeMembershipAdapter
import com.melrotix.shotshort.profile.viewmodel.ProfileViewModel
import com.therouter.TheRouter
import com.youth.banner.listener.OnPageChangeListener
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField
import click.clickNoRepeat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrotix.shotshort.common.util.JsonHelper

@AndroidEntryPoint
class MemberRechargeActivity : Hilt_MemberRechargeActivity<ProfileActivityMemberRechargeBinding,ProfileViewModel>() {

    @JvmField
    var userInfoService: IUserinfoService? = null
    private var recommendAdapter: MemberShipRecommendAdapter? = null
    @JvmField
    var googlePayService: IGooglePayService? = null
    /**
     * The good the user last tapped in the banner. reportChargeOperate, reportChargeResult and
     * onChargeSuccess all read it, so it must be set before those run.
     */
    var selectedGood: Good? = null
    /**
     * Together with payStartTime this throttles purchase launches: while true, taps within 5000 ms
     * of payStartTime are dropped. Nothing in this class resets it, so after the window passes the
     * next tap simply starts a new flow.
     */
    var waitingPayResult = false
    var payStartTime = 0L
    /**
     * Read by the two charge reports for tempId and tempName; while it is null they send the text
     * "null" and an empty name.
     */
    var chargeGoodDetail: ChargeGoodDetail? = null
    /**
     * The same list instance is handed to SubscribeMembershipAdapter, so the observer in setupData
     * must change it in place (clear/addAll) and never replace it, or the banner would keep
     * showing the old list.
     */
    private val goodList: ArrayList<Good> = ArrayList()
    /**
     * Page labels sent with every analytics event from this screen and passed to the player as
     * sourcePageInfo.
     */
    var pageInfo: PageInfo = PageInfo().apply {
        this.belongPage1stLevel = MenuLabels.shortsVipLabel
        this.belongPage2ndLevel = MenuLabels.vipShortsLabel
    }
    /**
     * Keys of the form "<bookId>_" for books already reported as shown, so reportExposure sends
     * each book at most once while this activity lives, even across the list reloads done on
     * resume.
     */
    private var exposedBookIds: MutableList<String> = ArrayList()

    /**
     * Sets the app language on the incoming context before super.attachBaseContext, so the strings
     * this activity loads come from the chosen locale.
     */
    override fun attachBaseContext(newBase: Context?) {
        newBase?.let{
            TextStyleUtils.setAppLanguage(it)
        }
        super.attachBaseContext(newBase)
    }

    override val titleText: String
        get() = getString(R.string.profile_member_charge)

    override val rightText: String
        get() = getString(R.string.profile_member_restore)

    /**
     * Reports the page view first, then requests the goods list and refreshes Play purchases. The
     * same refreshPurchases and silentPurchase pair is what the Restore button in the title bar
     * runs.
     */
    override fun onInitData() {
        super.onInitData()
        reportPageShow()
        viewModel.loadChargeGoods(pageInfo.deepClone(), true)
        val googleBillingUtil: GoogleBillingUtil = GoogleBillingUtil.getInstance()
        googleBillingUtil.refreshPurchases()

        googlePayService?.silentPurchase()
    }
    override val contentLayoutRes: Int
        get() = R.layout.profile_activity_member_recharge

    override fun setupData() {
        super.setupData()
        // buyGoodsId decides the mode: 0 means nothing is bought yet and the banner of goods is
        // shown; any other value is the id of the bought good, shown alone in memberLayout.
        viewModel.chargeGoods.observe(this) { detailData ->
            detailData?.let {
                val memberId = it.buyGoodsId
                updateSubscriptionViews(memberId)
                // Example: buyGoodsId 0 with three goods fills goodList with all three, shows the
                // benefits of the first one, and notifies the banner to redraw.
                if (memberId == 0) {
                    goodList.clear()
                    val data = it.subscribeGoods
                    if (data != null) {
                        // An empty list ends the observer here. goodList has already been cleared,
                        // and the banner is not notified.
                        if (data.isEmpty()) {
                            return@observe
                        }
                        goodList.addAll(data)
                        val good = goodList[0]
                        updateBenefits(good)
                    }
                    // A null subscribeGoods also reaches this line, so the banner redraws with an
                    // empty goodList.
                    binding.banner.adapter.notifyDataSetChanged()
                } else {
                    // Looks for the bought good by id, for example buyGoodsId 12 matches the good
                    // whose id is 12. If no good matches, or the list is null, the member card is
                    // left as it was.
                    val data = it.subscribeGoods
                    var currentGood: Good? = null
                    for (good in data ?: emptyList()) {
                        if (good.id == memberId) {
                            currentGood = good
                            break
                        }
                    }
                    currentGood?.let { good -> updateGoodView(good) }
                }
            }
        }

        // A new adapter and layout manager are installed on every emission, and onResume triggers
        // one each time the screen comes back.
        viewModel.recommendedBooks.observe(this) { data ->
            setupRecommendList()

            if (data.isNullOrEmpty()) {
                binding.history.visibility = View.GONE
            } else {
                recommendAdapter?.setList(data)
                // The 500 ms delay gives the RecyclerView time to lay out the new items, because
                // reportExposure reads the visible positions and child views.
                binding.history.postDelayed(Runnable {
                    reportExposure()
                }, 500)
            }
        }
        // Bound to this activity's lifecycle. The JSON payload is passed to onChargeSuccess, which
        // does not read it.
        LiveEventBus.get("charge_success", String::class.java).observe(this) {
           onChargeSuccess(it)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        immersionBar.titleBar(binding.commonTitleBar).init()
        // This screen draws its own title bar, so the base class's titleText/rightText go on it here.
        binding.commonTitleBar.setTitle(titleText).setRightTitle(rightText)
        binding.commonTitleBar.leftView.clickNoRepeat {
            finish()
        }
        // Restore: asks the billing helper to reload existing purchases and lets the pay service
        // process them silently.
        binding.commonTitleBar.rightView.clickNoRepeat {
            GoogleBillingUtil.getInstance().refreshPurchases()

            googlePayService?.silentPurchase()
        }
        TextStyleUtils.applyFutura(binding.commonTitleBar.titleView)
        TextStyleUtils.applyFutura(binding.commonTitleBar.rightView)
        TextStyleUtils.applyFutura(binding.benefitsTitle)

        TextStyleUtils.applyFutura(binding.noAds)
        TextStyleUtils.applyFutura(binding.free)
        TextStyleUtils.applyFutura(binding.shorts)
        TextStyleUtils.applyFutura(binding.more)
        TextStyleUtils.applyFutura(binding.tvChargeTip)


        // "$" is passed to the adapter as a fixed string. Sharing goodList is what lets the
        // chargeGoods observer refill the banner.
        val adapter = SubscribeMembershipAdapter("$", goodList)
        binding.banner.setBannerGalleryEffect(
            8, 8,
            10, 0.9f
        )
            .isAutoLoop(false)
            .setAdapter(adapter, false)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Guards against a page index beyond the current list, for example after the
                    // observer has cleared goodList.
                    if (position >= goodList.size) return
                    val good = goodList[position]
                    updateBenefits(good)
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int, positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }
            })
            .start()

        adapter.listener = object : SubscribeMembershipAdapter.GoodClickListener {
            // Every tap is reported, even one that the throttle below then drops.
            override fun onGoodSelected(good: Good) {
                selectedGood = good
                // Maps good.type to the reported operation: 1 is a common product, 2 is VIP, 3 is
                // a subscription; any other value is reported as common.
                val operateType = when (good.type) {
                    1 -> ChargeOperateType.COMMON_PRODUCT_CHARGE
                    2 -> ChargeOperateType.VIP_PRODUCT_CHARGE
                    3 -> ChargeOperateType.SUBSCRIBE_PRODUCT_CHARGE
                    else -> ChargeOperateType.COMMON_PRODUCT_CHARGE
                }
                reportChargeOperate(operateType)

                // Example: a tap at t=0 starts a flow; a tap at t=3000 is logged and dropped; a
                // tap at t=6000 passes, because 6000 - 0 is not below 5000.
                if (waitingPayResult && System.currentTimeMillis() - payStartTime < 5000) {
                    Logger2.logDebug("onPurchaseFail  waitPayResult")
                    return
                }


                waitingPayResult = true
                payStartTime = System.currentTimeMillis()

                val util = GoogleBillingUtil.getInstance()
                // If chargeGoods has no value, toString on the null tempId gives the text "null",
                // which is what the listener receives.
                val tempId = viewModel.chargeGoods.value?.tempId.toString()
                util.setPurchaseFlowListener(CoinPurchaseListener(good, tempId, packageName, pageInfo.deepClone()))

                // The token callback is registered only when the region string parses as an Int,
                // for example "86" but not "" or "CN". Its non-null value is then read again,
                // without a check, for the callback.
                if (userInfoService?.getRegion()?.toIntOrNull() != null) {
                    GoogleBillingUtil.getInstance().setPurchaseEventListener(
                        PurchaseTokenCallback(
                            userInfoService!!.getRegion(),
                            packageName,
                            good,
                            viewModel.chargeGoods.value?.tempId.toString(),
                        ),
                    )
                }

                // The price is sent as text and the flag is true only for type 3, so only those
                // goods are launched as subscriptions.
                val bean =
                    PayItemBean(
                        good.storeId.toString(),
                        good.price.toString(),
                        "",
                        good.type == 3
                    )
                // Stores the pending result record before the purchase UI opens.
                reportChargeResult()
                Logger2.logDebug("purchase detail ->  $bean")
                util.queryProductAndLaunch(bean)
            }
        }

        // Assigning flags replaces every existing paint flag with underline only, including any
        // anti-alias flag the TextView had set.
        binding.privacyPolicy.paint.flags=Paint.UNDERLINE_TEXT_FLAG
        binding.renewal.paint.flags=Paint.UNDERLINE_TEXT_FLAG
        binding.membership.paint.flags=Paint.UNDERLINE_TEXT_FLAG
        binding.unsubscribe.paint.flags=Paint.UNDERLINE_TEXT_FLAG
        binding.userAgreement.paint.flags=Paint.UNDERLINE_TEXT_FLAG

        binding.privacyPolicy.setOnClickListener {
           openPrivacyPolicy(it)
        }
        binding.renewal.setOnClickListener {
            openRenewalAgreement(it)
        }
        binding.membership.setOnClickListener {
            openMembershipService(it)
        }
        binding.unsubscribe.setOnClickListener {
            openContactPage(it)
        }
        binding.userAgreement.setOnClickListener {
            openServiceClause(it)
        }

        // The Unsubscribe link and its divider are shown only to logged-in users; onChargeSuccess
        // shows them as well.
        val isLogin = userInfoService?.isLoggedIn()?:false
        setPurchasingVisible(isLogin)

        val clickRefreshStr = getString(R.string.profile_click_refresh)
        val clickEmailStr = getString(R.string.profile_email)

        val text = getString(R.string.profile_recharge_member_tip,  clickRefreshStr, clickEmailStr)

// 获取“点击刷新”在文本中的位置
        val refreshStart = text.indexOf(clickRefreshStr)
        val emailStart = text.indexOf(clickEmailStr)

// 创建 SpannableStringBuilder
        val spannable = SpannableStringBuilder(text)

// 设置“点击刷新”可点击
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
               // Tapping the refresh phrase fetches the user info again.
               userInfoService?.fetchUserInfo()
            }
        }, refreshStart, refreshStart + clickRefreshStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

// 设置邮箱可点击
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
               // The email phrase resource is also used as the recipient address, so the tip text
               // and the address come from the same string.
               sendFeedbackEmail(arrayOf(getString(R.string.profile_email)), "", "")
            }
        }, emailStart, emailStart + clickEmailStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

// 设置颜色
        val color = getColor(com.branono.shotshort.common.R.color.common_text_color_AEAEAE)
        // The color spans cover the same ranges as the click spans, so the clickable parts show in
        // the gray common color.
        spannable.setSpan(ForegroundColorSpan(color), refreshStart, refreshStart + clickRefreshStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(color), emailStart, emailStart + clickEmailStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

// 启用点击
        binding.tvChargeTip.movementMethod = LinkMovementMethod.getInstance()

// 设置到 TextView
        binding.tvChargeTip.text = spannable

        // Exposure is reported again each time scrolling stops, so books scrolled into view are
        // counted as well.
        binding.history.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure()
                }
            }
        })
        TextStyleUtils.applyFuturaBold(binding.tvTotalCoin)
        TextStyleUtils.applyFutura(binding.tvType)
        TextStyleUtils.applyFutura(binding.tvMemberDesc)
        TextStyleUtils.applyFutura(binding.tips)
        TextStyleUtils.applyFutura(binding.lockTips)
    }

    /**
     * Reports a show event for each recommended book that is at least mostly on screen, once per
     * book. Adapter positions are turned into child indexes by subtracting firstVisible. Example:
     * if positions 2 to 4 are visible, it checks children 0 to 2 and reports levels "3", "4" and
     * "5".
     */
    private fun reportExposure() {
        Logger2.logError("曝光--->findViewExposureToUser")
        val dramaList = recommendAdapter?.data ?: return
        val layoutManagerTemp = binding.history.layoutManager
        val layoutManager = layoutManagerTemp as? LinearLayoutManager
        // If the layout manager is not a LinearLayoutManager, both ends fall back to 0 and only
        // position 0 is checked.
        val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: 0

        for (i in firstVisible .. lastVisible) {
            // An empty list gives NO_POSITION (-1) for both ends, and the range -1..-1 is then
            // skipped.
            if(i == RecyclerView.NO_POSITION) continue
            if (recommendAdapter!!.getItemCount() > i) {
                val view = binding.history.getChildAt(i - firstVisible)
                if (view != null && dramaList.size > i
                    && CommonUtils.lazyInstance.isMostlyVisible(view)
                ) {
                    val bookId = dramaList[i]
                    val flag = bookId.bookId.toString()
                    // The key is recorded only after the visibility check passes, so a book that
                    // was only partly visible can still be reported on a later pass.
                    if (exposedBookIds.contains("${flag}_")) {
                        Logger2.logError("曝光--->contains${flag}_")
                        continue
                    }
                    exposedBookIds.add("${flag}_")

                    val viewModuleName: String = MenuLabels.shortsVipLabel
                    val viewOperateModuleName: String = MenuLabels.vipShortsLabel
                    SensorEventReporter.trackVideoShow(
                        VideoShowBean.Builder()
                            .setVideoShow1stLevel(viewModuleName)
                            .setVideoShow2ndLevel(viewOperateModuleName)
                            .setVideoShow3rdLevel((i+1).toString())
                            .setVideoShow4thLevel("")
                            .setBelongPage1stLevel(viewModuleName)
                            .setBelongPage2ndLevel(viewOperateModuleName)
                            .setBelongPage3rdLevel((i + 1).toString())
                            .setBelongPage4thLevel("")
                            .setCoverUrl(bookId.coverKey)
                            .setVideoLanguage(bookId.videoLanguage)
                            .setPlayStatus("未开始播放")
                            .setVideoId(flag)
                            .setVideoName(bookId.bookName)
                            .setEpisodeNum(bookId.chapterOrder)
                            .setBelongChannel(bookId.belongChannel)
                            .setFirstCategory(bookId.video1stCategory)
                            .setSecondCategory(bookId.video2ndCategory)
                            .setThirdCategory(bookId.video3rdCategory)
                            .build()
                    )
                }
            }
        }
    }

    /**
     * Fills the single-good card shown when a good is bought. Styling depends on rightsType (1 is
     * membership, anything else is coins) and on subscribeCycle in the buckets 1, 2–5, 6–8 and 9.
     * A cycle outside 1–9 keeps the defaults declared below.
     */
    private fun updateGoodView(good: Good) {
        var memberSubscribedBg = R.mipmap.common_member_month_subscribed_bg1
        var color1 = "#997B4933"
        var color2 = "#7B4933"
        var color3 = "#522818"
        var color4 = "#CFAA96"
        var type = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type1)
        var coinType = R.string.coin_subscribe_cycle_type1
        var total = ""
        // The benefits panel is refreshed first, using the same rightsType and cycle buckets.
        updateBenefits(good)
        if (good.rightsType == 1) {
            when(good.subscribeCycle){
                1 -> {
                    memberSubscribedBg =  R.mipmap.common_member_month_subscribed_bg1
                    color1 = "#998DBCDD"
                    color2 = "#8DBCDD"
                    color3 = "#B9D1EF"
                    color4 = "#FCFEFF"
                }
                2,3,4,5 -> {
                    memberSubscribedBg =  R.mipmap.common_member_month_subscribed_bg2
                    color1 = "#99C1AFE9"
                    color2 = "#C1AFE9"
                    color3 = "#E8C9FB"
                    color4 = "#FCF3FE"
                }
                6,7,8 -> {
                    memberSubscribedBg =  R.mipmap.common_member_month_subscribed_bg3
                    color1 = "#99DFE5F6"
                    color2 = "#DFE5F6"
                    color3 = "#7474A8"
                    color4 = "#FFFFFF"

                }
                9 -> {
                    memberSubscribedBg =  R.mipmap.common_member_month_subscribed_bg4
                    color1 = "#99E4CEC1"
                    color2 = "#E4CEC1"
                    color3 = "#E0C0A5"
                    color4 = "#FEFAF7"
                }
            }
            // Only cycles 1, 3, 4, 5, 7 and 9 have their own label. Cycles 2, 6 and 8 keep the
            // type1 label set above.
            when (good.subscribeCycle) {
                1 -> type = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type1)
                7 -> type = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type5)
                9 -> type = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type6)
                3 -> type = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type2)
                4 -> type = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type3)
                5 -> type = binding.tvMemberDesc.context.getString(R.string.member_subscribe_cycle_type4)
            }
            binding.tvType.text = "/ $type"

            total = "Membership"
        } else {
            // Coin total is base coins plus the daily configured count, for example 500 + 100
            // shows "600".
            total = "${good.coins+good.dailyCoinsConfigCount}"
            when(good.subscribeCycle){
                // Cycle 1 changes only the background and keeps the default colors declared at the
                // top.
                1 -> {
                    memberSubscribedBg =  R.mipmap.common_coin_month_subscribed_bg1
                }
                2,3,4,5 -> {
                    memberSubscribedBg =  R.mipmap.common_coin_month_subscribed_bg2
                    color1 = "#99762C22"
                    color2 = "#762C22"
                    color3 = "#953A45"
                    color4 = "#BF606C"
                }
                6,7,8 -> {
                    memberSubscribedBg =  R.mipmap.common_coin_month_subscribed_bg3
                    color1 = "#99803496"
                    color2 = "#803496"
                    color3 = "#803496"
                    color4 = "#A556CA"
                }
                9 -> {
                    memberSubscribedBg =  R.mipmap.common_coin_month_subscribed_bg4
                    color1 = "#99694A2E"
                    color2 = "#694A2E"
                    color3 = "#53331A"
                    color4 = "#9B7244"
                }
            }
            when (good.subscribeCycle) {
                1 -> coinType = R.string.coin_subscribe_cycle_type1
                2 -> coinType = R.string.coin_subscribe_cycle_type2
                3 -> coinType = R.string.coin_subscribe_cycle_type3
                4 -> coinType = R.string.coin_subscribe_cycle_type4
                5 -> coinType = R.string.coin_subscribe_cycle_type5
                6 -> coinType = R.string.coin_subscribe_cycle_type6
                7 -> coinType = R.string.coin_subscribe_cycle_type7
                8 -> coinType = R.string.coin_subscribe_cycle_type8
                9 -> coinType = R.string.coin_subscribe_cycle_type9
            }
            val typeStr = binding.tvType.context.getString(coinType)
            binding.tvType.text = binding.tvType.context.getString(R.string.coin_total_type,typeStr)

        }

        binding.memberLayout.setBackgroundResource(memberSubscribedBg)
        // Gradient runs from color4 to color3 in that argument order. The 8-digit colors used for
        // color1 include an alpha channel, which Color.parseColor accepts in #AARRGGBB form.
        TextStyleUtils.applyVerticalGradient(binding.tvTotalCoin,color4,color3)

        binding.tvMemberDesc.setTextColor(Color.parseColor(color2))
        binding.tvType.setTextColor(Color.parseColor(color1))
        binding.tvTotalCoin.text = total

    }

    /**
     * Called with the login state during setup and with true after a successful charge.
     */
    private fun setPurchasingVisible(purchasing : Boolean) {
        if (purchasing) {
            binding.divideLine.visibility = View.VISIBLE
            binding.unsubscribe.visibility = View.VISIBLE
        } else {
            binding.divideLine.visibility = View.GONE
            binding.unsubscribe.visibility = View.GONE
        }
    }

    /**
     * Replaces the adapter, layout manager and click listener each time the recommended books
     * arrive, so recommendAdapter always points to the adapter currently attached to history.
     */
    private fun setupRecommendList() {
        recommendAdapter = MemberShipRecommendAdapter()
        binding.history.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.history.isNestedScrollingEnabled = true
        binding.history.adapter = recommendAdapter
        recommendAdapter?.setOnItemClickListener { adapter, view, position ->
            this@MemberRechargeActivity.onRecommendItemClick(adapter, view, position)
        }
    }

    private fun onRecommendItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the current recommendAdapter, not the adapter passed in, and returns quietly
        // if either it or its data is null.
        val data = recommendAdapter?.data?.get(position) ?: return
        // The click is reported before navigation, with the 1-based position.
        reportVideoShow(data, position)
        TheRouter.build("/watchplaylet/main")
            .withInt("bookId", data.bookId)
            .withInt("chapterId", data.chapterId)
            .withParcelable("sourcePageInfo", pageInfo)
            .navigation()
    }

    /**
     * 0 means no good is bought: the banner is shown and the member card hidden. Any other value
     * shows the card instead. lockTips becomes INVISIBLE rather than GONE, so it still takes up
     * its space.
     */
    private fun updateSubscriptionViews(i : Int) {
        if (i == 0) {
            binding.banner.visibility = View.VISIBLE
            binding.memberLayout.visibility = View.GONE
            binding.lockTips.visibility = View.VISIBLE
        } else {
            binding.banner.visibility = View.GONE
            binding.memberLayout.visibility = View.VISIBLE
            binding.lockTips.visibility = View.INVISIBLE
        }
    }

    /**
     * Sets the benefits panel and top background from the good. rightsType 1 uses the membership
     * icons and texts; any other value uses the coin icons and texts. Cycle buckets pick the
     * background as in updateGoodView, and a cycle outside 1–9 keeps the default background.
     */
    fun updateBenefits(good: Good) {
        var memberBg = R.mipmap.common_member_month_subscribed_bg1
        var adIcon = R.mipmap.profile_icon_ads
        var noAds = getString(R.string.profile_memeber_benefits_ads)
        var freeIcon = R.mipmap.profile_icon_free
        var free = getString(R.string.profile_memeber_benefits_free)
        var shortsIcon = R.mipmap.profile_icon_shorts
        var shorts = getString(R.string.profile_memeber_benefits_shorts)
        if (good.rightsType == 1) {
            when(good.subscribeCycle){
                1 -> memberBg =  R.mipmap.profile_member_week_bg
                2,3,4,5 -> memberBg =  R.mipmap.profile_member_month_bg
                6,7,8 -> memberBg =  R.mipmap.profile_member_three_month_bg
                9 -> memberBg =  R.mipmap.profile_member_annual_bg
            }
            adIcon = R.mipmap.profile_icon_ads
            noAds = getString(R.string.profile_memeber_benefits_ads)
            freeIcon = R.mipmap.profile_icon_free
            free = getString(R.string.profile_memeber_benefits_free)
            shortsIcon = R.mipmap.profile_icon_shorts
            shorts = getString(R.string.profile_memeber_benefits_shorts)
        } else {
            when(good.subscribeCycle){
                1 -> memberBg =  R.mipmap.profile_member_week_coins_bg
                2,3,4,5 -> memberBg =  R.mipmap.profile_member_four_week_coins_bg
                6,7,8 -> memberBg =  R.mipmap.profile_member_three_week_coins_bg
                9 -> memberBg =  R.mipmap.profile_member_annual_coins_bg
            }
            adIcon = R.mipmap.profile_icon_ads_1
            noAds = getString(R.string.profile_memeber_benefits_ads_coins)
            freeIcon = R.mipmap.profile_icon_free_1
            free = getString(R.string.profile_memeber_benefits_free_coins)
            shortsIcon = R.mipmap.profile_icon_shorts_1
            shorts = getString(R.string.profile_memeber_benefits_shorts_coins)
        }
        binding.adIcon.setImageResource(adIcon)
        binding.noAds.text = noAds
        binding.freeIcon.setImageResource(freeIcon)
        binding.free.text = free
        binding.shortsIcon.setImageResource(shortsIcon)
        binding.shorts.text = shorts
        binding.topBg.setImageResource(memberBg)

    }

    private fun openPrivacyPolicy(view: View) {
        TheRouter.build("/common/web")
            .withString("webUrl", "https://www.app.example/privacy.html")
            .navigation()
    }

    private fun openRenewalAgreement(view: View) {
        TheRouter.build("/common/web")
            .withString("webUrl", "https://www.app.example/renewal_agreement/")
            .navigation()
    }
    private fun openMembershipService(view: View) {
        TheRouter.build("/common/web")
            .withString("webUrl", "https://www.app.example/membership_service/")
            .navigation()
    }

    /**
     * Unlike the other links, this one opens the in-app contact page rather than the web route.
     */
    private fun openContactPage(view: View) {
        TheRouter.build("/profile/activity_contact_us").navigation()
    }

    private fun openServiceClause(view: View) {
        TheRouter.build("/common/web")
            .withString("webUrl", "https://www.app.example/service_clause_android/")
            .navigation()
    }

    /**
     * Sends a video click event, not a show event, with the same level and book fields that
     * reportExposure uses.
     */
    private fun reportVideoShow(
        bookShow: BookData,
        position: Int,
    ) {
        val viewModuleName: String = MenuLabels.shortsVipLabel
        val viewOperateModuleName: String = MenuLabels.vipShortsLabel
        SensorEventReporter.trackVideoClick(
            VideoShowBean.Builder()
                .setVideoShow1stLevel(viewModuleName)
                .setVideoShow2ndLevel(viewOperateModuleName)
                .setVideoShow3rdLevel((position+1).toString())
                .setVideoShow4thLevel("")
                .setBelongPage1stLevel(viewModuleName)
                .setBelongPage2ndLevel(viewOperateModuleName)
                .setBelongPage3rdLevel((position + 1).toString())
                .setBelongPage4thLevel("")
                .setCoverUrl(bookShow.coverKey)
                .setVideoLanguage(bookShow.videoLanguage)
                .setPlayStatus("未开始播放")
                .setVideoId(bookShow.bookId.toString())
                .setVideoName(bookShow.bookName)
                .setEpisodeNum(bookShow.chapterOrder)
                .setBelongChannel(bookShow.belongChannel)
                .setFirstCategory(bookShow.video1stCategory)
                .setSecondCategory(bookShow.video2ndCategory)
                .setThirdCategory(bookShow.video3rdCategory)
                .build()
        )
    }

    /**
     * ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps. If none is
     * installed, the error is only logged and the user gets no feedback.
     */
    fun sendFeedbackEmail(addresses: Array<String>, subject: String?, content: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
        }

        intent.putExtra(Intent.EXTRA_EMAIL, addresses)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, content)

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger2.logError("error:" + e.message)
        }
    }

    /**
     * Handles the "charge_success" event using selectedGood, so nothing happens if no good was
     * tapped in this activity. Type 1 and type 2 get a success toast; type 3 does not.
     */
    private fun onChargeSuccess(json: String) {
        val currentGood = selectedGood ?: return
        if (currentGood.type == 1) {
            val success = getString(R.string.profile_charge_success_tip)
            makeToast(this, success, Toast.LENGTH_SHORT).show()
        }
        if (currentGood.type == 2) {
            val success = getString(R.string.profile_buy_vip_success_tip)
            makeToast(this, success, Toast.LENGTH_SHORT).show()
        }

        // The good's id takes the place of buyGoodsId, so a non-zero id switches the screen to the
        // member card showing that good.
        updateSubscriptionViews(currentGood.id)
        updateGoodView(currentGood)
        setPurchasingVisible(true)
    }

    /**
     * Reports a tap on a good. Fields come from selectedGood, which must already be set to the
     * tapped good; the good itself is sent as JSON in the product content. Type 1 gets one
     * product-type label and every other type the other.
     */
    fun reportChargeOperate(chargeOperateType: ChargeOperateType) {
        val chargePage: ChargePageType = ChargePageType.CHARGE_PAGE
        val tempId = chargeGoodDetail?.tempId
        val productId = selectedGood?.id
        var productExtra: String = selectedGood?.let { JsonHelper.toJson(it, Good::class.java) } ?: ""
        val videoReportInfo = VideoReportInfo()
        val builder = ChargeBean.Builder()
            .setTemple(tempId.toString())
            .setTempName(chargeGoodDetail?.tempName ?: "")
            .setProductId(productId.toString())
            .setProductContent(productExtra)
            .setPayAmount(selectedGood?.price ?: 0.0)
            .setPriceLabel(selectedGood?.priceLabel ?: "")
            .setPriceUnit(selectedGood?.priceUnit ?: "")
            .setProductType(if (selectedGood?.type == 1) "普通商品" else "订阅商品")
        SensorEventReporter.trackRechargePageClick(
            builder.build(), chargePage, chargeOperateType, videoReportInfo,pageInfo
        )
    }


    /**
     * 充值结果
     */
    fun reportChargeResult() {
        // Unlike reportChargeOperate, this sends nothing directly. It builds a result record with
        // chargeResult false and an empty fail reason.
        val tempId = chargeGoodDetail?.tempId
        val productId = selectedGood?.id
        val pay_fee: Double? = selectedGood?.price
        var productExtra: String = selectedGood?.let { JsonHelper.toJson(it, Good::class.java) } ?: ""
        val videoReportInfo = VideoReportInfo()
        val operateType = when (selectedGood?.type) {
            1 -> ChargeOperateType.COMMON_PRODUCT_CHARGE
            2 -> ChargeOperateType.VIP_PRODUCT_CHARGE
            3 -> ChargeOperateType.SUBSCRIBE_PRODUCT_CHARGE
            else -> ChargeOperateType.COMMON_PRODUCT_CHARGE
        }

        val builder = ChargeBean.Builder()
            .setTemple(tempId.toString())
            .setTempName(chargeGoodDetail?.tempName ?: "")
            .setProductId(productId.toString())
            .setProductContent(productExtra)
            .setPriceLabel( selectedGood?.priceLabel ?: "")
            .setPriceUnit( selectedGood?.priceUnit ?: "")
            .setPayAmount(pay_fee ?: 0.0)
            .setProductType(if (selectedGood?.type == 1) "普通商品" else "订阅商品")
            .setChargeResult(false)
            .setFailReason("")

        val data = RechargeResultData(
            builder.build(), ChargePageType.CHARGE_PAGE, videoReportInfo, pageInfo, null
        )
        // Saved under "charge_result_data" before the purchase launches, so the record exists when
        // the purchase flow finishes.
        MmkvStore.putValue("charge_result_data", data)

    }

    /**
     * Runs first in onInitData, before the goods request is made.
     */
    fun reportPageShow() {
        val videoReportInfo = VideoReportInfo()
        SensorEventReporter.trackRechargePageIniReq(ChargePageType.CHARGE_PAGE, videoReportInfo, pageInfo.deepClone(), null)
    }


    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the recommended list; exposedBookIds keeps books
        // already reported from being sent again.
        viewModel.loadRecommendedBooks()
    }

}
