/*
 * Drives the profile tab: it fills the user header, wallet and VIP card from an injected user-info
 * service, shows up to three recent history items plus a "more" footer, and turns each menu row
 * tap into a tracking event and a route. Every handler deep-clones the shared base PageInfo, adds
 * its own level-4 labels, reports the clone, then hands it to the next screen, so the base object
 * is never changed. Event-bus messages and onResume ask the service to fetch user info, and the
 * refresh event redraws the header through refreshUserInfoViews. ViewModel LiveData rebuilds the
 * history row and the member-charge visibility. History exposure is reported once per book id,
 * each time scrolling comes to rest.
 */
package com.melrotix.shotshort.profile.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.draledor.base.util.ImageLoader
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.BookData
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.util.CommonUtils
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.PermissionUtil
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TabLabels
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.UiLabels
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.databinding.ProfileFragmentMainBinding
import com.melrotix.shotshort.profile.ui.activity.SettingActivity
import com.melrotix.shotshort.profile.ui.adapter.ProfileHistoryAdapter
import com.melrotix.shotshort.profile.viewmodel.ProfileViewModel
import com.therouter.TheRouter
import com.therouter.router.Autowired
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.JvmField
import click.clickNoRepeat
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 个人中心页面
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<ProfileFragmentMainBinding, ProfileViewModel>() {

    /**
     * Injected by TheRouter's Autowired mechanism and nullable; every use goes through a safe
     * call, so while it is null the login, fetch and header-refresh steps silently do nothing.
     */
    @JvmField
    @Autowired
    var userInfoService: IUserinfoService? = null

    /**
     * Used both to parse the VIP time string and to format the converted result, so the displayed
     * text keeps the same yyyy/MM/dd HH:mm shape it was read in; it uses the default locale and
     * time zone.
     */
    var dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")

    override fun getBackgroundColor() = R.drawable.common_shape_gradient_gray_bg

    override fun getLayoutRes() = R.layout.profile_fragment_main

    /**
     * Base tracking context holding only the first-level labels; handlers call deepClone before
     * adding lower levels, so one click's labels never leak into the next event.
     */
    private val pageInfo = PageInfo().apply {
        button1stLevel = UiLabels.profile
        belongPage1stLevel = MenuLabels.profileLabel
    }

    /**
     * Starts the banner and charge-goods loads; the chargeGoods result is consumed by the observer
     * registered in initData.
     */
    override fun onDataLoad() {
        super.onDataLoad()

        viewModel.loadBanners(1)
        viewModel.loadChargeGoods()
    }

    /**
     * Wires every tappable row. clickNoRepeat filters rapid repeat taps, and each block follows
     * the same order: clone pageInfo, set the level-4 tab and button labels, report the click,
     * then navigate or hand off.
     */
    override fun initListener() {
        super.initListener()
        // The text login entry; it only reports and passes the page context to the user service,
        // which is left to decide what login flow to open.
        binding.tvLogin.clickNoRepeat {

            val clonePageInfo = pageInfo.deepClone().apply {
                belongPage4thLevel = TabLabels.login
                button4thLevel = UiLabels.login
            }

            SensorEventReporter.trackButtonClick(clonePageInfo)
            userInfoService?.setPageInfo(clonePageInfo)

        }

        // Settings saves the current notification permission state to MMKV before opening
        // SettingActivity, so that screen can read a value taken right at the tap.
        binding.llSetting.clickNoRepeat {
            val clonePageInfo = pageInfo.deepClone().apply {
                belongPage4thLevel = TabLabels.settings
                button4thLevel = UiLabels.settings
            }
            SensorEventReporter.trackButtonClick(clonePageInfo)
            // 在主线程中调用
            MmkvStore.putValue("notification_status", PermissionUtil.isNotificationsEnabled())
            // activity is null when the fragment is detached; in that case the tap is tracked but
            // no screen opens.
            activity?.let { act ->

                Intent(
                    act,
                    SettingActivity::class.java
                ).let { act.startActivity(it) }
            }

        }

        // Only the button label is set before reporting, and belongPage4thLevel is added
        // afterwards, so the click event carries no level-4 page while the contact-us screen
        // receives both labels.
        binding.llContact.clickNoRepeat {
            val clonePageInfo = pageInfo.deepClone().apply {
                button4thLevel = UiLabels.contactUs
            }

            SensorEventReporter
                .trackButtonClick(clonePageInfo)

            clonePageInfo.belongPage4thLevel = TabLabels.contactUs

            TheRouter.build("/profile/activity_contact_us")
                .withParcelable("sourcePageInfo", clonePageInfo)
                .navigation()

        }

        binding.llLike.clickNoRepeat {
            Thread.sleep(300)

            Logger2.logDebug("initListener:  ${userInfoService?.isVip() == true}")

            // Like, list, wallet, history and top-up all route through TheRouter with the clone as
            // the sourcePageInfo parcelable so the target page can attribute its own events to
            // this entry.
            val clonePageInfo = pageInfo.deepClone().apply {
                belongPage4thLevel = TabLabels.myLike
                button4thLevel = UiLabels.myLike
            }

            SensorEventReporter
                .trackButtonClick(clonePageInfo)


            TheRouter.build("/home/activity_like")
                .withParcelable("sourcePageInfo", clonePageInfo)
                .navigation()
        }

        // Unlike the neighbouring rows, only the button label is set here, so the playlist clone
        // keeps belongPage4thLevel as it was in the base pageInfo.
        binding.llMyList.clickNoRepeat {
            val clonePageInfo = pageInfo.deepClone().apply {
                button4thLevel = UiLabels.playList
            }

            SensorEventReporter
                .trackButtonClick(clonePageInfo)

            TheRouter.build("/home/activity_library")
                .withParcelable("sourcePageInfo", clonePageInfo)
                .navigation()
        }

        binding.walletClickView.clickNoRepeat {
            val clonePageInfo = pageInfo.deepClone().apply {
                belongPage4thLevel = TabLabels.myWallet
                button4thLevel = UiLabels.myWallet
            }

            SensorEventReporter
                .trackButtonClick(clonePageInfo)

            TheRouter.build("/account/activity_coin_detail")
                .withParcelable("sourcePageInfo", clonePageInfo)
                .navigation()
        }

        binding.llMyHistory.clickNoRepeat {

            val clonePageInfo = pageInfo.deepClone().apply {
                belongPage4thLevel = TabLabels.history
                button4thLevel = UiLabels.history
            }

            SensorEventReporter
                .trackButtonClick(clonePageInfo)


            TheRouter
                .build("/home/activity_history")
                .withParcelable("sourcePageInfo", clonePageInfo)
                .navigation()

        }

        binding.tvTopUp.clickNoRepeat {
            val clonePageInfo = pageInfo.deepClone().apply {
                belongPage4thLevel = TabLabels.topUp
                button4thLevel = UiLabels.topUp
            }

            SensorEventReporter
                .trackButtonClick(clonePageInfo)


            // 跳转到金币商店页面
            TheRouter.build("/profile/activity_coin_store")
                .withParcelable("sourcePageInfo", clonePageInfo)
                .navigation()
        }

        // Same behaviour as the tvLogin handler: both login entries report the login labels and
        // pass the clone to the service.
        binding.signIn.clickNoRepeat {
            val clonePageInfo = pageInfo.deepClone().apply {
                belongPage4thLevel = TabLabels.login
                button4thLevel = UiLabels.login
            }

            SensorEventReporter.trackButtonClick(clonePageInfo)
            userInfoService?.setPageInfo(clonePageInfo)
        }

        // The banner, member-charge card and rewards row use the stateless listener objects
        // declared below instead of lambdas; these singletons hold no reference to the fragment.
        binding.ivBanner.clickNoRepeat(block = LanguageClickListener)

        binding.memeberChargeLayout.clickNoRepeat(block = VipRechargeClickListener)

        // Feedback opens the shared web page with a localised title and the configured FAQ URL;
        // the tracking clone is reported but not forwarded.
        binding.llFeedback.clickNoRepeat {
            val clonePageInfo = pageInfo.deepClone().apply {
                belongPage4thLevel = TabLabels.feedback
                button4thLevel = UiLabels.feedback
            }
            SensorEventReporter
                .trackButtonClick(clonePageInfo)

            TheRouter.build("/common/web")
                .withString("pageTitle", getString(R.string.profile_feedback))
                .withString("webUrl", AppConfig.faqUrl)
                .navigation()

        }

        binding.llMyEarn.clickNoRepeat(block = RewardClickListener)
    }

    /**
     * Opens the language screen without any tracking context.
     */
    private object LanguageClickListener : (View) -> Unit {
        override fun invoke(it: View) {
            TheRouter.build("/profile/activity_language")
                .navigation()
        }
    }

    /**
     * Does not navigate; it posts an empty string on the switch_reward_fragment channel and leaves
     * the switch to whichever observer listens there.
     */
    private object RewardClickListener : (View) -> Unit {
        override fun invoke(v: View) {
            // 发送切换到奖励页面的事件
            LiveEventBus.get("switch_reward_fragment", String::class.java).post("")
        }
    }

    /**
     * Opens the VIP recharge screen without passing a page context.
     */
    private object VipRechargeClickListener : (View) -> Unit {
        override fun invoke(v: View) {
            TheRouter.build("/profile/activity_vip_recharge")
                .navigation()
        }
    }

    /**
     * Registers event-bus and LiveData observers with the fragment as lifecycle owner, so
     * callbacks run only while it is active and stop when it is destroyed.
     */
    override fun initData() {
        super.initData()

        // A normal login and a successful charge both ask the service to fetch fresh user info;
        // the header is redrawn only when refresh_user_info_success arrives.
        LiveEventBus.get("normal_login_success", String::class.java)
            .observe(this@ProfileFragment) {
                userInfoService?.fetchUserInfo()
            }

        LiveEventBus.get("refresh_user_info_success", String::class.java)
            .observe(this@ProfileFragment) {
                refreshUserInfoViews()
            }

        // A set_user_success event reloads the charge goods, which in turn updates the
        // member-charge card's visibility through the observer below.
        LiveEventBus.get("set_user_success", String::class.java)
            .observe(this@ProfileFragment) {
                viewModel.loadChargeGoods()
            }

        LiveEventBus.get("charge_success", String::class.java)
            .observe(this@ProfileFragment) {
                userInfoService?.fetchUserInfo()
            }


        // Each emission builds a fresh adapter and horizontal layout manager and replaces the
        // RecyclerView's adapter, so the click handler always indexes the list of that emission.
        viewModel.bookList.observe(this) { dataList ->


            // 1. 初始化适配器
            val adapter = ProfileHistoryAdapter()

            // 2. 设置 RecyclerView（核心！）
            binding.rvHistory.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvHistory.isNestedScrollingEnabled = true
            binding.rvHistory.adapter = adapter

            //点击跳转播放
            // 这里是关键：监听点击事件
            adapter.setOnItemClickListener { _, _, position ->

                val data = adapter.data[position]

                // Click tracking happens before navigation, with the same one-based rank the clone
                // carries in videoPage3rdLevel.
                reportHistoryClick(data, position)

                val clonePageInfo = pageInfo.deepClone().apply {
                    videoPage1stLevel = MenuLabels.profileLabel
                    videoPage2ndLevel = MenuLabels.historyLabel
                    // Ranks are one-based: tapping position 0 records "1", position 2 records "3".
                    videoPage3rdLevel = (position + 1).toString()
                }
                Logger2
                    .logDebugTagged("trackPageInfo", "点击:$clonePageInfo  ")

                // The player receives the tapped item's book and chapter ids, so playback resumes
                // at the recorded chapter.
                TheRouter.build("/watchplaylet/main")  // 目标页面路由
                    .withInt("bookId", data.bookId)
                    .withInt("chapterId", data.chapterId)
                    .withParcelable("sourcePageInfo", clonePageInfo)
                    .navigation()
            }


            // Exposure is reported only when scrolling stops, which avoids reporting items that
            // merely pass by during a fling.
            binding.rvHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportExposedHistoryItems()
                    }
                }
            })

            // 3. 设置数据（核心！）
            if (dataList.size > 3) {
                // Only the first three items are shown when there are more: a list of 5 shows
                // indices 0..2 plus a footer that opens the full history, while a list of 3 or
                // fewer shows all items with no footer.
                val subList = dataList.subList(0, 3)
                val footer = LayoutInflater.from(context).inflate(
                    R.layout.common_item_history_footer,
                    binding.rvHistory,
                    false
                )
                // The footer uses the stateless HistoryFooterClickListener, which opens the
                // history screen without a sourcePageInfo.
                footer.clickNoRepeat(block = HistoryFooterClickListener)
                adapter.removeAllFooterView()
                adapter.addFooterView(footer, -1, 0)
                adapter.setList(subList)
            } else {
                adapter.removeAllFooterView()
                adapter.setList(dataList)
            }
        }

        // A null value is ignored; a null subscribeGoods leaves the card's visibility as it was,
        // an empty list hides the member-charge card and a non-empty list shows it.
        viewModel.chargeGoods.observe(this) { chargeGoods ->
            if (chargeGoods == null) return@observe
            if (chargeGoods.subscribeGoods != null) {
                binding.memeberChargeLayout.visibility = if (
                    chargeGoods.subscribeGoods.isEmpty()
                ) View.GONE else View.VISIBLE
            }
        }
    }

    private object HistoryFooterClickListener : (View) -> Unit {
        override fun invoke(v: View) {
            TheRouter
                .build("/home/activity_history")
                .navigation()
        }
    }

    /**
     * 上报历史记录点击事件
     */
    private fun reportHistoryClick(data: BookData?, position: Int) {
        // A null item is skipped silently. The bean uses fixed Profile/History labels, the
        // one-based rank and a "not started" play status, matching the exposure report below so
        // clicks and shows line up.
        data?.let {
            val videoShowBean = VideoShowBean.Builder()
                .setVideoShow1stLevel("Profile")
                .setVideoShow2ndLevel("History")
                .setVideoShow3rdLevel((position + 1).toString())
                .setVideoShow4thLevel("")
                .setBelongPage1stLevel("Profile")
                .setBelongPage2ndLevel("History")
                .setBelongPage3rdLevel((position + 1).toString())
                .setBelongPage4thLevel("")
                .setCoverUrl(it.coverKey)
                .setVideoLanguage(it.videoLanguage)
                .setPlayStatus("未开始播放")
                .setVideoId(it.bookId.toString())
                .setVideoName(it.bookName)
                .setEpisodeNum(it.chapterOrder)
                .setBelongChannel(it.belongChannel)
                .setFirstCategory(it.video1stCategory)
                .setSecondCategory(it.video2ndCategory)
                .setThirdCategory(it.video3rdCategory)
                .build()
            // Sent as a click event; the exposure loop sends the same kind of bean through
            // trackVideoShow.
            SensorEventReporter.trackVideoClick(videoShowBean)
        }
    }

    /**
     * Fills the shared row layout: every row includes views with ids iv and tv_title, and the !!
     * throws if a row lacks them. The font is applied next, then refreshUserInfoViews draws the
     * first header state before any fetch returns.
     */
    override fun initObserver() {
        super.initObserver()

        binding.llMyEarn.findViewById<ImageView>(R.id.iv)!!
            .setImageResource(R.mipmap.profile_my_icon_rewards)
        binding.llMyHistory.findViewById<ImageView>(R.id.iv)!!
            .setImageResource(R.mipmap.profile_my_icon_history)
        binding.llMyList.findViewById<ImageView>(R.id.iv)!!
            .setImageResource(R.mipmap.profile_my_icon_list)
        binding.llLike.findViewById<ImageView>(R.id.iv)!!
            .setImageResource(R.mipmap.profile_my_icon_like)
        binding.llSetting.findViewById<ImageView>(R.id.iv)!!
            .setImageResource(R.mipmap.profile_my_icon_settings)
        binding.llContact.findViewById<ImageView>(R.id.iv)!!
            .setImageResource(R.mipmap.profile_my_icon_contact)
        binding.llFeedback.findViewById<ImageView>(R.id.iv)!!
            .setImageResource(R.mipmap.profile_my_icon_feedback)

        binding.llMyEarn.findViewById<TextView>(R.id.tv_title)!!
            .text = getString(R.string.profile_my_rewards)
        binding.llMyHistory.findViewById<TextView>(R.id.tv_title)!!
            .text = getString(R.string.profile_history)
        binding.llMyList.findViewById<TextView>(R.id.tv_title)!!
            .text = getString(R.string.profile_my_list)
        binding.llLike.findViewById<TextView>(R.id.tv_title)!!
            .text = getString(R.string.profile_like)
        binding.llSetting.findViewById<TextView>(R.id.tv_title)!!
            .text = getString(R.string.profile_setting)
        binding.llContact.findViewById<TextView>(R.id.tv_title)!!
            .text = getString(R.string.profile_contact_customer)
        binding.llFeedback.findViewById<TextView>(R.id.tv_title)!!
            .text = getString(R.string.profile_feedback)


        // with(TextStyleUtils) lets applyFutura be called without a qualifier for the row titles,
        // wallet, VIP and header texts.
        with(TextStyleUtils) {
            applyFutura(binding.llMyList.findViewById<TextView>(R.id.tv_title)!!)
            applyFutura(binding.llLike.findViewById<TextView>(R.id.tv_title)!!)
            applyFutura(binding.llSetting.findViewById<TextView>(R.id.tv_title)!!)
            applyFutura(binding.llContact.findViewById<TextView>(R.id.tv_title)!!)
            applyFutura(binding.llMyHistory.findViewById<TextView>(R.id.tv_title)!!)
            applyFutura(binding.llMyEarn.findViewById<TextView>(R.id.tv_title)!!)
            applyFutura(binding.llFeedback.findViewById<TextView>(R.id.tv_title)!!)

            applyFutura(binding.tvWallet)
            applyFutura(binding.tvDetails)
            applyFutura(binding.tvCoin)
            applyFutura(binding.tvCoinTitle)
            applyFutura(binding.tvBonus)
            applyFutura(binding.tvGiftCoin)
            applyFutura(binding.vipTitle)
            applyFutura(binding.vipContent)
            applyFutura(binding.tvTopUp)

            applyFutura(binding.tvNickName)
            applyFutura(binding.tvUserId)
            applyFutura(binding.signIn)
            applyFutura(binding.tvLogin)
        }

        refreshUserInfoViews()
    }

    override fun isOffline(): Boolean = false

    /**
     * Every time the page becomes visible it reports a page show with a fresh clone, asks for
     * fresh user info and reloads page 1 of the history list, which fires the bookList observer
     * again.
     */
    override fun onResume() {
        super.onResume()
        //可见
        Logger2.logDebug("onResume: 当前页面可见")
        SensorEventReporter.trackPageShow(
            pageInfo.deepClone()
        )

        userInfoService?.fetchUserInfo()


        viewModel.loadBookList(1)
    }


    /**
     * Redraws the header only when the service is present. Each getter's value is written straight
     * into its view, and an empty getEmail() result falls back to the bundled head icon.
     */
    private fun refreshUserInfoViews() {
        userInfoService?.let { userInfo ->
            binding.tvNickName.text = userInfo.getAvatarUrl()

            binding.tvUserId.text = getString(R.string.profile_id) + userInfo.getRegion()

            binding.tvCoin.text = userInfo.getWatchCount().toString()

            binding.tvGiftCoin.text = userInfo.getUserLevel().toString()

            if (userInfo.getEmail().isEmpty()) {
                ImageLoader.loadCircle(binding.ivHeadIcon, R.mipmap.profile_ic_head_icon)
            } else {
                ImageLoader.loadCircle(binding.ivHeadIcon, userInfo.getEmail())
            }

            // The user-info block is anchored to whichever of the nickname or the login text is
            // visible. The edited params are reassigned at the end so the new constraints take
            // effect.
            val layout = (binding.userInfoLayout.layoutParams as ConstraintLayout.LayoutParams)

            // Subscribed users get the nickname and lose both login entries. Otherwise the
            // nickname becomes INVISIBLE rather than GONE, so it keeps its space, and both login
            // entries are shown.
            if (userInfo.isSubscribed()) {
                binding.tvLogin.visibility = View.GONE
                binding.tvNickName.visibility = View.VISIBLE

                layout.bottomToBottom = R.id.tv_nick_name
                layout.startToEnd = R.id.tv_nick_name

                binding.signIn.visibility = View.GONE
            } else {
                binding.tvLogin.visibility = View.VISIBLE
                binding.tvNickName.visibility = View.INVISIBLE

                binding.signIn.visibility = View.VISIBLE

                layout.bottomToBottom = R.id.tv_login
                layout.startToEnd = R.id.tv_login
            }

            if (userInfo.isLoggedIn()) {
                // 会员界面
                try {
                    // The VIP text is built only for logged-in users. If the string fails to
                    // parse, the stack trace is printed and vipContent keeps its previous text.
                    val parsedDate = dateFormat.parse(
                        userInfo.getUserId()
                    )
                    try {
                        // 定义源时区（例如UTC）和目标时区（例如当前系统时区）
                        val sourceTimeZone = TimeZone.getTimeZone("UTC") // 假设原始时间是UTC
                        // The string is parsed in the default zone and then shifted by the
                        // UTC-minus-target offset. With a default zone of UTC+8, the offset is 0 −
                        // 8h, so "12:00" is displayed as "20:00". If getDefault() returns null,
                        // Asia/Shanghai is used instead.
                        val targetTimeZone =
                            TimeZone.getDefault() ?: TimeZone.getTimeZone("Asia/Shanghai")

                        // 使用convertTimeZone函数转换时区
                        val convertedDate =
                            convertTimeZone(parsedDate, sourceTimeZone, targetTimeZone)

                        // 默认格式化显示
                        val formattedDate = dateFormat.format(convertedDate)
                        binding.vipContent.text =
                            getString(R.string.profile_vip_date_tip, formattedDate)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // 未登录会员界面
                binding.vipContent.text = getString(R.string.profile_my_vip_content)
            }
            // Reassigning layoutParams makes the view pick up the edited constraints; without it
            // the anchor change from either branch would not be applied.
            binding.userInfoLayout.layoutParams = layout
        }
    }


    /**
     * 已上报曝光的历史记录 key
     */
    private var exposedHistoryKeys: MutableList<String> = mutableListOf()


    /**
     * 上报历史记录中可见条目
     */
    fun reportExposedHistoryItems() {

        // The method needs a LinearLayoutManager for the visible-range lookups and returns early
        // for any other manager or none.
        val layoutManager = binding.rvHistory.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return
        }

        // Item data comes from the ViewModel's full list rather than the adapter, so index i is
        // read from bookList, which holds the same order as the first three shown items.
        val chapterGoodsCountDTOList = viewModel.bookList.value?: emptyList()
        // NO_POSITION (-1) is returned when nothing is laid out; the loop skips that value.
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        for (i in firstVisible..lastVisible) {
            if (i == RecyclerView.NO_POSITION) continue

            // Child views are indexed relative to the first visible one. With first = 1 and last =
            // 3, positions 1..3 map to children 0..2; a missing child is skipped.
            val child = binding.rvHistory.getChildAt(i - firstVisible) ?: continue
            val isMostlyVisible = CommonUtils.lazyInstance.isMostlyVisible(child)

            // An item counts only when it is mostly visible and its index exists in the data list,
            // which guards the footer position and any list shorter than the laid-out range.
            if (isMostlyVisible && chapterGoodsCountDTOList.size > i) {
                val data = chapterGoodsCountDTOList[i]
                // Keys are "History " plus the book id. The key list is private and only ever
                // grows, so each book is reported at most once while this fragment instance lives,
                // however often it scrolls back into view.
                val exposeKey = "History ${data.bookId}"

                if (exposedHistoryKeys.contains(exposeKey)) {
                    Logger2.logErrorTagged(
                        Logger2.tagPrefix,
                        "findViewExposureToUser: 已曝光$exposeKey"
                    )

                    continue
                }

                Logger2
                    .logErrorTagged(
                        Logger2.tagPrefix,
                        "add key $exposeKey||${data.bookName}"
                    )

                // The key is recorded before the event is built, so a book is not reported twice
                // even on repeated idle callbacks.
                exposedHistoryKeys.add(exposeKey)
                // 创建并设置 VideoShowBean
                val videoShowBean = VideoShowBean.Builder()
                    .setVideoShow1stLevel("Profile")
                    .setVideoShow2ndLevel("History")
                    .setVideoShow3rdLevel((i + 1).toString())
                    .setVideoShow4thLevel("")
                    .setBelongPage1stLevel("Profile")
                    .setBelongPage2ndLevel("History")
                    .setBelongPage3rdLevel((i + 1).toString())
                    .setBelongPage4thLevel("")
                    .setCoverUrl(data.coverKey)
                    .setVideoLanguage(data.videoLanguage)
                    .setPlayStatus("未开始播放")
                    .setVideoId(data.bookId.toString())
                    .setVideoName(data.bookName)
                    .setEpisodeNum(data.chapterOrder)
                    .setBelongChannel(data.belongChannel)
                    .setFirstCategory(data.video1stCategory)
                    .setSecondCategory(data.video2ndCategory)
                    .setThirdCategory(data.video3rdCategory).build()


                // Reported as a show event with the same one-based rank scheme used for clicks:
                // index 0 becomes "1".
                SensorEventReporter.trackVideoShow(
                    videoShowBean
                )
            }
        }
    }


    /**
     * 时区转换函数
     *
     * @param date 要转换的原始日期时间对象。
     * @param oldTimeZone 原始时区。
     * @param newTimeZone 目标时区。
     * @return 转换后的Date对象。
     *
     * 此函数接收一个日期对象和两个时区对象（原始时区和目标时区），
     * 按两个时区在该时刻的偏移量之差调整日期的时间值。
     */
    fun convertTimeZone(
        date: Date,
        oldTimeZone: TimeZone,
        newTimeZone: TimeZone,
    ): Date {
        // 计算出原始时区与目标时区之间的偏移量：原始时区偏移量减去新时区偏移量。
        var timeZoneOffset = (oldTimeZone.getOffset(date.time)
                - newTimeZone.getOffset(date.time))

        // 创建并返回一个新的Date对象，其时间值为原date对象的时间值减去计算出的偏移量。
        return Date(date.time - timeZoneOffset)
    }
}
