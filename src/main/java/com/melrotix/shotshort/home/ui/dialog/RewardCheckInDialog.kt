/*
 * Shows a centered check-in reward dialog whose arguments are packed by newInstance and read back
 * in initView under the same "rewardCoin" and "dialogControlBean" keys. initView fills the bonus
 * total, the subscription line and the extra-bonus button from those two beans. The button posts
 * the task as a TaskRewardBean on the watch-ad event channel, reports the click, then dismisses.
 * Every dismissal, from the close icon, the button or elsewhere, runs onDismiss, which posts on
 * the reward-finished channel.
 */
package com.melrotix.shotshort.home.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeRewardCheckInDialogLayoutBinding
import com.melrotix.shotshort.home.model.bean.RewardCoin
import com.melrotix.shotshort.home.model.bean.TaskRewardBean
import com.melrotix.shotshort.home.viewmodel.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import click.clickNoRepeat
import com.jeremyliao.liveeventbus.LiveEventBus

@AndroidEntryPoint
class RewardCheckInDialog : Hilt_RewardCheckInDialog<HomeRewardCheckInDialogLayoutBinding, HomeViewModel>() {

    private var rewardCoin: RewardCoin? = null
    private var dialogControlBean: DialogControlBean? = null
    /**
     * Copy of page info tagged with the reward label; it is passed only to the extra-bonus click
     * report.
     */
    private var pageInfo: PageInfo = PageInfo().apply {
        belongPage1stLevel = MenuLabels.rewardLabel
    }

    override fun getLayoutId(): Int = R.layout.home_reward_check_in_dialog_layout

    override fun initView() {
        super.initView()
        // The typed getParcelable overload exists from API 33 on, so older devices use the untyped
        // call; both read the key that newInstance writes.
        rewardCoin =  if (Build.VERSION.SDK_INT >= 33) {

            arguments?.getParcelable("rewardCoin", RewardCoin::class.java)
        } else {
            arguments?.getParcelable("rewardCoin")
        }
        dialogControlBean =  if (Build.VERSION.SDK_INT >= 33) {

            arguments?.getParcelable("dialogControlBean", DialogControlBean::class.java)
        } else {
            arguments?.getParcelable("dialogControlBean")
        }
        // 应用字体样式
        val textStyleUtils = TextStyleUtils
        textStyleUtils.applyFuturaBold(binding.tvTitle)
        textStyleUtils.applyFuturaBold(binding.tvBonus)
        binding.tvDesc.typeface = textStyleUtils.getFuturaTypeface()
        binding.tvGetExtraBtn.typeface = textStyleUtils.getFuturaTypeface()

        // 设置奖励显示
        val bonusText = (rewardCoin?.coin?.plus(rewardCoin?.vipCoin ?: 0)).toString()
        binding.tvBonus.text = "+$bonusText"

        // 设置订阅奖励信息
        val descText = "- " + getString(R.string.home_reward_pop_subscription_text_desc, rewardCoin?.vipCoin.toString()) + " -"
        binding.tvDesc.text = descText
        // The subscription line is hidden only when vipCoin is exactly 0.
        binding.tvDesc.visibility = if (rewardCoin?.vipCoin == 0) View.GONE else View.VISIBLE


        // 设置按钮文本
        val buttonText = getString(R.string.home_get_extra_bonus, dialogControlBean?.task?.coin)
        binding.tvGetExtraBtn.text = buttonText

        // 设置点击事件
        binding.ivClose.clickNoRepeat {
            dismissAllowingStateLoss()
        }
        binding.tvGetExtraBtn.clickNoRepeat {
            // The ad request is posted and reported only when a task is present, but the dialog is
            // dismissed either way.
            dialogControlBean?.task?.let { task ->
                val taskRewardBean = TaskRewardBean()
                taskRewardBean.mediationId = task.mediationId
                taskRewardBean.title = task.title
                taskRewardBean.adId = task.adId
                taskRewardBean.taskId = task.id
                taskRewardBean.id = task.id
                // The task id is written to both taskId and id before the bean is posted to
                // whatever listens on this channel.
                LiveEventBus.get("event_task_list_watch_reward_ad", TaskRewardBean::class.java).post(taskRewardBean)
                SensorEventReporter.trackTaskButtonClickWithSecond(dialogControlBean?.popName.toString(), pageInfo, task.title)
            }

            dismissAllowingStateLoss()

        }
    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        window.setGravity(Gravity.CENTER)
        // A transparent window background means the default dialog frame is not drawn behind the
        // layout; the width then fills the screen and the height follows the content.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setAttributes(layoutParams)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismissal, including right after the extra-bonus button has posted its
        // watch-ad event.
        LiveEventBus.get(
            "event_task_list_reward_finished",
            String::class.java).post("")
    }


    companion object {
        /**
         * Either argument may be null; initView then falls back to null-safe defaults for the
         * texts.
         */
        fun newInstance(
            rewardCoin: RewardCoin?,
            dialogControlBean: DialogControlBean?
        ): RewardCheckInDialog {
            val dialog = RewardCheckInDialog()
            val args = Bundle()
            args.putParcelable("rewardCoin", rewardCoin)
            args.putParcelable("dialogControlBean", dialogControlBean)
            dialog.arguments = args
            return dialog
        }
    }
}
