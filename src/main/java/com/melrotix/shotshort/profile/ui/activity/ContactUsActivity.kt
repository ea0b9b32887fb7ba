/*
 * Builds a contact screen that reports a page-show event on setup and wires four actions, each
 * behind clickNoRepeat. Two labels open the router's common web page with a title and URL, one
 * sends an email intent, and one opens the app's store listing through openMarket. openMarket
 * tries the store app first, then the web listing, and falls back to a toast when neither can be
 * handled.
 */
package com.melrotix.shotshort.profile.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import com.draledor.base.base.activity.BaseBindActivity
import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.databinding.ProfileActivityContactUsLayoutBinding
import com.therouter.TheRouter
import kotlin.jvm.JvmField
import click.clickNoRepeat

class ContactUsActivity : BaseBindActivity<ProfileActivityContactUsLayoutBinding>() {
    @JvmField
    var sourcePageInfo: PageInfo? = null
    /**
     * Tagged with the contact-us menu label. The source page info is copied into it before the
     * page-show event is reported.
     */
    var currentPageInfo: PageInfo? = PageInfo().apply {
        belongPage1stLevel= MenuLabels.contactUsLabel
    }

    override val titleText: String get() = getString(R.string.profile_contact_us)

    override fun useTitleBar(): Boolean = true

    override val contentLayoutRes: Int get() = R.layout.profile_activity_contact_us_layout

    override fun isLightMode(): Boolean = false

    override fun setupListeners() {
        super.setupListeners()
        Logger2.logDebugTagged("trackPageInfo", "来源页面:${sourcePageInfo}  \n 当前页面:${currentPageInfo}")
        SensorEventReporter.copySourcePageInfo(sourcePageInfo, currentPageInfo)
        SensorEventReporter.trackPageShow(currentPageInfo)


        binding.tvSoftwareLicense.clickNoRepeat {
            // Both legal links use the same "/common/web" route and differ only in the title and
            // URL extras.
            TheRouter.build("/common/web")
                .withString("pageTitle", getString(R.string.user_agreement_title))
                .withString("webUrl", "https://www.app-provider.example/service_clause_android/")
                .navigation()
        }

        binding.tvPrivacy.clickNoRepeat {
            TheRouter.build("/common/web")
                .withString("pageTitle", getString(R.string.privacy_policy_title))
                .withString("webUrl", "https://www.app-provider.example/privacy.html")
                .navigation()
        }

        binding.tvUpdate.clickNoRepeat { openMarket(this) }

        binding.tvMail.clickNoRepeat {
            // ACTION_SENDTO with a mailto URI limits the handlers to email apps, and the address
            // comes from a string resource.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:${getString(R.string.profile_email)}")

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                makeToast(this, "no match email app", Toast.LENGTH_SHORT).show()
            }
        }

        TextStyleUtils.applyFutura(binding.tvPrivacy)
        TextStyleUtils.applyFutura(titleBar.titleView)
        TextStyleUtils.applyFutura(binding.tvUpdate)
        TextStyleUtils.applyFutura(binding.tvSoftwareLicense)
        TextStyleUtils.applyFutura(binding.tvMail)
    }

    fun openMarket(activity: Activity) {
        try {
            // The market URI is built from this app's own package name, so the listing opened is
            // always this app's.
            val uri = Uri.parse("market://details?id=${activity.packageName}")
            val marketIntent = Intent(Intent.ACTION_VIEW, uri)
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Pinning the package restricts the intent to the Play Store app. If that app is
            // absent, resolveActivityInfo returns null and the web listing is tried next.
            marketIntent.setPackage("com.android.vending")

            if (marketIntent.resolveActivityInfo(activity.packageManager, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                activity.startActivity(marketIntent)
            } else {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                val webIntent = Intent(Intent.ACTION_VIEW, uri)
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // The browser fallback is also checked before starting, so an unhandled intent
                // reaches the toast rather than an exception.
                if (webIntent.resolveActivityInfo(activity.packageManager, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    activity.startActivity(webIntent)
                } else {
                    makeToast(this, getString(R.string.profile_no_market_tip), Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            // Any other exception thrown while building or starting either intent shows the same
            // no-market toast.
            makeToast(this, getString(R.string.profile_no_market_tip), Toast.LENGTH_SHORT).show()
        }
    }
}
