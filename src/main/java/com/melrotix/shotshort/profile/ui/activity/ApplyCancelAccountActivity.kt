/*
 * Shows the account deletion screen, which has an apply panel and a pending panel driven by
 * ProfileViewModel. On init it asks the view model for the current status, and the logoutDone
 * observer then reveals one panel. A selected checkbox gates the apply button, which calls
 * clearAction. The give-up button calls refreshData. Once either call's LiveData emits, the screen
 * finishes. The agreement sentence carries a tappable, theme-coloured span that routes to an
 * in-app web page.
 */
package com.melrotix.shotshort.profile.ui.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.databinding.ProfileApplyCancelAccountLayoutBinding
import com.melrotix.shotshort.profile.viewmodel.ProfileViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField
import click.clickNoRepeat

@AndroidEntryPoint
class ApplyCancelAccountActivity :
    Hilt_ApplyCancelAccountActivity<ProfileApplyCancelAccountLayoutBinding, ProfileViewModel>() {

    /**
     * Exposed as a plain Java field with no accessors. It is the source page info that
     * setupListeners copies into pageInfo, and it may stay null.
     */
    @JvmField
    var entryPageInfo: PageInfo? = null

    /**
     * Starts with only the first-level label set to the logout label, and copySourcePageInfo later
     * merges the entry page's data into it.
     */
    var pageInfo: PageInfo? = PageInfo().apply {
        belongPage1stLevel = MenuLabels.logOutLabel
    }

    override val contentLayoutRes: Int
        get() = R.layout.profile_apply_cancel_account_layout

    override fun useTitleBar(): Boolean = true

    override val titleText: String
        get() = getString(R.string.profile_login_out)

    override fun onInitData() {
        super.onInitData()
        viewModel.logout()
    }

    override fun setupViews() {
        super.setupViews()
        // A true value means a deletion request is already pending, so the pending panel replaces
        // the apply panel.
        viewModel.logoutDone.observe(this) { logoutDoing ->
            if (logoutDoing) {
                binding.layoutApply.visibility = View.GONE
                binding.layoutPending.visibility = View.VISIBLE
            } else {
                binding.layoutApply.visibility = View.VISIBLE
                binding.layoutPending.visibility = View.GONE
            }
        }
        viewModel.logoutDetail.observe(this) {
            // The status date is placed into the format string, so the message follows the latest
            // logoutDetail emission.
            binding.tvLogoutDetail.text = getString(R.string.profile_logout_detail_msg, it.date)
        }
        // Both outcomes close the screen: applying and giving up each finish the activity once
        // their LiveData emits.
        viewModel.actionDone.observe(this) { finish() }
        viewModel.refreshDone.observe(this) { finish() }
        binding.ivCheck.clickNoRepeat {
            // The view's selected state serves as the agreement checkbox, and each click flips it.
            it.isSelected = !it.isSelected
        }
        binding.tvApplyLogout.clickNoRepeat {
            // Deletion is requested only after the agreement box is selected. Otherwise a toast
            // prompts the user to check it.
            if (binding.ivCheck.isSelected) {
                viewModel.clearAction()
            } else {
                makeToast(this, getString(R.string.profile_string_checked_tip), 0).show()
            }
        }
        binding.tvGiveUpLogout.clickNoRepeat {
            viewModel.refreshData()
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        SensorEventReporter.copySourcePageInfo(entryPageInfo, pageInfo)


        // 注销协议文本
        val privacyPolicyText = getString(R.string.profile_user_logout_agreement)
        val privacyPolicyMsgFullText = getString(R.string.profile_user_agreement_text, privacyPolicyText)
        //需注意，spannableString的位置变量下标从0开始
        val start = privacyPolicyMsgFullText.indexOf(privacyPolicyText)
        val privacyPolicyMsgSpannableString = SpannableStringBuilder(privacyPolicyMsgFullText).apply {
            // The clickable span opens the deletion terms in the shared web page route, using a
            // localized title.
            this.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        TheRouter
                            .build("/common/web")
                            .withString("pageTitle", getString(R.string.user_logout_agreement_title))
                            .withString("webUrl", "https://www.app-vendor.example/delete_clause.html")
                            .navigation()
                    }
                },
                start,
                privacyPolicyMsgFullText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            //设置颜色
            this.setSpan(
                ForegroundColorSpan(getColor(R.color.theme_color)),
                start,
                privacyPolicyMsgFullText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod, the TextView ignores taps on ClickableSpan, so the link
        // would not respond.
        binding.applyAgreementTv.movementMethod = LinkMovementMethod.getInstance()
        binding.applyAgreementTv.setText(privacyPolicyMsgSpannableString)//这里设置的关联的文本

        // Both panels start hidden and become visible only through the logoutDone observer, which
        // avoids showing the wrong panel before the status arrives.
        binding.layoutApply.visibility = View.GONE
        binding.layoutPending.visibility = View.GONE
    }

}
