/*
 * Shows a centered, full-width prompt asking the user to turn on notifications, built from a
 * PageInfo that newInstance places in the arguments. initView reads that PageInfo, styles the text
 * and raises the ChargeDialogManager popup flag. onDestroyView lowers the flag again, so it stays
 * raised while the view exists. initData wires the buttons: close and decline only dismiss, while
 * the allow button reports a click event and then opens the system notification settings. Every
 * dismissal runs onDismissAction.
 */
package com.melrotix.shotshort.common.view

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.UiLabels
import com.branono.shotshort.common.R
import com.branono.shotshort.common.databinding.AccountFragmentOpenNotificationDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import click.clickNoRepeat

@AndroidEntryPoint
class DailySignOpenNotificationDialogFragment : Hilt_DailySignOpenNotificationDialogFragment<AccountFragmentOpenNotificationDialogBinding>() {

    /**
     * Stays an empty PageInfo when no "pageInfo" argument is present, so the click tracking always
     * has an object to clone.
     */
    private var pageInfo: PageInfo = PageInfo()

    /**
     * Called from onDismiss on every dismissal, whichever button or gesture caused it; the default
     * does nothing.
     */
    var onDismissAction: () -> Unit = {}

    override fun getLayoutId(): Int {
        return R.layout.account_fragment_open_notification_dialog
    }

    override fun initView() {
        super.initView()
        ChargeDialogManager.setPopupFlag(true)
        // From API 33 the typed getParcelable overload is used; older versions only have the
        // untyped form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("pageInfo", PageInfo::class.java)?.let {
                pageInfo = it
            }
        } else {
            (arguments?.getParcelable<PageInfo>("pageInfo"))?.let {
                pageInfo = it
            }
        }
        TextStyleUtils.applyFuturaBold(binding.tvTitle)
        TextStyleUtils.applyFutura(binding.tvSendTitle)
        // If building the colored text throws, the exception is printed and dialogContent keeps
        // the text from its layout.
        try { binding.dialogContent.text = TextStyleUtils.colorAgreementText(getString(R.string.common_notification_dialog_content), " Shot ", "Short ", R.color.black) } catch (e: Exception) { e.printStackTrace() }
        TextStyleUtils.applyFutura(binding.dialogContent)
        TextStyleUtils.applyFutura(binding.tvOpenNotification)
        TextStyleUtils.applyFutura(binding.disableNotification)
    }
    
    override fun initData() {
        super.initData()
        binding.ivClose.clickNoRepeat { dismiss() }
        binding.disableNotification.clickNoRepeat { 
            dismiss() 
        }
        binding.tvOpenNotification.clickNoRepeat {
            // The labels are set on the result of deepClone rather than on pageInfo itself, and
            // the third level is cleared to an empty string.
            val newPageInfo = pageInfo.deepClone()
            newPageInfo.button1stLevel = UiLabels.home
            newPageInfo.button2ndLevel = UiLabels.pushPopup
            newPageInfo.button3rdLevel = ""
            newPageInfo.button4thLevel = UiLabels.allow
            SensorEventReporter.trackButtonClick(newPageInfo)
            // Open the app's notification settings, falling back to the app details screen
            try {
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)
                intent.putExtra("android.intent.extra.CHANNEL_ID", requireContext().applicationInfo.uid)
                intent.putExtra("app_package", requireContext().packageName)
                intent.putExtra("app_uid", requireContext().applicationInfo.uid)
                // If no activity handles this action, startActivity throws and the catch block
                // opens the app details screen for the same package instead.
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", requireContext().packageName, null)
                startActivity(intent)
            }
        }
    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        window.setGravity(Gravity.CENTER)
        // A transparent background lets the layout draw its own shape; reassigning attributes
        // applies the full-width change.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with setPopupFlag(true) in initView.
        ChargeDialogManager.setPopupFlag(false)
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissAction.invoke()
    }

    companion object {
        fun newInstance(pageInfo: PageInfo): DailySignOpenNotificationDialogFragment {
            val fragment = DailySignOpenNotificationDialogFragment()
            val args = Bundle()
            args.putParcelable("pageInfo", pageInfo)
            fragment.arguments = args
            return fragment
        }
    }

}
