package com.melrotix.shotshort.playet.ui.layer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bytedance.playerkit.player.playback.PlaybackController
import com.draledor.player.view.ui.layer.base.AnimateLayer
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.playet.model.bean.PlayletVideoItem
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.WatchplayletDialogUnlockEpisodeBinding
import click.clickNoRepeat
import java.text.MessageFormat

class PlayletUnlockLayer(var sourcePageInfo: PageInfo?) : AnimateLayer() {
    private var binding: WatchplayletDialogUnlockEpisodeBinding? = null

    var onUnlockClick: ((chapterId: Int?) -> Unit)? = null

    var onCheckChanged: ((checked: Boolean) -> Unit)? = null

    private var videoItem: PlayletVideoItem? = null
    override fun onBindPlaybackController(controller: PlaybackController) {
        super.onBindPlaybackController(controller)
        updateVisibility()
    }

    /**
     * Shows the layer over the bound episode when it is locked and payable with coins, hides it
     * otherwise.
     */
    private fun updateVisibility() {
        Logger2.instance.logDebug("unLockLayerDetail ${videoItem?.detail}")
        Logger2.instance.logDebug("unLockLayerDetail ${videoItem?.item}")
        // When detail is null nothing happens here: the layer is neither shown nor dismissed. It
        // is shown only for an unread chapter where enablePayCoil() holds; every other case
        // dismisses it. A page whose episode needs no pay never shows it, even while the page
        // still carries the detail of another episode.
        videoItem?.detail?.let {
            if (!it.isRead && it.enablePayCoil() && videoItem?.item?.needPay != false) {
                //埋点
                val pageInfo = sourcePageInfo?.deepClone()
                // The page levels are set on the result of deepClone, not on sourcePageInfo. When
                // sourcePageInfo is null, trackPageShow receives null.
                pageInfo?.belongPage1stLevel = "Player"
                pageInfo?.belongPage2ndLevel = "Unlock Pop-up"
                pageInfo?.belongPage3rdLevel = ""
                SensorEventReporter.instance.trackPageShow(pageInfo)
                animateShow(false)
                updateUnlockUi()
            } else {
                dismiss()
            }
        }
    }

    /**
     * Unbinding always hides the layer, so it never stays up for a controller it no longer belongs
     * to.
     */
    override fun onUnbindPlaybackController(controller: PlaybackController) {
        super.onUnbindPlaybackController(controller)
        dismiss()
    }

    override fun show() {
        super.show()
    }

    override fun createView(parent: ViewGroup): View? {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.watchplaylet_dialog_unlock_episode,
                parent,
                false,
            )

        // Listeners are set once per created view. They read videoItem at click time, so a later
        // bindVideoItem needs no rebinding.
        bindClickListeners()

        return binding?.rootLayout
    }

    fun bindClickListeners() {
        binding?.btnUnlock?.clickNoRepeat {
            // Passes null when there is no detail or chapterId.
            onUnlockClick?.invoke(videoItem?.detail?.chapterId?.toInt())
        }
        binding?.checkbox?.clickNoRepeat {
            onCheckChanged?.invoke(binding?.checkbox?.isChecked?:false)
        }

        // 拦截根布局点击，不做处理
        binding?.rootLayout?.clickNoRepeat {}
    }

    fun bindVideoItem(videoItem: PlayletVideoItem) {
        this.videoItem = videoItem

        // Before createView, binding is null and this only stores the item. The UI is filled
        // later, when the controller binds; a page already playing is updated at once.
        updateUnlockUi()
        if (controller() != null) {
            updateVisibility()
        }
    }

    /**
     * This is safe to call repeatedly. Each call re-applies the title, the balances and the fonts
     * from the current detail.
     */
    fun updateUnlockUi() {
        videoItem?.detail?.let { chapterDetail ->
            TextStyleUtils.instance.apply {
                // 设置标题
                binding?.tvCoilTitle?.let { tvCoilTitle ->
                    applyAvenirNext(tvCoilTitle)
                    tvCoilTitle.text =
                        MessageFormat.format(
                            tvCoilTitle
                                .context.getString(R.string.playlet_pay_titlle_price),
                            chapterDetail.price,
                        )
                }

                // 重置 checkbox 状态（去掉默认勾选）
                binding?.checkbox?.isChecked = false
                // 显示解锁按钮及余额
                if (chapterDetail.enablePayCoil()) {
                    binding?.btnUnlock?.visibility = View.VISIBLE
                    binding?.tvCoin?.text = chapterDetail.myAmount.toString()
                    binding?.tvGift?.text = chapterDetail.myAwardAmount.toString()
                }

                binding?.apply {
                    listOf(
                        tvCoilTitle,
                        tvBalance,
                        tvCoin,
                        tvCoinName,
                        tvGift,
                        tvGiftName,
                        btnUnlock,
                        btnUnlock,
                        tvCheck,
                    ).forEach { v ->
                        applyFutura(v)
                    }
                }
            }
        }
    }

    override fun tag() = "playlet_unlock"
}
