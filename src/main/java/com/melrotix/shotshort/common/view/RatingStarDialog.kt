/*
 * Shows a star rating prompt with submit and cancel buttons, created through newInstance, which
 * stores a PageInfo in the arguments. initView reads that PageInfo back and raises the shared
 * popup flag, which onDestroyView clears again. initData wires the rating bar and the buttons. On
 * submit, the chosen whole star count goes to the callback set with setRatingCallback, the dialog
 * dismisses, and a button click event built from the PageInfo is reported.
 */
package com.melrotix.shotshort.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.RatingBar
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.applyPadding
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.screenWidth
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.ChargeDialogManager
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.util.UiLabels
import com.branono.shotshort.common.R
import com.branono.shotshort.common.databinding.DialogRateStarsBinding
import dagger.hilt.android.AndroidEntryPoint
import click.clickNoRepeat

@AndroidEntryPoint
class RatingStarDialog : Hilt_RatingStarDialog<DialogRateStarsBinding>() {

    /**
     * Set by setRatingCallback and called once per submit click with the whole star count; if it
     * is null, submit still dismisses and reports.
     */
    private var ratingCallback: ((Int) -> Unit)? = null
    private var pageInfo = PageInfo()

    override fun getLayoutId() = R.layout.dialog_rate_stars

    override fun onAttach(context: Context) {
        TextStyleUtils.instance.setAppLanguage(context)
        super.onAttach(context)
    }

    override fun initData() {
        super.initData()
        // Ratings below 1 are pushed back to 1 and ratings above 5 are held at 5, but the label
        // update below uses the rating as received.
        binding.ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            if (rating.toInt() <= 0){
                binding.ratingBar.rating = 1f
            }
            if (rating.toInt() > 5){
                binding.ratingBar.rating = 5f
            }
            updateSubmitLabel(rating.toInt())
        }

        binding.btnSubmit.typeface = TextStyleUtils.instance.getFuturaTypeface()
        binding.btnSubmit.clickNoRepeat {
            ratingCallback?.invoke(binding.ratingBar.rating.toInt())
            dismiss()
            reportRating(binding.ratingBar.rating.toInt())
        }

        binding.btnCancel.typeface = TextStyleUtils.instance.getFuturaTypeface()
        binding.btnCancel.clickNoRepeat {
            dismiss()
        }
    }

    override fun initView() {
        super.initView()
        // Paired with setPopupFlag(false) in onDestroyView, so the flag stays raised for as long
        // as this dialog's view exists.
        ChargeDialogManager.instance.setPopupFlag(true)
        pageInfo = arguments?.getParcelable("pageInfo") ?: PageInfo()

        binding.root.applyPadding(AppContextHolder.appContext.dpToPx(24))
        updateSubmitLabel(binding.ratingBar.rating.toInt())
        TextStyleUtils.instance.applyFuturaBold(binding.tvRateTip)
        binding.rateTipHint.typeface = TextStyleUtils.instance.getFuturaTypeface()
    }

    /**
     * For example, 4 stars shows submit_rating_hint filled with 4, while 3 stars or fewer shows
     * the plain submit text.
     */
    private fun updateSubmitLabel(rating: Int) {
        if (rating > 3) {
            binding.btnSubmit.text = getString(R.string.submit_rating_hint, rating)
        } else {
            binding.btnSubmit.text = getString(R.string.submit)
        }
    }

    /**
     * The report uses a deep clone, so the stored pageInfo is not changed; for example, 4 stars
     * sends "4星" and "Set 4 Stars", and 2 stars sends "2星" with UiLabels.send.
     */
    private fun reportRating(rating: Int) {
        val pageInfo = pageInfo.deepClone()
        pageInfo.button1stLevel = this.pageInfo.belongPage1stLevel
        pageInfo.button2ndLevel = UiLabels.ratingPopup
        pageInfo.button3rdLevel = "${rating}星"
        pageInfo.button4thLevel = if (rating > 3) "Set $rating Stars" else UiLabels.send
        SensorEventReporter.instance.trackButtonClick(pageInfo)
    }

    override fun configureWindow(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        // The width leaves a 38 dp margin on each side; for example, a 1080 px screen where
        // dpToPx(38) returns 114 gives a 852 px wide window.
        layoutParams.width = AppContextHolder.appContext.screenWidth - AppContextHolder.appContext.dpToPx(38) * 2
        window.attributes = layoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ChargeDialogManager.instance.setPopupFlag(false)
    }

    fun setRatingCallback(callback: (Int) -> Unit) {
        ratingCallback = callback
    }

    companion object {
        fun newInstance(pageInfo: PageInfo?): RatingStarDialog {
            return RatingStarDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("pageInfo", pageInfo)
                }
            }
        }
    }
}
