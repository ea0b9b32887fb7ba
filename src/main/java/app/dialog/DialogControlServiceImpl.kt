/*
 * Decides whether to show a popup described by a DialogControlBean, and which one, with a minimum
 * interval between shows. The constructor gets MainRepository from the Hilt singleton component
 * through DialogEntryPoint and builds a private MainViewModel. That view model reports each shown
 * popup by popId and sends the requests behind setDialogCallbacks and hideDialog. showDialog
 * branches on the bean type: type 1 shows an episode recommendation fragment, type 2 picks a
 * charge dialog by charge.popType, and type 3 picks a task dialog by task.popType. lastShowTime is
 * per-instance state shared across calls, so throttling applies per service instance.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import dagger.hilt.components.SingletonComponent
import app.prefs.AppPrefs
import com.draledor.base.base.dialog.BaseBindDialog
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.common.contract.IDialogControlService
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.main.model.MainRepository
import com.melrotix.shotshort.main.ui.dialog.CountDownChargeDialog
import com.melrotix.shotshort.main.ui.dialog.EpisodeRecommendDialogFragment
import com.melrotix.shotshort.main.ui.dialog.MultiProductChargeDialog
import com.melrotix.shotshort.main.ui.dialog.SubscribeProductCoinDialog
import com.melrotix.shotshort.main.ui.dialog.SubscribeProductMemberDialog
import com.melrotix.shotshort.main.ui.dialog.TaskDetailDialog
import com.melrotix.shotshort.main.ui.dialog.TaskTipDialog
import com.melrotix.shotshort.main.viewmodel.MainViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors

class DialogControlServiceImpl : IDialogControlService {

    /**
     * Set only in the constructor; every use goes through ?., so a null value would silently skip
     * reports and requests.
     */
    private var viewModel: MainViewModel? = null
    /**
     * Starts at 0, so the first call passes the interval check; only the type 1 and type 2
     * branches update it.
     */
    private var lastShowTime: Long = 0 // 上次显示弹窗的时间（毫秒时间戳）

    /**
     * The view model is constructed directly, not through a ViewModelProvider, so it is not tied
     * to any activity lifecycle.
     */
    constructor() {
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            BaseApplication.instanceHolder,
            DialogEntryPoint::class.java
        )
        val mainRepository = hiltEntryPoint.getMainRepository()
        this.viewModel = MainViewModel(mainRepository)
    }

    override fun showDialog(activity: FragmentActivity, dialogControlBean: DialogControlBean): Boolean {
        // 弹窗间隔取自应用配置
        val appConfig = AppPrefs.appConfig
        val userPopIntervalTime =
            appConfig?.userPopIntervalTime ?: 180  // 配置参数：用户弹窗间隔时间（秒），默认180秒
        // Example: a configured 60 gives 60000 ms; with no config the default 180 gives 180000 ms.
        val intervalMillis = userPopIntervalTime * 1000

        // With 180000 ms, a call 100000 ms after the previous show returns false without showing
        // anything.
        if (System.currentTimeMillis() - lastShowTime < intervalMillis)
            return false
        if (activity.isDestroyed)
            return false

        // 追剧推荐弹窗
        if (dialogControlBean.type == 1 && dialogControlBean.short != null && dialogControlBean.short?.shortList != null
            && dialogControlBean.short?.shortList!!.isNotEmpty()
        ) {
            val episodeRecommendFragment = EpisodeRecommendDialogFragment.newInstance(dialogControlBean)
            // Rechecks right before using the fragment manager, and this time also checks
            // isFinishing, which the earlier guard skipped.
            if (activity.isDestroyed || activity.isFinishing) {
                return false
            }
            episodeRecommendFragment.showDialog(activity.supportFragmentManager, "EpisodeRecommend")
            // Set only after showDialog returns, so an exception thrown while showing leaves the
            // throttle unchanged.
            lastShowTime = System.currentTimeMillis()
            Logger2.logError("弹窗系统: 显示弹窗 ${Thread.currentThread()}  $viewModel")
            viewModel?.reportPop(dialogControlBean.popId)
            return true
        }
        // 充值弹窗
        if (dialogControlBean.type == 2 && dialogControlBean.charge != null) {
            val popType = dialogControlBean.charge?.popType

            var chargeDialog: BaseBindDialog<*>? = null
            // popType 2 and 3 both map to MultiProductChargeDialog; any other value, including
            // null, leaves chargeDialog null.
            when (popType) {
                1 -> {
                    chargeDialog = CountDownChargeDialog.newInstance(dialogControlBean)
                }
                2 -> {
                    chargeDialog = MultiProductChargeDialog.newInstance(dialogControlBean)
                }
                3 -> {
                    chargeDialog = MultiProductChargeDialog.newInstance(dialogControlBean)
                }
                4 -> {
                    chargeDialog = SubscribeProductMemberDialog.newInstance(dialogControlBean)
                }
                5 -> {
                    chargeDialog = SubscribeProductCoinDialog.newInstance(dialogControlBean)
                }
            }
            // The timestamp and the true result are set whether or not the posted block later
            // shows a dialog.
            lastShowTime = System.currentTimeMillis()
            // Milliseconds since ChargeDialogManager.chargeTimestamp, used only in the log line.
            val costTime = System.currentTimeMillis() - ChargeDialogManager.chargeTimestamp
            Logger2.logError("弹窗系统: 显示弹窗 ${Thread.currentThread()} $viewModel  $activity  ${chargeDialog}    costTime== $costTime")
            // runOnUiThread runs the block at once on the main thread and otherwise posts it, so
            // this method can return before tracking, reporting and showing happen.
            activity.runOnUiThread {
                // Exceptions from tracking, reporting or showing are logged here and never reach
                // the caller.
                try {
                    ChargeDialogManager.trackButtonClick(dialogControlBean)
                    viewModel?.reportPop(dialogControlBean.popId)

                    // Checked again inside the block because the activity may finish between
                    // posting and running.
                    if (!(activity.isDestroyed || activity.isFinishing) && chargeDialog != null) {
                        chargeDialog!!.showDialog(activity.supportFragmentManager, "Charge")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger2.logError("弹窗系统: error $e")
                }

            }
            return true
        }
        // 任务弹窗
        if (dialogControlBean.type == 3 && dialogControlBean.task != null) {
            val popType = dialogControlBean.task?.popType

            var chargeDialog: BaseBindDialog<*>? = null
            when (popType) {
                6 -> {
                    chargeDialog = TaskTipDialog.newInstance(dialogControlBean)
                }
                7 -> {
                    chargeDialog = TaskDetailDialog.newInstance(dialogControlBean)
                }
            }
            // An unmatched task popType falls through to return false and reports nothing.
            if (chargeDialog != null) {
                // The pop is reported before the UI block runs, and this branch does no click
                // tracking.
                viewModel?.reportPop(dialogControlBean.popId)
                activity.runOnUiThread {
                    if (!(activity.isDestroyed || activity.isFinishing))
                        chargeDialog!!.showDialog(activity.supportFragmentManager, "Charge")
                }
                return true
            }
        }
        return false
    }

    override fun setDialogCallbacks(
        block: (DialogControlBean) -> Unit, failBlock: () -> Unit
    ) {
        // The bean from requestDialogControl reaches block only when it is non-null; failBlock is
        // passed through unchanged.
        viewModel?.requestDialogControl("click", "checkIn", { it?.let(block) }, failBlock)
    }

    override fun hideDialog() {
        // No dialog is dismissed here; the method only sends a close request for chargeTemplate
        // through the view model.
        viewModel?.requestDialog("close", "chargeTemplate")
    }

    /**
     * Hilt EntryPoint接口，用于从Hilt Component中获取MainRepository
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DialogEntryPoint {
        fun getMainRepository(): MainRepository
    }

}
