/*
 * Drives the profile settings screen. setupListeners wires the rating, switch-account,
 * delete-account, language, auto-unlock and notification rows, and reports page and click tracking
 * events. The rating, account and language clicks each report on a deep clone of pageInfo, so the
 * shared pageInfo keeps only its own levels. setupData observes the view model's rating result,
 * which the rating dialog's callback triggers through toggleStar. onResume re-reads the
 * notification permission each time the screen returns, which also picks up changes made in the
 * system screen opened from the notification row. Activity results go to SocialLoginHelper before
 * the base class.
 */
package com.melrotix.shotshort.profile.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.draledor.base.util.MmkvStore
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.contract.IUserinfoService
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.PermissionUtil
import com.melrotix.shotshort.common.util.RatingRewardHelper
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.SettingLabels
import com.melrotix.shotshort.common.util.SocialLoginHelper
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.UiLabels
import com.melrotix.shotshort.common.view.DisableNotificationTipDialog
import com.melrotix.shotshort.common.view.RatingStarDialog
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.databinding.ProfileActivitySettingBinding
import com.melrotix.shotshort.profile.viewmodel.SettingViewModel
import com.safedk.android.utils.Logger
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import click.clickNoRepeat

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ProfileActivitySettingBinding, SettingViewModel>() {
    // 来源页面信息
    @JvmField
    var sourcePageInfo: PageInfo? = null
    /**
     * Holds the last dialog shown by showDisableTipDialog; each show replaces it with a new
     * instance.
     */
    var disableTipDialog: DisableNotificationTipDialog? = null
    // 初始化监听后置为 true，onResume 结束时复位
    private var isLaunchingSystemSettings = false
    
    /**
     * May be null. A null service makes the auto-unlock switch start unselected and the
     * switch-account row do nothing.
     */
    @JvmField
    var userInfoService : IUserinfoService? = null
    
    /**
     * Base tracking info for this screen. Click handlers and reportPageInfo fill their deeper
     * levels on clones, not on this object.
     */
    var pageInfo: PageInfo = PageInfo().apply {
        button1stLevel = UiLabels.settings
        belongPage1stLevel = MenuLabels.settingsLabel
    }

    override val titleText: String
        get() = getString(R.string.profile_setting)

    override fun useTitleBar(): Boolean {
        return true
    }

    override fun isLightMode(): Boolean = false

    override val contentLayoutRes: Int
        get() = R.layout.profile_activity_setting

    override fun setupData() {
        super<Hilt_SettingActivity>.setupData()
        //评分状态
        viewModel.starMessage.observe(this, Observer {
            // Example: "2" shows the success toast, "5" shows no toast, and an empty value shows
            // the failure toast. In every case the rating-success page event is reported
            // afterwards.
            if (!TextUtils.isEmpty(it)) {
                if (it.toInt() <= 3) {
                    try {
                        com.draledor.base.ext.android.makeToast(this, R.string.rate_success, 0).show()
                    } catch (e: Exception) {
                    }
                }
            } else {
                try {
                    com.draledor.base.ext.android.makeToast(this, R.string.rate_fail, 0).show()
                } catch (e: Exception) {
                }
            }
            //评分成功
            reportPageInfo(MenuLabels.ratingSuccessLabel)
        })
    }

    override fun setupListeners() {
        super.setupListeners()
        SensorEventReporter.copySourcePageInfo(sourcePageInfo, pageInfo)
        SensorEventReporter.trackPageShow(pageInfo)
        // 打印页面的来源信息
        Logger2.logDebugTagged("trackPageInfo", "来源页面:" + sourcePageInfo + "  \n 当前页面:" + pageInfo)
        // The initial state comes from the user service; only a true isAutoPay selects it.
        binding.ivAutoUnlockSwitch.setSelected(userInfoService?.isAutoPay() == true)

        //评分
        binding.llRateUs.clickNoRepeat {
            val buttonPageInfo = pageInfo.deepClone()
            buttonPageInfo.belongPage4thLevel = SettingLabels.ratingLabel
            buttonPageInfo.button4thLevel = UiLabels.rating
            SensorEventReporter.trackButtonClick(buttonPageInfo)
            //弹出评分框
            val dialog: RatingStarDialog = RatingStarDialog.newInstance(pageInfo)
            // Ratings above 3 open the store first. Every rating, low ones included, is then sent
            // to toggleStar, whose result arrives through the starMessage observer in setupData.
            dialog.setRatingCallback { rate ->
                if (rate > 3) {
                    RatingRewardHelper.openStore(this@SettingActivity)
                }
                viewModel.toggleStar(rate.toString())
            }
            dialog.showDialog(getSupportFragmentManager(), "RatingStarDialog")
            //打开评分弹窗
            reportPageInfo("")
        }

        //切换账号
        binding.tvSwitchAccount.clickNoRepeat {
            val child = pageInfo.deepClone()
            child.belongPage4thLevel = SettingLabels.switchAccountLabel
            child.button4thLevel = UiLabels.switchAccount
            SensorEventReporter.trackButtonClick(child)
            //切换账号
            userInfoService?.setPageInfo(child)
        }
        //登出
        binding.tvDeleteAccount.clickNoRepeat {
            val child = pageInfo.deepClone()
            child.belongPage4thLevel = SettingLabels.logoutLabel
            child.button4thLevel = UiLabels.logout
            SensorEventReporter.trackButtonClick(child)
            // The clone carrying the logout labels is passed on as the next page's sourcePageInfo.
            // The language row below does the same.
            TheRouter.build("/profile/delete_account").withParcelable("sourcePageInfo", child).navigation()
        }

        //语言
        binding.llLanguage.clickNoRepeat {
            val child = pageInfo.deepClone()
            child.belongPage4thLevel = SettingLabels.languageLabel
            child.button4thLevel = UiLabels.language
            SensorEventReporter.trackButtonClick(child)
            TheRouter.build("/profile/activity_language").withParcelable("sourcePageInfo", child).navigation()
        }

        // Maps the stored language code to its display name. A null value or a code not listed
        // here leaves the text unchanged.
        val locale = MmkvStore.getString("language")
        if (locale != null) {
            when (locale) {
                "en" -> binding.tvCurrentLanguage.text = getString(R.string.profile_language_type_english)
                "zh" -> binding.tvCurrentLanguage.text = getString(R.string.profile_language_type_simplified_chinese)
                "zh_TW" -> binding.tvCurrentLanguage.text = getString(R.string.profile_language_type_tw_chinese)
                "fr" -> binding.tvCurrentLanguage.text = getString(R.string.profile_language_type_french)
                "th" -> binding.tvCurrentLanguage.text = getString(R.string.profile_language_type_thai)
                "es" -> binding.tvCurrentLanguage.text = getString(R.string.profile_language_type_spanish)
                "id" -> binding.tvCurrentLanguage.text = getString(R.string.profile_language_type_indonesian)
                "fil" -> binding.tvCurrentLanguage.text = getString(R.string.profile_language_type_pilipino)
                "ko" -> binding.tvCurrentLanguage.text = getString(R.string.profile_language_type_korean)
                "pt" -> binding.tvCurrentLanguage.text = getString(R.string.profile_language_type_portuguese)
                "auto" -> binding.tvCurrentLanguage.text = getString(R.string.profile_language_type_auto)
            }
        }
        // Vertical gradient from the top of the text down to the text size in pixels, with the
        // same colour at both ends, so the text is drawn in that single colour. invalidate redraws
        // it with the new shader.
        val shader = LinearGradient(0F, 0f, 0f, binding.tvCurrentLanguage.paint.textSize,
            android.graphics.Color.parseColor("#EC008C"), android.graphics.Color.parseColor("#EC008C"), Shader.TileMode.CLAMP);
        binding.tvCurrentLanguage.paint.shader = shader
        binding.tvCurrentLanguage.invalidate()

        binding.ivAutoUnlockSwitch.clickNoRepeat {
            // Unselected means off, so a tap on an unselected switch asks for 1 and a tap on a
            // selected one asks for 0.
            val targetStatus = if (!binding.ivAutoUnlockSwitch.isSelected) 1 else 0

            // The switch flips only in the success callback. The failure callback is empty, so a
            // failed request leaves the switch as it was.
            viewModel.submitStatus(targetStatus, {
                binding.ivAutoUnlockSwitch.isSelected = targetStatus != 0
            }, {
            })
        }

        binding.llNotification.clickNoRepeat {
            // When notifications are enabled, a tip dialog opens instead of a system screen. When
            // they are disabled, the app's notification settings open. If that launch throws, the
            // app details screen opens instead.
            if (PermissionUtil.isNotificationsEnabled()) {
                // 当前已开启通知，提示去关闭推送
                showDisableTipDialog()
            } else {
                // 跳转到系统通知设置页
                try {
                    val intent = Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                    safedkStartActivity(this@SettingActivity, intent);
                } catch (e: Exception) {
                    e.printStackTrace();
                    // 异常时进入应用详情界面
                    val intent = Intent()
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.setData(Uri.fromParts("package", packageName, null))
                    safedkStartActivity(this@SettingActivity, intent)
                }
            }
        }
        isLaunchingSystemSettings = true
        // Applies the Futura style to the title and the row texts listed below.
        TextStyleUtils.applyFutura(titleBar.titleView)
        TextStyleUtils.applyFutura(binding.tvAutoUnlockTitle)
        TextStyleUtils.applyFutura(binding.tvRateUsTitle)
        TextStyleUtils.applyFutura(binding.tvLanguageTitle)
        TextStyleUtils.applyFutura(binding.tvNotificationTitle)
        TextStyleUtils.applyFutura(binding.tvCurrentLanguage)
        TextStyleUtils.applyFutura(binding.tvSwitchAccount)
        TextStyleUtils.applyFutura(binding.tvDeleteAccount)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // SocialLoginHelper sees every result first, and the base class still receives it
        // afterwards.
        SocialLoginHelper.instance.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        //刷新通知状态
        binding.ivNotificationSwitch.isSelected = PermissionUtil.isNotificationsEnabled()
        val messageId = if (PermissionUtil.isNotificationsEnabled()) R.string.common_notification_toast_enable else R.string.common_notification_toast_disable
        // notification_status holds the state stored at the last change. A toast appears only when
        // the current state differs. For example, a stored false with notifications now enabled
        // shows the enable toast and stores true, so the next resume shows nothing.
        val lastStart = MmkvStore.getBoolean("notification_status")
        if (lastStart != PermissionUtil.isNotificationsEnabled()) {
            try {
                com.draledor.base.ext.android.makeToast(this, messageId, 0).show()
            } catch (e: Exception) {
            }
            MmkvStore.putValue("notification_status", PermissionUtil.isNotificationsEnabled())
        }
        isLaunchingSystemSettings = false
    }

    private fun showDisableTipDialog() {
        disableTipDialog = DisableNotificationTipDialog.newInstance()
        // Uses the same "DisableTipDialog" tag each time a new instance is shown.
        disableTipDialog?.show(supportFragmentManager, "DisableTipDialog")
    }

    private fun reportPageInfo(buttonLabel: String) {
        // Reports a page show for the rating popup on a clone. The first level is settings, the
        // second is the popup, the third is cleared, and the fourth is buttonLabel, so pageInfo
        // keeps its own levels.
        val child = pageInfo.deepClone()
        child?.apply {
            belongPage1stLevel = MenuLabels.settingsLabel
            belongPage2ndLevel = MenuLabels.ratingPopupLabel
            belongPage3rdLevel = ""
            belongPage4thLevel = buttonLabel
        }
        SensorEventReporter.trackPageShow(child)
    }

    companion object {
        // 记录调用后再启动页面，intent 为空时不启动
        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // The log line is written even when the intent is null; only the launch is skipped.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
