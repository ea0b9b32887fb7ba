/*
 * Shows a full-screen prompt to unlock an episode with coins. It displays the price and, when coin
 * payment is enabled, the user's coin and gift balances. initView fills the views from the
 * videoDetail argument, and initData wires the unlock button and the checkbox to two optional
 * callbacks. The host supplies those callbacks through the setters, and since they live only in
 * fields, a re-created dialog has none until they are set again.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import com.draledor.base.ext.android.content.screenHeight
import com.draledor.base.ext.android.content.screenWidth
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playet.model.bean.EpisodeItemBean
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.WatchplayletDialogUnlockEpisodeBinding
import click.clickNoRepeat
import dagger.hilt.android.AndroidEntryPoint
import java.text.MessageFormat

@AndroidEntryPoint
class UnlockEpisodeDialog :
    Hilt_UnlockEpisodeDialog<WatchplayletDialogUnlockEpisodeBinding>() {

    companion object {
        /**
         * The argument keys must match the ones read back in initView.
         */
        fun newInstance(chargeItem: EpisodeItemBean?, videoDetail: EpisodeDetailBean?): UnlockEpisodeDialog {
            val dialog = UnlockEpisodeDialog()
            val args = Bundle()
            args.putParcelable("chargeItem", chargeItem)
            args.putParcelable("videoDetail", videoDetail)
            dialog.arguments = args
            return dialog
        }
    }


    private var videoDetail: EpisodeDetailBean? = null
    /**
     * Receives the chapter id as an Int, or null when there is no detail or no chapterId.
     */
    private var unlockCallback: ((Int?) -> Unit)? = null
    private var checkChangeCallback: ((Boolean?) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.watchplaylet_dialog_unlock_episode
    }

    override fun initView() {
        super.initView()
        arguments?.let {
            videoDetail = it.getParcelable("videoDetail")
        }
        videoDetail?.apply {
            // 设置标题文本
            binding.tvCoilTitle.text =
                MessageFormat.format(getString(R.string.playlet_pay_titlle_price), price)
            binding.checkbox.isChecked = false

            // Unless enablePayCoil() is true, the unlock button keeps its layout visibility and
            // the balance texts stay unset.
            if (enablePayCoil()) {
                binding.btnUnlock.visibility = View.VISIBLE
                binding.tvCoin.text = myAmount.toString()
                binding.tvGift.text = myAwardAmount.toString()
            }
        }
    }

    override fun initData() {
        super.initData()

        binding.btnUnlock.clickNoRepeat {
            unlockCallback?.invoke(videoDetail?.let { v ->
                if (v != null) {
                    val chapterId = v.chapterId
                    if (chapterId != null) {
                        return@let chapterId.toInt()
                    }
                }
                return@let null
            })
            dismiss()
        }

        binding.checkbox.clickNoRepeat {
            // A checkbox toggles itself before its click listeners run, so isChecked here is
            // already the new state.
            checkChangeCallback?.invoke(binding.checkbox.isChecked)
        }
    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        window.let {
            val layoutParams = it.attributes
            // Sizes the window to the activity's full screen width and height after the base
            // configuration has been applied.
            layoutParams.width = requireActivity().screenWidth
            layoutParams.height = requireActivity().screenHeight
            it.attributes = layoutParams
        }
    }

    fun setCheckChangeCallback(checkChangeCallback: ((Boolean?) -> Unit)?) {
        this.checkChangeCallback = checkChangeCallback
    }

    fun setUnlockCallback(unlockCallback: ((Int?) -> Unit)?) {
        // Must be called before the user taps unlock; if it is never set, tapping unlock only
        // closes the dialog.
        this.unlockCallback = unlockCallback
    }

}
