/*
 * Shows a centered, short custom Toast announcing earned coins. It inflates the layout from the
 * top activity that ActivityTracker reports and shows nothing when there is none. The summed coin
 * total fills the description and the "+N" label. A separate subscription line shows only the VIP
 * share and is hidden when that share is zero.
 */
package com.melrotix.shotshort.home.util

import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.screenWidth
import com.draledor.base.util.ActivityTracker
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.model.bean.RewardCoin

object RewardToast {
    fun showRewardToast(rewardCoin: RewardCoin) {
        // The shown total includes VIP coins. For example, coin 10 and vipCoin 5 display "15".
        val coin = (rewardCoin.coin + rewardCoin.vipCoin).toString()
        ActivityTracker.topActivity?.let { act ->
            act.apply {
                val toastRoot =
                    LayoutInflater.from(this).inflate(R.layout.home_reward_custom_toast_layout, null)
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                layoutParams.width = AppContextHolder.appContext.screenWidth
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                toastRoot.layoutParams = layoutParams
                toastRoot.findViewById<TextView>(R.id.tv_title)?.let { TextStyleUtils.applyFutura(it) }
                val rewardText = getString(R.string.home_reward_pop_text_desc, coin)
                val spannableString = SpannableString(rewardText)

                toastRoot.findViewById<TextView>(R.id.tv_desc)?.apply {
                    typeface = TextStyleUtils.futuraTypeface
                    text = spannableString
                }

                toastRoot.findViewById<TextView>(R.id.tv_coin)?.apply {
                    typeface = TextStyleUtils.futuraTypeface
                    text = "+$coin"
                }


                toastRoot.findViewById<TextView>(R.id.tv_subscription_desc)?.apply {
                    typeface = TextStyleUtils.futuraTypeface
                    text = getString(
                        R.string.home_reward_pop_subscription_text_desc,
                        rewardCoin.vipCoin.toString()
                    )
                    // GONE rather than INVISIBLE, so the line takes no space when there are no VIP
                    // coins.
                    visibility = if (rewardCoin.vipCoin == 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }

                val toast: Toast = Toast(this)
                toast.setGravity(Gravity.CENTER, 0, 0)
                // setView makes this a custom-view toast that shows the inflated layout instead of
                // plain text.
                toast.setView(toastRoot)
                toast.setDuration(Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }
}
