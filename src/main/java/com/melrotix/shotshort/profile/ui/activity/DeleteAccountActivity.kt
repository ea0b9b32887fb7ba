/*
 * Lets a user confirm and request account deletion, then wipes local session state once the view
 * model reports success. The delete button sends a request only when the check image is selected
 * and no request is pending. canRequestDelete is cleared before viewModel.submitPayment is called
 * and is set back only when successFlag emits false. On a true emission, the observer syncs user
 * info, clears watch records, resets attribution flags, clears UserSession and the whole
 * MmkvStore, and then shows the success dialog.
 */
package com.melrotix.shotshort.profile.ui.activity

import android.widget.TextView
import com.draledor.base.util.MmkvStore
import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.contract.IWatchRecordService
import com.melrotix.shotshort.common.util.AttributionManager
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.databinding.ProfileActivityDeleteAccountActivityBinding
import com.melrotix.shotshort.profile.ui.dialog.DeleteAccountSuccessDialog
import com.melrotix.shotshort.profile.viewmodel.ProfileViewModel
import app.prefs.AppPrefs
import session.UserSession
import theme.BarColorConfig
import click.clickNoRepeat
import com.therouter.router.Autowired
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField

@AndroidEntryPoint
class DeleteAccountActivity : Hilt_DeleteAccountActivity<ProfileActivityDeleteAccountActivityBinding, ProfileViewModel>() {

    @JvmField
    @Autowired
    var userInfoService: IUserinfoService? = null

    @JvmField
    @Autowired
    var watchRecordService: IWatchRecordService? = null

    // Blocks repeated delete requests until the previous one has failed
    private var canRequestDelete = true

    override val contentLayoutRes: Int get() = R.layout.profile_activity_delete_account_activity

    override fun isLightMode(): Boolean = false

    override fun setupViews() {
        super.setupViews()
        // Observed with this activity as lifecycle owner. False means the request failed, so the
        // button is re-enabled. True runs the local cleanup.
        viewModel.successFlag.observe(this) {
            if (it) {
                userInfoService?.syncUserInfo()
                watchRecordService?.clearWatchRecord()
                AttributionManager.setUseConfiguredDelay(false)
                AttributionManager.setUserInfoReported(false)
                AppPrefs.lastPageName = ""
                UserSession.clear()
                // clear() wipes every key, so get_install_data must be written after it. Writing
                // it before would lose it.
                MmkvStore.clear()
                MmkvStore.putValue("get_install_data", true)
                BarColorConfig.setDefaultColor(true)
                DeleteAccountSuccessDialog().show(supportFragmentManager, "delete_account_success")
            } else {
                canRequestDelete = true
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // The three rows reuse the tv_title and tv_content ids, so each lookup is scoped to its
        // own row container. The !! throws if a row lacks the view.
        binding.llAccountData.findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.profile_account_data_title)
        binding.llBalance.findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.profile_delete_account_member_title)
        binding.llHistory.findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.profile_delete_account_history_title)
        binding.llAccountData.findViewById<TextView>(R.id.tv_content)!!.text = getString(R.string.profile_account_data_desc)
        binding.llBalance.findViewById<TextView>(R.id.tv_content)!!.text = getString(R.string.profile_delete_account_member_desc)
        binding.llHistory.findViewById<TextView>(R.id.tv_content)!!.text = getString(R.string.profile_delete_account_history_desc)
        binding.ivCheck.clickNoRepeat {
            // Selection state acts as the agreement checkbox that the delete click reads.
            it.isSelected = !it.isSelected
        }
        binding.tvDelete.clickNoRepeat {
            if (!binding.ivCheck.isSelected) {
                makeToast(this, getString(R.string.profile_uncheck_delete_account), 0).show()
                return@clickNoRepeat
            }
            // The flag is cleared before the request, so taps made while it is in flight are
            // ignored until successFlag emits false.
            if (canRequestDelete) {
                canRequestDelete = false
                viewModel.submitPayment()
            }
        }
    }
}
