/*
 * A dialog that shows a video link and lets the user copy it, share it through Facebook's share
 * dialog, or send it to any app that accepts plain text. newInstance packs the link and the
 * caller's page info into the fragment arguments, and initView reads them back. initView then logs
 * a page view, styles the texts and wires the four buttons. Each button first logs a click event
 * built from a copy of the page info, then runs its action. Facebook sharing also needs the
 * hosting activity to hold a CallbackManager field, which is found by reflection, to receive the
 * share result.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import click.clickNoRepeat
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.base.ext.android.AppContextHolder.appContext
import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.AppLogger
import com.melrotix.shotshort.common.util.EventTracker
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.PlayletDialogShareLayoutBinding

class ShareVideoDialog : BaseBindDialog<PlayletDialogShareLayoutBinding>() {

    companion object {
        /**
         * The keys "url" and "sourcePageInfo" must match the ones initView reads. If one is
         * renamed without the other, the link comes back empty or the page info read fails.
         */
        fun newInstance(url: String, sourcePageInfo: PageInfo): ShareVideoDialog {
            val dialog = ShareVideoDialog()
            val args = Bundle()
            args.putString("url", url)
            args.putParcelable("sourcePageInfo", sourcePageInfo)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Filled from the arguments in initView. Every button handler and both share methods read it,
     * so it stays empty until initView has run.
     */
    var url: String = ""

    /**
     * Holds this dialog's own tracking levels. Only the first two levels are copied from the
     * caller, and the third and fourth are cleared.
     */
    val pageInfo: PageInfo = PageInfo()

    /**
     * 获得当前弹窗使用的layout.id
     */
    override fun getLayoutId(): Int = R.layout.playlet_dialog_share_layout

    override fun initView() {
        super.initView()

        // The non-null cast means the dialog must be built through newInstance, because a missing
        // sourcePageInfo argument makes this read throw.
        val sourcePageInfo = arguments?.getParcelable<PageInfo>("sourcePageInfo") as PageInfo
        pageInfo.belongPage1stLevel = sourcePageInfo.belongPage1stLevel
        pageInfo.belongPage2ndLevel = sourcePageInfo.belongPage2ndLevel
        pageInfo.belongPage3rdLevel = ""
        pageInfo.belongPage4thLevel = ""

        // The page view is logged once per initView call, before any button is wired.
        EventTracker.instance.trackPage(pageInfo)

        url = arguments?.getString("url") ?: ""

        binding.tvShareLink.text = url
        val textStyler = TextStyleUtils.instance
        textStyler.applyFutura(binding.tvTitle)
        textStyler.applyFutura(binding.tvShareLink)
        textStyler.applyFutura(binding.tvFb)
        textStyler.applyFutura(binding.tvOther)
        textStyler.applyFutura(binding.tvCopy)

        ShareVideoDialog()

        binding.tvCopy.clickNoRepeat {
            // Each handler works on a deep clone, so setting the button levels never changes the
            // shared pageInfo that later clicks copy. For example, tapping copy and then facebook
            // logs two events whose fourth level is "copy" and then "facebook".
            val pi = pageInfo.deepClone()
            pi.button1stLevel = pageInfo.belongPage1stLevel
            pi.button2ndLevel = pageInfo.belongPage2ndLevel
            pi.button4thLevel = "copy"
            EventTracker.instance.trackClick(pi)

            val clipboard =
                BaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText("Label", url)
            clipboard?.setPrimaryClip(clip)
            // Falls back to the application context when the dialog is no longer attached and
            // context is null.
            makeToast(context ?: appContext, "Copied", Toast.LENGTH_SHORT).show()
        }

        // Facebook 分享
        binding.llFbShare.clickNoRepeat {
            val pi = pageInfo.deepClone()
            pi.button1stLevel = pageInfo.belongPage1stLevel
            pi.button2ndLevel = pageInfo.belongPage2ndLevel
            pi.button4thLevel = "facebook"
            EventTracker.instance.trackClick(pi)
            shareToFacebook()
        }


        // 其他应用 分享
        binding.llOtherShare.clickNoRepeat {
            val pi = pageInfo.deepClone()
            pi.button1stLevel = pageInfo.belongPage1stLevel
            pi.button2ndLevel = pageInfo.belongPage2ndLevel
            pi.button4thLevel = "others"
            EventTracker.instance.trackClick(pi)
            shareToOthers()
        }

        // 关闭 图标
        binding.ivClose.clickNoRepeat {
            val pi = pageInfo.deepClone()
            pi.button1stLevel = pageInfo.belongPage1stLevel
            pi.button2ndLevel = pageInfo.belongPage2ndLevel
            pi.button4thLevel = "close"
            EventTracker.instance.trackClick(pi)
            dismiss()
        }
    }

    private fun shareToFacebook() {
        val content =
            ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .build()
        ShareDialog(requireActivity()).apply {
            // 注册分享结果回调
            var callbackManager: CallbackManager? = null
            val activity = requireActivity()
            try {
                // getDeclaredField only sees fields declared on the activity's own class, not on
                // its superclasses. Only NoSuchFieldException is caught here.
                val field =
                    activity.javaClass.getDeclaredField("callbackManager").apply {
                        isAccessible = true
                    }
                val value = field.get(activity)
                if (value is CallbackManager) {
                    callbackManager = value
                }
            } catch (ignore: NoSuchFieldException) {
                ignore.printStackTrace()
            }

            // Without a CallbackManager the method returns before anything is shown. The Facebook
            // share UI therefore only appears in activities that declare a field named
            // callbackManager holding a CallbackManager.
            if (null == callbackManager) return@apply

            this.registerCallback(callbackManager, ShareCallback())
            // The canShow result is only logged; show is called whatever it returns.
            AppLogger.instance.log("share start ${ShareDialog.canShow(ShareLinkContent::class.java)}")
            // 显示分享对话框
            this.show(content, ShareDialog.Mode.AUTOMATIC)
        }
    }

    private fun shareToOthers() {
        // ACTION_SEND with type text/plain lets the system offer any app that takes plain text.
        // The URL is the only extra.
        val shareIntent1 = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }
        // The intent is started directly, without Intent.createChooser.
        startActivity(shareIntent1)
    }

    /**
     * Only logs the share outcome. It changes no UI and does not dismiss the dialog.
     */
    private class ShareCallback : FacebookCallback<Sharer.Result> {
        override fun onSuccess(result: Sharer.Result) {
            AppLogger.instance.log("share success: $result")
        }

        override fun onCancel() {
            AppLogger.instance.log("share cancel")
        }

        override fun onError(error: FacebookException) {
            AppLogger.instance.log("share error: ${error.message}")
            error.printStackTrace()
        }
    }
}
