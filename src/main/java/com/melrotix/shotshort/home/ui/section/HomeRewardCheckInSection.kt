/*
 * Shows the daily check-in card as a single item of a sectioned RecyclerView: a horizontal list of
 * day rewards, a day counter and one button whose taps go to an OnCheckInClickListener.
 * onBindItemViewHolder caches the holder and its Context, and attaches the click handlers. Every
 * other method reaches the views through that cached holder, so calls made before the first bind
 * change nothing on screen. The caller pushes state through updateCheckIn. That call stores the
 * coin and day values a later tap sends back, and sets the button's tag, which decides whether a
 * tap means "check in" or "claim the extra bonus".
 */
package com.melrotix.shotshort.home.ui.section

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.makeToast
import com.melrotix.shotshort.common.bean.DialogControlBean
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeRewardSectionCheckInLayoutBinding
import com.melrotix.shotshort.home.model.bean.SignRewardBean
import com.melrotix.shotshort.home.ui.adapter.RewardCheckInListAdapter
import com.draledor.base.util.NetworkUtil
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import click.clickNoRepeat

class HomeRewardCheckInSection constructor(private val pageInfo: PageInfo) : Section(
    SectionParameters.builder().itemResourceId(R.layout.home_reward_section_check_in_layout)
        .build()
) {
    /**
     * Set only in onBindItemViewHolder, and every view update below goes through it with safe
     * calls.
     */
    private var viewHolder: HomeRecommendViewHolder? = null
    private var listener: OnCheckInClickListener? = null
    private var context: Context? = null
    var rewardList = emptyList<SignRewardBean>()
    /**
     * Stored by updateCheckIn and passed unchanged to onCheckIn when the button is tapped, along
     * with dayText.
     */
    private var rewardCoins = ""
    /**
     * Built by updateCheckIn, e.g. checkedInDay "3" becomes "Day 3".
     */
    private var dayText = ""

    /**
     * 显示已签到状态
     */
    private fun showCheckedInState(checkInDayCount: String) {
        viewHolder?.dataBinding?.llSignTask?.background =
            AppCompatResources.getDrawable(
                AppContextHolder.appContext,
                R.mipmap.home_reward_layout_bg_checked_in
            )
        viewHolder?.dataBinding?.tvCheckedIn?.text = checkInDayCount
        viewHolder?.dataBinding?.tvCheckedIn?.visibility = View.GONE
        // Clearing the tag drops any EXTRAS_TAG left by an earlier update.
        viewHolder?.dataBinding?.tvCheckedIn?.tag = ""
    }

    /**
     * 显示签到按钮
     */
    private fun showCheckInButton(checkIdText: String, tagValue: String) {
        viewHolder?.dataBinding?.llSignTask?.background =
            AppCompatResources.getDrawable(
                AppContextHolder.appContext,
                R.mipmap.home_reward_layout_bg_check_in
            )
        // Re-enables the button, undoing the disable done by the click handler before it called
        // the listener.
        viewHolder?.dataBinding?.tvCheckedIn?.isEnabled = true
        viewHolder?.dataBinding?.tvCheckedIn?.isClickable = true
        viewHolder?.dataBinding?.tvCheckedIn?.text = checkIdText
        viewHolder?.dataBinding?.tvCheckedIn?.visibility = View.VISIBLE
        // The tag picks the listener call on the next tap: EXTRAS_TAG leads to onAlreadyCheckedIn,
        // and an empty tag leads to onCheckIn.
        viewHolder?.dataBinding?.tvCheckedIn?.tag = tagValue
    }

    /**
     * The whole check-in card is one content item.
     */
    override fun getContentItemsTotal(): Int = 1

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        return HomeRecommendViewHolder(view!!, pageInfo)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // A holder of another type leaves viewHolder null, and every later update then does
        // nothing.
        viewHolder = holder as? HomeRecommendViewHolder
        // Kept for string lookups in updateCheckIn and for inflating the explain popup.
        context = viewHolder?.itemView?.context
        viewHolder?.dataBinding?.apply {
            tvBonusName.typeface = TextStyleUtils.instance.futuraTypeface
            tvBonus.typeface = TextStyleUtils.instance.futuraTypeface
            tvCheckedInDay.typeface = TextStyleUtils.instance.futuraTypeface
            tvCheckedIn.typeface = TextStyleUtils.instance.futuraTypeface

            tvCheckedIn.clickNoRepeat {
                // When offline, the button is not disabled, so the user can tap again after
                // reconnecting.
                if (!NetworkUtil.isNetworkAvailable()) {
                    val errorTips = context?.getString(R.string.network_error) ?: ""
                    makeToast(AppContextHolder.appContext, errorTips, Toast.LENGTH_SHORT).show()
                    return@clickNoRepeat
                }
                // The button stays disabled until updateCheckIn redraws it or the caller calls
                // setCheckInEnabled(true).
                tvCheckedIn.isEnabled = false
                tvCheckedIn.isClickable = false
                //检查是否已签到
                val tag = tvCheckedIn.tag
                // A null or empty tag falls through to a normal check-in.
                if (tag != null && TextUtils.equals(tag.toString(), EXTRAS_TAG)) {
                    listener?.onAlreadyCheckedIn()
                } else {
                    listener?.onCheckIn(rewardCoins, dayText)
                }
            }
            ivTips.clickNoRepeat {
                showExplainPopup(ivTips, llSignTask)
            }
        }
    }

    /**
     * 显示签到提示
     */
    private fun showExplainPopup(anchor: View, parentView: ViewGroup) {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.home_reward_sign_explain_pop_layout, parentView, false)

        // The popup is created with its focusable flag set to true.
        val window =
            PopupWindow(
                view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true
            )

        // This is half of a 288dp popup width, e.g. 432px at density 3. An anchor with left 300
        // and width 60 has its centre at 330.
        val arrowTranslationThreshold = AppContextHolder.appContext.dpToPx(288) / 2
        val screenPopShowThreshold = anchor.left + anchor.width / 2
        if (arrowTranslationThreshold > screenPopShowThreshold) {
            // With those numbers, 330 - 432 = -102, so the arrow moves 102px left.
            val space = (screenPopShowThreshold - arrowTranslationThreshold).toFloat()
            val arrowIv = view.findViewById<ImageView>(R.id.iv_arrow)
            arrowIv?.translationX = space
        }


        // The x offset is -(432 + 30) = -462px in the example, and the y offset lifts the popup
        // 6dp.
        window.showAsDropDown(
            anchor,
            -(arrowTranslationThreshold + (anchor.width / 2)),
            -AppContextHolder.appContext.dpToPx(6)
        )
    }

    class HomeRecommendViewHolder(itemView: View, pageInfo: PageInfo) :
        BaseDataBindingHolder<HomeRewardSectionCheckInLayoutBinding>(itemView) {
        /**
         * Created once per holder. updateCheckIn replaces its rows through setList.
         */
        var adapter: RewardCheckInListAdapter? = null

        init {
            dataBinding?.apply {
                val context = ry.context
                adapter = RewardCheckInListAdapter()
                val linearLayoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                ry.layoutManager = linearLayoutManager
                ry.adapter = adapter
            }

        }
    }

    fun setCheckInDayCount(checkInCount: Int) {
        // Writes into tvBonus, not the day label set by updateCheckIn.
        viewHolder?.dataBinding?.tvBonus?.text = checkInCount.toString()
    }

    /**
     * 设置签到控件是否可用
     */
    fun setCheckInEnabled(enabled: Boolean) {
        // Lets the caller re-enable the button after the click handler disabled it, for example
        // when a check-in request ends without a new updateCheckIn.
        viewHolder?.dataBinding?.tvCheckedIn?.isEnabled = enabled
        viewHolder?.dataBinding?.tvCheckedIn?.isClickable = enabled
    }

    fun updateCheckIn(
        newData: List<SignRewardBean>,
        signed: Boolean,
        rewardCoins: String,
        checkedInDay: String,
        dialogControlBean: DialogControlBean?
    ) {
        viewHolder?.adapter?.setList(newData)
        this.rewardCoins = rewardCoins
        this.dayText = "Day " + checkedInDay
        viewHolder?.dataBinding?.tvCheckedInDay?.text =
            context?.getString(R.string.home_sign_check_in_day_desc_text, checkedInDay)
        // When already signed, the button is hidden. If dialogControlBean asks for a pop, the
        // button is shown again with the extra-bonus text and EXTRAS_TAG. A missing task or coin
        // shows 0.
        if (signed) {
            val tips = context?.getString(R.string.home_reward_sign_btn_check_in_completed) ?: ""
            showCheckedInState(tips)
            if (dialogControlBean != null && dialogControlBean.isNeedPop) {
                val coinNumber = dialogControlBean.task?.coin ?: 0
                val bonusText =
                    context?.getString(R.string.home_get_extra_bonus, coinNumber) ?: ""
                showCheckInButton(bonusText, EXTRAS_TAG)
            }
        } else {
            val checkInText = context?.getString(R.string.home_reward_sign_btn_check_in) ?: ""
            // When not signed, the button shows the check-in text with an empty tag, so a tap
            // calls onCheckIn.
            showCheckInButton(checkInText, "")
        }
    }

    fun setListener(onCheckInClickListener: OnCheckInClickListener) {
        this.listener = onCheckInClickListener
    }

    interface OnCheckInClickListener {
        fun onCheckIn(rewardCoins: String, checkedInDay: String)
        fun onAlreadyCheckedIn()
    }

    companion object {
        //拿了签到任务的奖励
        private const val EXTRAS_TAG = "getExtras"
    }
}
