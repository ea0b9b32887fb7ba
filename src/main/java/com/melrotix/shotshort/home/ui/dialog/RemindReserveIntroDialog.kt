/*
 * Bottom-anchored dialog that shows one discover item's cover, name, plot tag and intro, with a
 * button to reserve a reminder for it. initView reads the item from the fragment arguments, fills
 * the views, sets the button's reserve or reserved look and reports a page show. Tapping the
 * button subscribes through the view model, or, when notifications are off, first opens a
 * notification prompt and sets notificationPending so that onResume finishes the subscription. The
 * view model's discoverItemLiveData callback marks the item reserved, restyles the button and
 * rebroadcasts the item on a LiveEventBus channel.
 */
package com.melrotix.shotshort.home.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.PermissionUtil
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.view.DailySignOpenNotificationDialogFragment
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeDialogRemindIntroLayoutBinding
import com.melrotix.shotshort.home.model.bean.DiscoverItemData
import com.melrotix.shotshort.home.viewmodel.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import click.clickNoRepeat
import com.jeremyliao.liveeventbus.LiveEventBus

@AndroidEntryPoint
class RemindReserveIntroDialog :
    Hilt_RemindReserveIntroDialog<HomeDialogRemindIntroLayoutBinding, HomeViewModel>() {

    companion object {
        /**
         * The item is stored under "discoverItemData", the same key initView reads back, so both
         * places must change together.
         */
        fun newInstance(discoverItemData: DiscoverItemData): RemindReserveIntroDialog {
            return RemindReserveIntroDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("discoverItemData", discoverItemData)
                }
            }
        }
    }

    private var discoverItem: DiscoverItemData? = null
    /**
     * Shared tracking context for this dialog: initView fills the 3rd level with the book name and
     * the subscribe callback fills the 4th before each page-show report.
     */
    private var pageInfo: PageInfo = PageInfo().apply {
        belongPage1stLevel = MenuLabels.homeLabel
        belongPage2ndLevel = "New Pop-up Text"
    }
    /**
     * Set only when the button is tapped with notifications off; onResume clears it on every
     * resume, so the deferred subscription is tried on the first return only.
     */
    private var notificationPending = false
    private var notificationDialog: DailySignOpenNotificationDialogFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.home_dialog_remind_intro_layout
    }

    /**
     * Full width, content height and a transparent window background let the layout's own shape
     * sit at the bottom of the screen.
     */
    override fun configureWindow(window: Window) {
        super.configureWindow(window)

        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    override fun initListener() {
        super.initListener()
        // Runs for each value the view model emits, using this dialog as lifecycle owner; the
        // value received, not discoverItem, is what gets posted to "update_remind_status".
        viewModel?.discoverItemLiveData?.observe(this) {
            discoverItem?.isSubscribe = true
            pageInfo.belongPage4thLevel = "Successfully reserved!"
            SensorEventReporter.trackPageShow(pageInfo)
            binding.ivRemind.setBackgroundResource(R.mipmap.home_bg_remind_btn_disable)
            val ctx = binding.ivRemind.context
            binding.ivRemind.text =
                ctx.getString(R.string.home_reserved)
            binding.ivRemind.setTextColor(Color.parseColor("#66FFFFFF"))
            val updateRemindStatus = LiveEventBus.get("update_remind_status", DiscoverItemData::class.java)
            updateRemindStatus.post(it)
        }
    }

    override fun initView() {
        super.initView()
        // Posted on every initView, before the arguments are read, so listeners hear about the
        // dialog even when no item was passed.
        LiveEventBus.get("show_remind_dialog", String::class.java).post("show_remind_dialog")
        if (arguments != null) {
            // API 33 and above uses the typed getParcelable; older versions cast the untyped
            // result, and as? yields null for a value of another type.
            discoverItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    "discoverItemData",
                    DiscoverItemData::class.java
                )
            } else {
                arguments?.getParcelable("discoverItemData") as? DiscoverItemData
            }
            binding.tvBookName.text = discoverItem?.bookName
            TextStyleUtils.applyAvenirNext(binding.tvBookName)
            binding.tvTag.text = discoverItem?.plot
            binding.tvIntro.text = discoverItem?.recommendIntro
            ImageLoader.loadWithRadius(
                binding.ivCover,
                discoverItem?.coverUrl,
                5
            )
            // Falls back to an empty 3rd level when the item is missing or has no book name.
            pageInfo.belongPage3rdLevel = discoverItem?.bookName ?: ""
            SensorEventReporter.trackPageShow(pageInfo)
            TextStyleUtils.applyFutura(binding.ivRemind)
            TextStyleUtils.applyFutura(binding.tvIntro)
            TextStyleUtils.applyFutura(binding.tvTag)
            TextStyleUtils.applyFutura(binding.tvBookName)
            // Only an explicit true shows the disabled reserved state; false or a null item leaves
            // the button enabled as "remind me".
            if (discoverItem?.isSubscribe == true) {
                binding.ivRemind.isEnabled = false
                binding.ivRemind.text =
                    binding.ivRemind.context.getString(R.string.home_reserved)
                binding.ivRemind.setTextColor(Color.parseColor("#66FFFFFF"))
                binding.ivRemind.setBackgroundResource(R.mipmap.home_bg_remind_btn_disable)
            } else {
                binding.ivRemind.setBackgroundResource(R.mipmap.home_bg_remind_btn_enable)
                binding.ivRemind.setTextColor(Color.WHITE)
                binding.ivRemind.isEnabled = true
                binding.ivRemind.text =
                    binding.ivRemind.context.getString(R.string.home_remind_me)
            }
        }

        binding.ivClose.clickNoRepeat {
            dismiss()
        }
        binding.ivCover.clickNoRepeat {
            // With no item, or a null or empty sdUrl, the tap does nothing and this dialog stays
            // open; otherwise the play dialog is shown first and this one is dismissed.
            discoverItem?.let { it ->
                if (!it.sdUrl.isNullOrEmpty()) {
                    val dialog = RemindReservePlayDialog.newInstance(it)
                    dialog.showDialog(requireActivity().supportFragmentManager, "RemindReservePlayDialog")
                    dismiss()
                }
            }
        }
        binding.ivRemind.clickNoRepeat {
            // Cloned so the button levels set below stay out of the shared pageInfo used by later
            // page-show reports; the local name shadows the field.
            val pageInfo = pageInfo.deepClone()
            pageInfo.button1stLevel = "Home"
            pageInfo.button2ndLevel = "New Pop-up Text"
            pageInfo.button3rdLevel = discoverItem?.bookName ?: ""
            pageInfo.button4thLevel = "Remind me"
            SensorEventReporter.trackButtonClick(pageInfo)
            if (!PermissionUtil.isNotificationsEnabled()) {
                // Ask for notifications first; the reservation is finished in onResume
                notificationPending = true
                notificationDialog = DailySignOpenNotificationDialogFragment.newInstance(
                    com.melrotix.shotshort.common.bean.PageInfo(
                        "",
                        "",
                        "",
                        "",
                        MenuLabels.homeLabel
                    )
                )
                notificationDialog?.show(requireActivity().supportFragmentManager, "NotificationDialog")
            } else {
                discoverItem?.let {
                    viewModel?.subscribeItem(it)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on every dismissal, including the close button and the cover tap that opens the
        // play dialog.
        LiveEventBus.get("dismiss_remind_dialog", String::class.java).post("dismiss_remind_dialog")
    }

    override fun onResume() {
        super.onResume()
        // Back from the notification settings: close the prompt and reserve if notifications are now on
        if (notificationPending && PermissionUtil.isNotificationsEnabled()) {
            // The prompt is dismissed only if its dialog is still showing, since the user may
            // already have closed it.
            notificationDialog?.let {
                if (it.dialog?.isShowing == true) {
                    it.dismiss()
                }
            }
            discoverItem?.let {
                viewModel?.subscribeItem(it)
            }
        }
        // Cleared even when notifications are still off, so a later resume will not subscribe
        // without another tap.
        notificationPending = false
    }
}
