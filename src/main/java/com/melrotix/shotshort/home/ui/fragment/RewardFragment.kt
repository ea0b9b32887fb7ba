/*
 * Shows a reward center as one sectioned RecyclerView with up to four sections: check-in, novice
 * tasks, a combined ad and daily list, and cumulative tasks. refreshAllSections starts three
 * HomeViewModel loads. Each LiveData observer adds or removes its section by tag and then pushes
 * the data into it. Actions inside the sections come back as LiveEventBus events, which this
 * fragment turns into view-model claims, rewarded-ad playback or a full reload. Shared state:
 * dialogControl steers what happens after a check-in, and canTriggerPreload limits the
 * reward-status report to once per resume.
 */
package com.melrotix.shotshort.home.ui.fragment

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.draledor.base.ext.android.AppContextHolder.appContext
import com.draledor.base.ext.android.makeToast
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.contract.IDialogControlService
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.util.AdType
import com.melrotix.shotshort.common.util.DateFormatter
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.PermissionUtil
import com.melrotix.shotshort.common.util.RewardedAdHelper
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.UiLabels
import com.melrotix.shotshort.common.view.TaskCenterLimitTipsDialog
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeFragmentRewardBinding
import com.melrotix.shotshort.home.model.bean.DailyTaskBean
import com.melrotix.shotshort.home.model.bean.SignRewardBean
import com.melrotix.shotshort.home.model.bean.TaskRewardBean
import com.melrotix.shotshort.home.model.bean.TaskRewardDailyInfoBean
import com.melrotix.shotshort.home.ui.dialog.RewardCheckInDialog
import com.melrotix.shotshort.home.ui.section.HomeRewardCheckInSection
import com.melrotix.shotshort.home.ui.section.HomeRewardCumulativeTaskSection
import com.melrotix.shotshort.home.ui.section.HomeRewardDailyTaskSection
import com.melrotix.shotshort.home.ui.section.HomeRewardNoviceTaskSection
import com.melrotix.shotshort.home.util.RewardToast
import com.melrotix.shotshort.home.viewmodel.HomeViewModel
import com.draledor.base.util.NetworkUtil
import dagger.hilt.android.AndroidEntryPoint
import io.github.luizgrp.sectionedrecyclerviewadapter.compat.SectionedRecyclerViewAdapterV2Compat
import javax.inject.Inject
import click.clickNoRepeat
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Hilt entry point; the base class supplies the binding, viewModel and lifecycle hooks such as
 * initData, initObserver and onDataLoad.
 */
@AndroidEntryPoint
class RewardFragment : Hilt_RewardFragment<HomeFragmentRewardBinding, HomeViewModel>() {
    @JvmField
    @Inject
    var userInfoService: IUserinfoService? = null

    /**
     * Returns the dialog-control bean through callbacks each time sign rewards arrive; the result
     * is kept in dialogControl.
     */
    @JvmField
    @Inject
    var dialogControlService: IDialogControlService? = null
    /**
     * Built in initObserver, each from its own deepClone of pageInfo; the data observers reach
     * them through these nullable fields, so a call made before they exist does nothing.
     */
    private var checkInSection: HomeRewardCheckInSection? = null
    private var noviceTaskSection: HomeRewardNoviceTaskSection? = null
    private var dailyTaskSection: HomeRewardDailyTaskSection? = null
    private var cumulativeTaskSection: HomeRewardCumulativeTaskSection? = null
    /**
     * Base tracking info for this page. It is reported on every resume and cloned for the sections
     * and the check-in click event.
     */
    private val pageInfo: PageInfo = PageInfo().apply { belongPage1stLevel = MenuLabels.REWARD_LABEL }

    /**
     * Sections are keyed by the tag constants below, so getSection can check whether one is
     * present and add each at most once.
     */
    private val sectionAdapter = SectionedRecyclerViewAdapterV2Compat()
    /**
     * The first onResume skips refreshAllSections; every later resume reloads all sections.
     */
    private var isFirstLoad = true

    /**
     * Latest bean from dialogControlService, which can be null. After a check-in, isNeedPop picks
     * the dialog or the toast, and onAlreadyCheckedIn takes its task to offer an ad.
     */
    private var dialogControl: DialogControlBean? = null
    /**
     * Set to true on each resume and cleared after the first reward-status request in
     * refreshNoviceTasks, so that request happens at most once per resume.
     */
    private var canTriggerPreload = true
    private val CHECK_IN_SECTION_TAG = "checkInSection"
    private val NOVICE_TASK_SECTION_TAG = "noviceTaskSection"
    private val DAILY_TASK_SECTION_TAG = "dailyTaskSection"
    private val CUMULATIVE_TASK_SECTION_TAG = "cumulativeTaskSection"

    override fun getLayoutRes(): Int = R.layout.home_fragment_reward

    override fun onDataLoad() {
        super.onDataLoad()
        refreshAllSections()
    }

    override fun initData() {
        super.initData()

        // 签到数据
        viewModel.signRewardListLiveData.observe(this) { signRewards ->
            dialogControlService?.setDialogCallbacks({ t ->
                dialogControl = t
                // Keeps t only when it needs to pop, then preloads that task's rewarded ad so it
                // is ready when the dialog offers it.
                t?.let {
                    if (it.isNeedPop) it else null
                }?.let {
                    it.task?.let { preloadRewardAd(mediationId = it.mediationId) }
                }
                // Check-in still renders with t even when no pop is needed; only the preload
                // depends on isNeedPop.
                refreshSignRewards(signRewards, dialogControl = t)
            },
                {
                    // The second callback renders the check-in without any dialog control.
                    refreshSignRewards(signRewards, null)
                })
        }

        // 任务中心数据
        viewModel.taskRewardLiveData.observe(this) {
            // Ends the pull-to-refresh spinner, whatever the content.
            binding.smartRefreshLayout.finishRefresh()
            refreshNoviceTasks(it.tyroTask)

            val combinedAdTaskList = mutableListOf<DailyTaskBean>()

            // An empty ad task list hides the bottom tips banner; a non-empty one decides its
            // visibility inside buildAdTaskItemList.
            val isInstall = it.adTask.isNotEmpty()
            if (isInstall) {
                combinedAdTaskList.addAll(buildAdTaskItemList(it.adTask))
            } else {
                updateTipsVisibility(isAd = false, isAutoClose = false)
            }


            // The daily tasks collapse into one summary row, and only when dailyInfo is present;
            // an empty list or a null dailyInfo gives no daily row.
            if (it.dailyTask.isNotEmpty()) {
                it.dailyInfo?.let { dailyInfo ->
                    combinedAdTaskList.add(buildDailyTaskItemFrom(it.dailyTask, dailyInfo))
                }
            }

            // Ad items come first and the daily summary last. The section is removed only when
            // both are absent.
            if (combinedAdTaskList.isNotEmpty()) {
                if (sectionAdapter.getSection(DAILY_TASK_SECTION_TAG) == null) {
                    sectionAdapter.addSection(DAILY_TASK_SECTION_TAG, dailyTaskSection)
                }
                // The update is posted 100 ms later, so it runs after this observer returns and
                // after the notifyDataSetChanged call below.
                binding.taskRecyclerview.postDelayed({
                    dailyTaskSection?.updateData(combinedAdTaskList)
                }, 100)
            } else {
                sectionAdapter.removeSection(DAILY_TASK_SECTION_TAG)
            }
            refreshCumulativeTasks(it.readTask)
            // One full notify covers all the section adds and removes made above.
            sectionAdapter.notifyDataSetChanged()
        }
        viewModel.errorLiveData.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
        }
        viewModel.userAccountCoinLiveData.observe(this) { response ->
            binding.taskRecyclerview.postDelayed({
                // awardAmount is passed as the check-in day count, with 0 when the response or the
                // amount is null.
                checkInSection?.setCheckInDayCount(response?.awardAmount ?: 0)
            }, 100)
        }

        // Both events only trigger a full reload; the posted string is ignored.
        LiveEventBus.get("event_task_list_report_reward", String::class.java).observe(this) {
            refreshAllSections()
        }
        LiveEventBus.get("event_task_list_reward_finished", String::class.java).observe(this) {
            refreshAllSections()
        }
        LiveEventBus.get("event_task_list_redirect_page", TaskRewardBean::class.java)
            .observe(this) {
                // The task id is sent as a string to mark a redirect-type task as finished.
                viewModel.finishTask(it.id.toString())
            }
        LiveEventBus.get("event_task_list_get_reward", TaskRewardBean::class.java).observe(this) {
            // With no connection, a toast is shown and no claim is sent.
            if (NetworkUtil.isConnected() == false) {
                val message = getString(R.string.network_error)
                makeToast(context ?: appContext, message, Toast.LENGTH_SHORT).show()
                return@observe
            }
            it?.let { task ->
                when (task.type) {
                    // Type 2 goes to the daily claim and type 4 to the ad claim. Any other type is
                    // claimed as a task reward with today's date formatted yyyy-MM-dd.
                    2 -> {
                        viewModel.claimDailyReward()
                    }

                    4 -> {
                        viewModel.claimAdReward(
                            task.title.toString(),
                            task.adId.toString(),
                            task.id.toString()
                        )
                    }

                    else -> {
                        viewModel.receiveTaskReward(
                            task.title.toString(),
                            task.id.toString(),
                            DateFormatter.lazyInstance.formatDate("yyyy-MM-dd")
                        )
                    }
                }
            }
        }
        LiveEventBus.get("event_task_list_watch_reward_ad", TaskRewardBean::class.java).observe(this) { bean ->
            if (NetworkUtil.isConnected() == false) {
                val message = getString(R.string.network_error)
                makeToast(context ?: appContext, message, Toast.LENGTH_SHORT).show()
                return@observe
            }
            // The ad needs an attached activity; the event is dropped without one.
            val activity = activity ?: return@observe
            Logger2.logErrorTagged("TAG", "reward ad show ${bean.mediationId}")
            val errorMsg = R.string.ad_id_is_empty
            if (TextUtils.isEmpty(bean.mediationId.toString())) {
                try {
                    makeToast(
                        context ?: appContext, errorMsg, Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {

                }
            } else {
                // The callback's boolean reports the outcome; only true sends claimVideoReward
                // with the task's title, adId and id.
                RewardedAdHelper().showRewardedAd(
                    activity, bean.mediationId.toString(), AdType.REWARD_CENTRE
                ) {
                    if (it == false) return@showRewardedAd
                    viewModel.claimVideoReward(
                        bean.title.toString(), bean.adId.toString(), bean.id.toString()
                    )

                }
            }


        }
        // The boolean is passed as isTaskClaim to the limit tips dialog.
        LiveEventBus.get("event_task_center_receive_error_code", Boolean::class.java)
            .observe(this) {
                showTaskLimitDialog(it)
            }
        // A manual close hides the banner and stores today's flag, so it stays hidden for the rest
        // of the day.
        binding.ivClTipsBottomClose.setOnClickListener {
            updateTipsVisibility(isAd = false, isAutoClose = true)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Binds the status-bar placeholder view to the immersion bar.
        immersionBar
            .statusBarView(binding.statusView)
            .init()

        checkInSection = HomeRewardCheckInSection(pageInfo.deepClone())
        checkInSection?.setListener(object : HomeRewardCheckInSection.OnCheckInClickListener {
            override fun onCheckIn(rewardCoins: String, signDay: String) {
                // Tracking copy for this click, with the sign day as the third button level.
                pageInfo.deepClone().apply {
                    button1stLevel = UiLabels.REWARD
                    button2ndLevel = UiLabels.CHECK_IN
                    button3rdLevel = signDay
                    button4thLevel = UiLabels.CHECK_IN
                }.also { pageInfo ->
                    SensorEventReporter.instance.trackButtonClick(pageInfo)
                }


                // On success, a pop-enabled dialogControl shows RewardCheckInDialog. Otherwise a
                // toast appears and reward_finished is posted, whose observer reloads every
                // section; the dialog branch posts no reload.
                viewModel.checkIn({ response ->

                    if (dialogControl?.isNeedPop == true) {
                        RewardCheckInDialog.newInstance(response, dialogControl)
                            .show(childFragmentManager, "RewardCheckIn")
                        SensorEventReporter.instance.trackRewardTaskPageShow(
                            response?.taskName.toString(), response?.coin ?: 0
                        )
                    } else {
                        response?.let {
                            RewardToast.showRewardToast(
                                it
                            )
                            SensorEventReporter.instance.trackRewardTaskPageShow(
                                MenuLabels.CHECK_IN_LABEL, it.coin
                            )

                        }
                        LiveEventBus.get("event_task_list_reward_finished", String::class.java)
                            .post("")
                    }


                }, {
                    // The failure callback enables the check-in button again so the user can
                    // retry.
                    checkInSection?.setCheckInEnabled(true)
                })
            }

            // Once already checked in, the dialog-control task becomes a TaskRewardBean, with its
            // id used for both id and taskId, and goes through the same watch-ad event path
            // handled in initData.
            override fun onAlreadyCheckedIn() {
                dialogControl?.let {
                    it.task?.let {
                        val bean = TaskRewardBean()
                        bean.mediationId = it.mediationId
                        bean.title = it.title
                        bean.adId = it.adId
                        bean.taskId = it.id
                        bean.id = it.id
                        LiveEventBus.get(
                            "event_task_list_watch_reward_ad", TaskRewardBean::class.java
                        ).post(bean)
                    }
                }
            }
        })
        noviceTaskSection = HomeRewardNoviceTaskSection(pageInfo.deepClone())
        dailyTaskSection = HomeRewardDailyTaskSection(pageInfo.deepClone())
        cumulativeTaskSection = HomeRewardCumulativeTaskSection(pageInfo.deepClone())

        binding.taskRecyclerview.setLayoutManager(LinearLayoutManager(activity))
        binding.taskRecyclerview.setAdapter(sectionAdapter)

        // Only pull-to-refresh is used, and each pull reloads all three data sources.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener {
            refreshAllSections()
        }
    }

    override fun isOffline(): Boolean {
        return false
    }

    /**
     * canTriggerPreload is reset before the reload so the reload's novice data can send the report
     * again.
     */
    override fun onResume() {
        super.onResume()
        canTriggerPreload = true
        if (!isFirstLoad) {
            refreshAllSections()
        }
        isFirstLoad = false
        SensorEventReporter.instance.trackPageShow(pageInfo)
    }

    private fun addCheckInSection() {
        if (sectionAdapter.getSection(CHECK_IN_SECTION_TAG) == null) {
            // Inserted at position 0, so check-in stays first even if the other sections were
            // added earlier.
            sectionAdapter.addSection(0, CHECK_IN_SECTION_TAG, checkInSection)
            sectionAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Added once while tasks exist and removed when the list is empty; data is delayed like the
     * other sections.
     */
    private fun refreshCumulativeTasks(tasks: List<TaskRewardBean>) {
        if (tasks.isNotEmpty()) {
            if (sectionAdapter.getSection(CUMULATIVE_TASK_SECTION_TAG) == null) {
                sectionAdapter.addSection(CUMULATIVE_TASK_SECTION_TAG, cumulativeTaskSection)
            }
            binding.taskRecyclerview.postDelayed({
                cumulativeTaskSection?.updateData(tasks)
            }, 100)
        } else {
            sectionAdapter.removeSection(CUMULATIVE_TASK_SECTION_TAG)
        }
    }

    /**
     * A task with ruleType 2 and status 0 requests the reward status, at most once per resume
     * because the flag is cleared. The section is then shown or removed.
     */
    private fun refreshNoviceTasks(tasks: List<TaskRewardBean>) {
        if (tasks.isNotEmpty()) {
            tasks.forEach {
                if (it.ruleType == 2) {
                    if (it.status == 0) {
                        if (canTriggerPreload) {
                            requestRewardStatus()
                            canTriggerPreload = false
                        }
                    }
                }
            }
            if (sectionAdapter.getSection(NOVICE_TASK_SECTION_TAG) == null) {
                sectionAdapter.addSection(NOVICE_TASK_SECTION_TAG, noviceTaskSection)
            }
            binding.taskRecyclerview.postDelayed({
                noviceTaskSection?.updateData(tasks)
            }, 100)
        } else {
            sectionAdapter.removeSection(NOVICE_TASK_SECTION_TAG)
        }
    }

    /**
     * Relabels each bean in place: entry i shows day i+1, and the entry with default == 1 becomes
     * today. Its status == 1 marks the check-in as done, and its coins are the award. Example:
     * seven entries with default at index 2 give signDay "3". If no entry is the default,
     * isCheckIn is false, the award is "0" and signDay is "1".
     */
    private fun refreshSignRewards(signRewards: List<SignRewardBean>, dialogControl: DialogControlBean?) {
        binding.smartRefreshLayout.finishRefresh()
        if (signRewards.isNotEmpty()) {
            addCheckInSection()
            val combinedList = mutableListOf<SignRewardBean>()
            var isCheckIn = false
            var awardCoin = "0"
            var todayIndex = 0
            signRewards.forEachIndexed { index, signReward ->
                // 更新 days 字段以动态显示文本
                signReward.days = getString(R.string.home_reward_sign_day_text, (index + 1).toString())
                if (signReward.default == 1) {
                    isCheckIn = signReward.status == 1
                    awardCoin = signReward.coins
                    todayIndex = index
                    // 更新今天的文本
                    signReward.days = getString(R.string.home_reward_sign_today_text)
                }
                combinedList.add(signReward)
            }
            binding.taskRecyclerview.postDelayed({
                checkInSection?.updateCheckIn(
                    combinedList, isCheckIn, awardCoin, (todayIndex + 1).toString(), dialogControl
                )
            }, 100)
        } else {
            // Removed by section instance; nothing happens when the section was never added.
            sectionAdapter.getSection(CHECK_IN_SECTION_TAG)?.let {
                sectionAdapter.removeSection(it)
            }
        }
    }


    /**
     * Needs an attached activity and a non-empty mediation id; otherwise no preload happens.
     */
    private fun preloadRewardAd(mediationId: String) {
        activity?.let {
            Logger2.logErrorTagged("TAG", "reward ad preload $mediationId")
            if (!TextUtils.isEmpty(mediationId)) {
                RewardedAdHelper().preloadAd(it, mediationId, AdType.REWARD_CENTRE)
            }
        }
    }

    /**
     * Each load feeds one observer in initData: sign rewards, task rewards and the account coin.
     */
    private fun refreshAllSections() {
        viewModel.loadSignRewards()
        viewModel.loadTaskRewards()
        viewModel.loadUserAccountCoin()
    }

    private fun requestRewardStatus() {
        // The report is sent only when notifications are enabled.
        if (PermissionUtil.isNotificationsEnabled()) {
            viewModel.reportRewardEvent()
        }
    }

    private fun updateTipsVisibility(isAd: Boolean, isAutoClose: Boolean) {
        // The key holds today's date, yyyy-MM-dd, so closing the banner hides it for that day
        // only.
        val key = "AdTipsKey_" + DateFormatter.lazyInstance.formatDate("yyyy-MM-dd")
        val closeTips = MmkvStore.getBoolean(key, false)
        // Shown only for ad data when not closed today. Hides caused by data leave the stored flag
        // alone; only isAutoClose writes it.
        if (isAd && !closeTips) {
            binding.clTipsBottom.visibility = View.VISIBLE
            binding.ivClTipsBottomClose.visibility = View.VISIBLE
        } else {
            binding.clTipsBottom.visibility = View.GONE
            binding.ivClTipsBottomClose.visibility = View.GONE
            if (isAutoClose) {
                MmkvStore.putValue(key, true)
            }
        }
    }

    private fun showTaskLimitDialog(isTaskClaim: Boolean) {
        val dialog = TaskCenterLimitTipsDialog.newInstance(pageInfo, isTaskClaim)
        dialog.showDialog(
            childFragmentManager, "TaskLimitDialog"
        )
    }

    /**
     * Every item overwrites the banner title, the watch-button click and banner visibility, so the
     * last item wins. Only the first item, when its adId is non-empty, preloads an ad. Example:
     * adNum 2 and completions 5 give the title suffix "(2/5)" and a visible banner unless it was
     * closed today.
     */
    private fun buildAdTaskItemList(adTaskRewardBeans: List<TaskRewardBean>): MutableList<DailyTaskBean> {
        val adTaskList = adTaskRewardBeans.mapIndexed { index, item ->
            binding.tvTipTitle.text = getString(
                R.string.home_reward_tips_desc,
                item.adNum.toString(), item.completions.toString(),
            )
            if (index == 0 && !TextUtils.isEmpty(item.adId.toString())) {
                preloadRewardAd(mediationId = item.mediationId.toString())
            }
            binding.tvWatch.typeface = TextStyleUtils.instance.getFuturaTypeface()
            binding.tvWatch.clickNoRepeat {
                LiveEventBus.get("event_task_list_watch_reward_ad", TaskRewardBean::class.java)
                    .post(item)
            }
            updateTipsVisibility(isAd = item.adNum < item.completions, isAutoClose = false)
            val titleSuffix = "(${item.adNum}/${item.completions})"
            DailyTaskBean().apply {
                coin = item.totalAdsCoins
                status = item.status
                redirectPage = item.redirectPage
                itemType = 1
                title = "${item.title}${titleSuffix}"
                type = item.type
                adNum = item.adNum
                completions = item.completions
                id = item.id
                adId = item.adId
                mediationId = item.mediationId.toString()
            }
        }.toMutableList()
        return adTaskList
    }

    /**
     * first() requires a non-empty list, which the caller ensures. The title uses the first task's
     * description with total/taskCount. The input beans are changed in place.
     */
    private fun buildDailyTaskItemFrom(
        episodeTaskRewardBeans: List<TaskRewardBean>, dailyInfo: TaskRewardDailyInfoBean
    ): DailyTaskBean {
        val first = episodeTaskRewardBeans.first()
        val legacyTitle = "${first.description}(${dailyInfo.total}/${dailyInfo.taskCount})"

        return DailyTaskBean().apply {
            id = first.id
            type = first.type
            title = legacyTitle
            coin = dailyInfo.totalDailyCoins
            status = dailyInfo.status
            redirectPage = first.redirectPage
            itemType = 2

            var progressBarRed = false
            var lastProgress = 0
            // Each task starts where the previous one's metrics ended, so metrics 10, 30, 60 give
            // starts 0, 10, 30. The bar turns red when the daily total equals any task's metrics,
            // for example a total of 30.
            val mappedTasks = episodeTaskRewardBeans.map {
                if (!progressBarRed) {
                    progressBarRed = dailyInfo.total == it.metrics
                }
                it.taskProgressCount = dailyInfo.total
                it.metricsStart = lastProgress
                lastProgress = it.metrics
                it
            }.toMutableList()

            taskList = mappedTasks
            this.isProgressBarRed = progressBarRed
        }
    }
}
