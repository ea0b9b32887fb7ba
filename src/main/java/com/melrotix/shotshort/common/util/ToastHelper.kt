/*
 * Shows custom-layout toasts: short tips in two layouts, a tip with one substring colored, and a
 * coin-reward card. Each method inflates its layout, applies the Futura style through
 * TextStyleUtils to its text views, fills the text and shows a Toast with LENGTH_SHORT and
 * centered gravity. The tip methods use the application context. The reward toast uses the current
 * top activity and shows nothing when there is none. Only showLinesTips is rate-limited, through
 * the timestamp lastLinesToastTime.
 */
package com.melrotix.shotshort.common.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.screenWidth
import com.draledor.base.util.ActivityTracker
import com.melrotix.shotshort.common.bean.RewardResult
import com.branono.shotshort.common.R

/**
 * 自定义Toast
 */
object ToastHelper {

    /**
     * Time in milliseconds of the last lines tip actually shown; it starts at 0, so the first call
     * always passes the check.
     */
    private var lastLinesToastTime = 0L

    /**
     * Returns the object itself, so ToastHelper.instance and ToastHelper are the same object.
     */
    val instance: ToastHelper get() = this

    fun showAboutToEndTips(toastMsg:String) {
        val view = LayoutInflater.from(AppContextHolder.appContext).inflate(R.layout.common_final_episode_about_to_end_tips_layout,null)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)!!
        TextStyleUtils.applyFutura(tvMsg)
        tvMsg.text = toastMsg

        val toast = Toast(AppContextHolder.appContext)
        // The centered toast is moved by 200dp on the vertical axis, converted to pixels for the
        // current screen density.
        toast.setGravity(Gravity.CENTER, 0, AppContextHolder.appContext.dpToPx(200))
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    fun showLinesTips(toastMsg:String) {
        // Drops the call if the last shown lines tip was less than 3000 ms ago. After a tip at
        // 10000 ms, a call at 12500 ms is dropped and one at 13000 ms is shown. Dropped calls do
        // not move the timestamp, so repeated calls cannot extend the quiet period.
        if (System.currentTimeMillis() - lastLinesToastTime < 3000L) {
            return
        }
        lastLinesToastTime = System.currentTimeMillis()

        val view = LayoutInflater.from(AppContextHolder.appContext).inflate(R.layout.common_final_episode_lines_layout,null)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)!!
        TextStyleUtils.applyFutura(tvMsg)
        tvMsg.text = toastMsg

        val toast = Toast(AppContextHolder.appContext)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    fun showTipsWithHighlight(toastMsg:String,secsText:String) {
        val view = LayoutInflater.from(AppContextHolder.appContext).inflate(R.layout.common_final_episode_about_to_end_tips_layout,null)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)!!
        TextStyleUtils.applyFutura(tvMsg)

        // indexOf finds the first occurrence, so only that one is colored. secsText must occur in
        // toastMsg, since a start of -1 makes setSpan throw. For "Ends in 5s" and "5s", the span
        // covers indexes 8 to 10.
        val startIndex = toastMsg.indexOf(secsText)
        val spannableString = SpannableString(toastMsg)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge
        // of the span.
        spannableString.setSpan(
            ForegroundColorSpan(AppContextHolder.appContext.getColor(R.color.common_text_color_ec008c)),
            startIndex,
            startIndex + secsText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvMsg.text = spannableString

        val toast = Toast(AppContextHolder.appContext)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    fun showRewardToast(rewardCoin: RewardResult) {

        // The total shown adds both parts: coin 10 and vipCoin 5 show "+15", and the subscription
        // line mentions 5.
        val coin = rewardCoin.coin + rewardCoin.vipCoin
        // Inflates with the top activity rather than the application context; when no activity is
        // tracked, no toast appears.
        ActivityTracker.topActivity?.let {
            val view = LayoutInflater.from(it).inflate(R.layout.common_reward_custom_toast_layout, null)
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // The width is overridden with the full screen width in pixels, replacing
            // MATCH_PARENT.
            layoutParams.width = AppContextHolder.appContext.screenWidth
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            view.layoutParams = layoutParams

            val tvTitle = view.findViewById<TextView>(R.id.tv_title)!!
            TextStyleUtils.applyFutura(tvTitle)
            val desc = it.getString(R.string.common_reward_pop_text_desc,coin.toString())
            val spannableText = SpannableString(desc)
            val tvDesc = view.findViewById<TextView>(R.id.tv_desc)!!
            tvDesc.typeface = TextStyleUtils.getFuturaTypeface()
            tvDesc.text = spannableText

            val tvCoin = view.findViewById<TextView>(R.id.tv_coin)!!
            tvCoin.typeface = TextStyleUtils.getFuturaTypeface()
            tvCoin.text = "+$coin"
            val tvSubscriptionDesc = view.findViewById<TextView>(R.id.tv_subscription_desc)!!
            tvSubscriptionDesc.typeface = TextStyleUtils.getFuturaTypeface()
            tvSubscriptionDesc.text = it.getString(R.string.common_reward_pop_subscription_text_desc,rewardCoin.vipCoin.toString())
            // The subscription line is hidden when there is no VIP part, so a reward of coin 10
            // and vipCoin 0 shows only "+10".
            tvSubscriptionDesc.visibility = if (rewardCoin.vipCoin == 0) View.GONE else View.VISIBLE
            val toast = Toast(it)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.view = view
            toast.duration = Toast.LENGTH_SHORT
            toast.show()
        }
    }
}
