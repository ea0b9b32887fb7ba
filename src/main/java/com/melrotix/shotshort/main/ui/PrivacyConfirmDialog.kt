/*
 * Shows the privacy-consent dialog, whose user-agreement and privacy-policy labels are tappable
 * links that open the common web page route. Agreeing only invokes the callback given to
 * setAgreeCallback and leaves dismissal to the caller. Disagreeing dismisses the dialog and kills
 * the app process. setAgreeCallback has to be called before the user taps agree, or the tap does
 * nothing.
 */
package com.melrotix.shotshort.main.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Process
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import click.clickNoRepeat
import com.draledor.base.base.dialog.BaseBindDialog
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.main.R
import com.melrotix.shotshort.main.databinding.MainDialogPrivacyConfirmBinding
import com.therouter.TheRouter

/**
 * 隐私政策确认弹窗，由开屏页显示。
 */
class PrivacyConfirmDialog : BaseBindDialog<MainDialogPrivacyConfirmBinding>() {

    private var agreeCallbackCall: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.main_dialog_privacy_confirm
    }

    override fun configureWindow(window: Window) {
        window.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = attributes
            // Full width lets the layout span the screen horizontally, while the gravity centers
            // it vertically.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = lp
            setWindowAnimations(com.draledor.base.R.style.dialog_bottom_to_anim)
        }
        // With isCancelable false, back presses and outside taps cannot close the dialog, so the
        // user must pick one of the two buttons.
        isCancelable = false
    }

    override fun initView() {
        super.initView()
        setupPrivacyText()
    }

    /**
     * 设置可点击的"用户协议"和"隐私政策"文本。
     */
    private fun setupPrivacyText() {
        try {
            val userAgreementText = getString(R.string.main_user_agreement)
            val privacyText = getString(R.string.main_privacy_policy)

            // The format string takes the policy label as its first argument and the agreement
            // label as its second. The spans below are placed by searching the formatted text for
            // each label.
            val fullText = getString(R.string.main_user_agreement_and_privacy_content, privacyText, userAgreementText)

            // indexOf finds only the first occurrence. If a label is absent it returns -1, setSpan
            // then throws, and the catch below leaves the text view without this text.
            val userAgreementStart = fullText.indexOf(userAgreementText)
            val userAgreementEnd = userAgreementStart + userAgreementText.length
            val privacyStart = fullText.indexOf(privacyText)
            val privacyEnd = privacyStart + privacyText.length

            val spannableString = SpannableString(fullText)
            val colorVia = ForegroundColorSpan(TextStyleUtils.getColor(com.draledor.base.R.color.color_text_black_333333))
            val userAgreementColor = ForegroundColorSpan(Color.parseColor("#EC008C"))
            val privacyColor = ForegroundColorSpan(Color.parseColor("#EC008C"))
            // The base color covers the whole text first. The pink spans, added last, cover the
            // two labels and are applied after the clickable spans, so the labels show pink.
            spannableString.setSpan(
                colorVia, 0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    TheRouter.build("/common/web")
                        .withString("pageTitle", getString(R.string.user_agreement_title))
                        .withString("webUrl", "https://www.streamapp.example/service_clause_android/")
                        .navigation()
                }
            }, userAgreementStart, userAgreementEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    TheRouter.build("/common/web")
                        .withString("pageTitle", getString(R.string.privacy_policy_title))
                        .withString("webUrl", "https://www.streamapp.example/privacy.html")
                        .navigation()
                }
            }, privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            spannableString.setSpan(userAgreementColor, userAgreementStart, userAgreementEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(privacyColor, privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // LinkMovementMethod is what lets taps on a ClickableSpan reach its onClick.
            binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
            binding.tvPrivacy.text = spannableString
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        super.initData()
        // 用户同意隐私政策
        binding.btnAgree.clickNoRepeat {
            agreeCallbackCall?.invoke()
        }

        // 不同意则退出 APP
        binding.btnDisagree.clickNoRepeat {
            // Allowing state loss avoids an exception if state was already saved; killing the
            // process then ends the app.
            dismissAllowingStateLoss()
            Process.killProcess(Process.myPid())
        }
    }

    fun setAgreeCallback(agreeCallback: () -> Unit) {
        this.agreeCallbackCall = agreeCallback
    }
}
