/*
 * Shows a club-joining page with a gradient title, three benefit rows and a join button. Text
 * comes from joinClubBean when present and from string resources otherwise. Tapping the button
 * reports the bean's url and asks the view model to join using the task id and a formatted date.
 * The callbacks only record the outcome in fields: success stores the coin reward, codes 666 and
 * 667 open a limit dialog, and other failures store an error message. onResume reads those fields
 * to show a two-second reward or error toast, and page-enter, page-view and click events are
 * tracked against currentPageInfo.
 */
package com.melrotix.shotshort.home.ui.activity

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ext.CoinTextHelper
import click.clickNoRepeat

import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.statusBarHeight
import com.draledor.base.network.error.ServerException
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.ButtonLevelHelper
import com.melrotix.shotshort.common.util.DateFormatHelper
import com.melrotix.shotshort.common.util.EventTracker
import com.melrotix.shotshort.common.util.PageLevelHelper
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.AppLogger
import com.melrotix.shotshort.common.view.TaskCenterLimitTipsDialog
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeActivityJoinClubItemLayoutBinding
import com.melrotix.shotshort.home.databinding.HomeActivityJoinClubLayoutBinding
import com.melrotix.shotshort.home.model.bean.JoinClubBean
import com.melrotix.shotshort.home.model.bean.RewardCoin
import com.melrotix.shotshort.home.util.ClickReporter
import com.melrotix.shotshort.home.viewmodel.HomeViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlin.jvm.JvmField

@AndroidEntryPoint
class JoinClubActivity : Hilt_JoinClubActivity<HomeActivityJoinClubLayoutBinding, HomeViewModel>() {

    /**
     * Page the user came from, read only by the page-enter tracking in setupViews; it may stay
     * null.
     */
    @JvmField
    var sourcePageInfo: PageInfo? = null

    /**
     * When null, every text falls back to a string resource, and a button tap only records the
     * click without any join request.
     */
    @JvmField
    var joinClubBean: JoinClubBean? = null

    /**
     * Carries the first-level page tag for this page; click tracking deep-clones it so button
     * levels are never written into this instance.
     */
    private var currentPageInfo: PageInfo =
        PageInfo().also {
            it.belongPage1stLevel = PageLevelHelper.joinClubPage()
        }

    private var rewardCoin: RewardCoin? = null
    /**
     * Set only by the success callback and cleared at the end of every onResume, so a reward toast
     * appears on a single resume.
     */
    private var rewardReady: Boolean = false
    /**
     * The error toast needs both this flag and a non-empty errorMessage; an error whose cause has
     * no message shows nothing.
     */
    private var showError: Boolean = false
    private var errorMessage: String = ""

    override fun layoutId() = R.layout.home_activity_join_club_layout

    override fun shouldTrackPage(): Boolean = true

    override fun needsStatusBarPadding(): Boolean = false

    override fun setupItemViews() {
        super.setupItemViews()

        // Each benefit row uses the bean's text where non-null and falls back to its own title and
        // subtitle resources otherwise.
        bindJoinItem(
            binding.clFreeLayout,
            joinClubBean?.freeDramas ?: getString(R.string.home_text_join_club_free_title_text),
            joinClubBean?.freeDramasCommon ?: getString(R.string.home_text_join_club_free_subtitle_text),
            R.mipmap.home_ic_join_club_icon_free
        )

        bindJoinItem(
            binding.clExcitingLayout,
            joinClubBean?.excitingActivities ?: getString(R.string.home_text_join_club_exciting_title_text),
            joinClubBean?.excitingActivitiesCommon ?: getString(R.string.home_text_join_club_exciting_subtitle_text),
            R.mipmap.home_ic_join_club_icon_exciting
        )

        bindJoinItem(
            binding.clBenefitsLayout,
            joinClubBean?.topUpBenefits ?: getString(R.string.home_text_join_club_benefits_title_text),
            joinClubBean?.topUpBenefitsCommon ?: getString(R.string.home_text_join_club_benefits_subtitle_text),
            R.mipmap.home_ic_join_club_icon_benefits
        )
    }

    override fun initClickListeners() {
        super.initClickListeners()

        binding.ivBack.clickNoRepeat {
            finish()
        }

        // Taps within 2000 ms of the previous one are ignored, which limits repeated join
        // requests.
        binding.clBtnLayout.clickNoRepeat(2000L) {
            joinClubBean?.let { bean ->
                ClickReporter.reporter().reportUrl(bean.url)
                viewModel
                    .requestJoinClub(
                        bean.taskId.toString(),
                        DateFormatHelper.formatter().format("yyyy-MM-dd"),
                        { coin ->
                            rewardReady = true
                            rewardCoin = coin
                        },
                        { throwable ->
                            when ((throwable.cause as? ServerException)?.code) {
                                // The limit codes only open a dialog and leave the reward and
                                // error fields unchanged.
                                666 -> {
                                    showLimitTipsDialog(isVip = false)
                                }
                                667 -> {
                                    showLimitTipsDialog(isVip = true)
                                }
                                else -> {
                                    // Clears any earlier reward so onResume takes the error path
                                    // instead.
                                    rewardReady = false
                                    rewardCoin = null
                                    showError = true
                                    errorMessage = throwable.cause?.message.orEmpty()
                                }
                            }
                        }
                    )
            }
            // Click tracking runs even when joinClubBean is null.
            EventTracker.trackClick(currentPageInfo.deepClone().apply {
                button1stLevel = ButtonLevelHelper.getFirstLevel()
                button4thLevel = ButtonLevelHelper.getFourthLevel()
            })
        }
    }

    override fun setupViews() {
        super.setupViews()

        AppLogger.logDebug("trackPageInfo", "来源页面:$sourcePageInfo  \n 当前页面:$currentPageInfo")
        EventTracker.trackPageEnter(sourcePageInfo, currentPageInfo)
        EventTracker.trackPageView(currentPageInfo)

        immersionBar.Z2(binding.statusBarView).c1()

        binding.tvBtnText.typeface = TextStyleUtils.futuraTypeface
        // The content is pushed below the status bar plus 58 dp; for example, a 72 px status bar
        // at density 3 gives 72 + 36 + 138 = 246 px.
        val topMarginValue = statusBarHeight + dpToPx(12) + dpToPx(46)
        val constraintLayout = (binding.contentLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = topMarginValue
        }
        binding.contentLayout.layoutParams = constraintLayout
        TextStyleUtils.applyFuturaBold(binding.tvTitle)
        setGradientTitle(
            binding.tvTitle,
            joinClubBean?.shotShortClub ?: getString(R.string.home_text_join_club_title_text)
        )
        binding.tvSubtitle.typeface = TextStyleUtils.futuraTypeface
        binding.tvSubtitle.text = joinClubBean?.shotShortClubCommon
            ?: getString(R.string.home_text_join_club_subtitle_text)
        binding.tvJoinClubTitle.typeface = TextStyleUtils.futuraTypeface
        binding.tvJoinClubTitle.text = joinClubBean?.copyrighting
        TextStyleUtils.applyFutura(binding.tvJoinClubSubtitle)
        // With no coin text the subtitle is hidden and the title may wrap onto a second line in
        // its place.
        if (joinClubBean?.coin.isNullOrEmpty()) {
            binding.tvJoinClubSubtitle.visibility = View.GONE
            binding.tvJoinClubTitle.maxLines = 2
        }else{
            binding.tvJoinClubSubtitle.text = joinClubBean?.coin
        }

        TextStyleUtils.applyFuturaBold(binding.tvMiddleTitle)
        binding.tvMiddleTitle.text = joinClubBean?.shotShortClubBenefits
            ?: getString(R.string.home_text_join_club_middle_title_text)

        binding.clFreeLayout.rightIcon.setImageResource(R.mipmap.home_ic_join_club_icon_free)
        binding.clExcitingLayout.rightIcon.setImageResource(R.mipmap.home_ic_join_club_icon_exciting)
        binding.clBenefitsLayout.rightIcon.setImageResource(R.mipmap.home_ic_join_club_icon_benefits)
    }

    private fun bindJoinItem(
        itemBinding: HomeActivityJoinClubItemLayoutBinding,
        title: String,
        subtitle: String,
        iconRes: Int
    ) {
        TextStyleUtils.applyFuturaBold(itemBinding.tvTitle)
        itemBinding.tvTitle.text = title
        itemBinding.subtitle.typeface = TextStyleUtils.futuraTypeface
        itemBinding.subtitle.text = subtitle
        itemBinding.rightIcon.setImageResource(iconRes)
    }

    override fun onResume() {
        super.onResume()
        // The reward toast needs both a stored coin and rewardReady; otherwise the error branch
        // runs and clears its state after showing once.
        rewardCoin?.takeIf { rewardReady }?.let {
            showRewardToast(it.coin)
        } ?: run {
            if (showError && errorMessage.isNotEmpty()) {
                showErrorToast(errorMessage)
                showError = false
                errorMessage = ""
            }
        }
        // rewardCoin is kept after success, but this reset stops the same reward from showing
        // again on later resumes.
        rewardReady = false
    }

    /**
     * Sets the text before measuring, because the gradient's width comes from the measured text.
     */
    private fun setGradientTitle(label: TextView, text: String) {
        label.text = text
        // The gradient runs diagonally from (0, 0) to (text width, text size); with CLAMP, pixels
        // beyond that end keep the edge colours.
        val textWidth = label.paint.measureText(text)
        // The gradient is always applied to the page title view
        binding.tvTitle.paint.shader = LinearGradient(
            0f,
            0f,
            textWidth,
            label.textSize,
            intArrayOf(
                getColor(R.color.common_txt_color_5595ff),
                getColor(R.color.common_txt_color_ef0b69)
            ),
            null,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Passes currentPageInfo along with the VIP flag, and shows the dialog under the fixed tag
     * TaskLimitDialog.
     */
    private fun showLimitTipsDialog(isVip: Boolean) {
        TaskCenterLimitTipsDialog.newInstance(currentPageInfo, isVip).showDialog(
            supportFragmentManager,
            "TaskLimitDialog"
        )
    }

    /**
     * The coin value appears in the message and is highlighted with its own colour and a size from
     * CoinTextHelper; for example, coin 50 highlights "50" inside the formatted string.
     */
    private fun showRewardToast(coin: Int) {
        binding.toastLayout.root.visibility = View.VISIBLE
        binding.toastLayout.tvSubtitle.text = TextStyleUtils.highlightText(
            getString(
                R.string.home_text_join_club_you_have_earn_text,
                coin.toString()
            ),
            coin.toString(),
            getColor(R.color.common_txt_color_dcbd39),
            CoinTextHelper.coinTextSize(this, coin)
        )
        TextStyleUtils.applyFuturaBold(binding.toastLayout.tvTitle)
        TextStyleUtils.applyFutura(binding.toastLayout.tvSubtitle)
        // Hides the reward toast 2000 ms after it is shown; a second call before then posts
        // another hide.
        binding.toastLayout.root.postDelayed({
            binding.toastLayout.root.visibility = View.GONE
        }, 2000)
    }

    /**
     * Shows the error text in its own toast layout and hides it after 2000 ms, mirroring the
     * reward toast.
     */
    private fun showErrorToast(message: String) {
        binding.errorToastLayout.root.visibility = View.VISIBLE
        binding.errorToastLayout.tvTitle.text = message
        TextStyleUtils.applyFutura(binding.errorToastLayout.tvTitle)
        binding.errorToastLayout.root.postDelayed({
            binding.errorToastLayout.root.visibility = View.GONE
        }, 2000)
    }
}
