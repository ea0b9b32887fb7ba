/*
 * Shows a centered dialog that previews a discovered item's video and offers a button to reserve
 * it. initView reads the DiscoverItemData argument, fills in the title, cover and button state,
 * and reports a page show. It then creates a PlaybackController and, after a delay, attaches the
 * player and binds a MediaSource built from the item's video URL. Tapping the remind button
 * subscribes through HomeViewModel, or, if notifications are off, opens a notification prompt and
 * leaves onResume to finish the subscription. Results arrive through discoverItemLiveData, and
 * LiveEventBus posts announce when the dialog shows, when it is dismissed and when a status
 * changes.
 */
package com.melrotix.shotshort.home.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.content.DialogInterface
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.VideoLayerHost
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.player.source.Track
import com.bytedance.playerkit.utils.event.Event
import com.draledor.base.ext.android.setRoundedCorners
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.common.util.MenuLabels
import com.melrotix.shotshort.common.util.PermissionUtil
import com.melrotix.shotshort.common.util.SensorEventReporter
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.common.view.DailySignOpenNotificationDialogFragment
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeDialogRemindPlayLayoutBinding
import com.melrotix.shotshort.home.model.bean.DiscoverItemData
import com.melrotix.shotshort.home.viewmodel.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import app.config.AppConfig
import click.clickNoRepeat
import com.jeremyliao.liveeventbus.LiveEventBus

@AndroidEntryPoint
class RemindReservePlayDialog :
    Hilt_RemindReservePlayDialog<HomeDialogRemindPlayLayoutBinding, HomeViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.home_dialog_remind_play_layout
    }

    /**
     * init sets the first two page levels; initView adds the book name as the third, and the
     * subscription observer adds a fourth before reporting again.
     */
    private lateinit var pageInfo:PageInfo

    init {
        pageInfo = PageInfo()
        pageInfo.belongPage1stLevel = MenuLabels.homeLabel
        pageInfo.belongPage2ndLevel = "New Pop-up Video"
    }

    companion object {
        /**
         * Stores the item under the key "discoverItemData", which is the same key initView reads
         * back, so the two must stay equal.
         */
        fun newInstance(discoverItemData: DiscoverItemData): RemindReservePlayDialog {
            val dialog = RemindReservePlayDialog()
            val args = Bundle()
            args.putParcelable("discoverItemData", discoverItemData)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Filled in initView; it stays null when there are no arguments or the value is another type,
     * and the safe calls below then skip the item's text and subscription.
     */
    private var discoverItem: DiscoverItemData? = null

    /**
     * Set when remind is tapped with notifications disabled; onResume checks it and always clears
     * it, so the subscription is retried only on the first resume after the prompt.
     */
    private var pendingNotificationCheck = false
    private var notificationDialog: DailySignOpenNotificationDialogFragment? = null


    private var playbackController: PlaybackController? = null

    /**
     * Must run before setupVideoView binds this controller to the video view; initView keeps that
     * order by calling it before the delayed attach.
     */
    private fun initPlayback() {
        playbackController = PlaybackController()
        playbackController?.addPlaybackListener {
            onPlaybackEvent(it)
        }
    }

    private fun onPlaybackEvent(event: Event) {
        Logger2.log("playVideoCode ${event.code()}  ")
        // Codes not matched below are only logged.
        when (event.code()) {
            -499981 -> {
                discoverItem?.apply {
                    // Builds a fresh source for the current item and binds it to the same video
                    // view; playback starts only if the dialog is resumed.
                    bindAndPlay(discoverItem!!,binding.videoView)
                }
            }

            3004 -> {
                // Swaps the static cover for the video view only when this event arrives, so the
                // cover stays visible until then.
                binding.ivCover.visibility = View.GONE
                binding.videoView.visibility = View.VISIBLE
            }

            2008 -> {
                binding.videoView.startPlayback()
            }

            2009 -> {
                Logger2.log("playVideo error  ")
            }
        }
    }

    override fun initView() {
        super.initView()
        LiveEventBus.get("show_remind_dialog", String::class.java).post("show_remind_dialog")
        if (arguments != null) {
            // From API 33 it uses the typed getParcelable overload; older versions use the untyped
            // call with a safe cast, so a value of the wrong type becomes null rather than
            // throwing.
            discoverItem =
                if (Build.VERSION.SDK_INT >= 33)
                    arguments?.getParcelable(
                        "discoverItemData", DiscoverItemData::class.java
                    )
                else arguments?.getParcelable<Parcelable>("discoverItemData") as? DiscoverItemData
            binding.tvBookName.text = discoverItem?.bookName
            TextStyleUtils.instance.applyFutura(binding.tvBookName)
            ImageLoader.loadWithRadius(binding.ivCover, discoverItem?.coverUrl, 24)
            // The elvis operator keeps the third level non-null, using an empty string when the
            // item or its name is missing.
            pageInfo.belongPage3rdLevel = discoverItem?.bookName?:""
            SensorEventReporter.trackPageShow(pageInfo)
            //设置按钮颜色。
            TextStyleUtils.instance.applyFutura(binding.ivRemind)
            // A subscribed item gets the reserved label and a disabled button so it cannot be
            // reserved twice; otherwise the button is enabled with the remind-me label and white
            // text.
            if (discoverItem?.isSubscribe == true) {
                binding.ivRemind.text = binding.ivRemind.context.getString(R.string.home_reserved)
                binding.ivRemind.isEnabled = false
                binding.ivRemind.setBackgroundResource(R.mipmap.home_bg_remind_btn_enable)
                binding.ivRemind.setTextColor(Color.parseColor("#66FFFFFF"))
            } else {
                binding.ivRemind.setBackgroundResource(R.mipmap.home_bg_remind_btn_enable)
                binding.ivRemind.setTextColor(Color.WHITE)
                binding.ivRemind.isEnabled = true
                binding.ivRemind.text = binding.ivRemind.context.getString(R.string.home_remind_me)
            }
        }
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        initPlayback()
        attachPlayerDelayed()
        binding.ivRemind.clickNoRepeat {
            //开始上报事件
            val newPageInfo = pageInfo.deepClone()
            newPageInfo.button1stLevel = "Home"
            newPageInfo.button2ndLevel = "New Pop-up Video"
            newPageInfo.button3rdLevel = discoverItem?.bookName ?: ""
            newPageInfo.button4thLevel = "Remind me"
            SensorEventReporter.trackButtonClick(newPageInfo)
            // With notifications off, the subscription is put off: the prompt is shown and
            // onResume subscribes once the user returns with notifications enabled.
            if (!PermissionUtil.isNotificationsEnabled()) {
                pendingNotificationCheck = true
                notificationDialog =
                    DailySignOpenNotificationDialogFragment.newInstance(pageInfo = PageInfo().apply {
                        this.belongPage1stLevel = MenuLabels.homeLabel
                    })
                notificationDialog?.show(
                    requireActivity().supportFragmentManager, "NotificationDialog"
                )
            } else {
                discoverItem?.let {
                    viewModel?.subscribeItem(it)
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun attachPlayerDelayed() {
        // Runs setupVideoView 500 ms later on the video view's message queue rather than during
        // initView.
        binding.videoView.postDelayed({
            setupVideoView()
        }, 500L)
    }

    private fun setupVideoView() {
        val layerHost = VideoLayerHost(binding.root.context)
        layerHost.attachToVideoView(
            binding.videoView
        )
        binding.videoView.setEnabled(false)
        binding.videoView.setClickable(false)
        binding.videoView.setDisplayMode(4)
        binding.videoView.selectDisplayView(0)
        binding.videoView.setPlayScene(1)
        binding.videoView.setRoundedCorners(
            BaseApplication.getInstanceHolder().dpToPx(24)
        )

        // Binding connects this controller to the view, which the pause, resume and stop calls in
        // the lifecycle methods rely on.
        playbackController?.bind(
            binding.videoView
        )
        binding.videoView.stopPlayback()
        // Each source gets a random UUID as its id, so every bind creates a new source even for
        // the same item.
        val dataSource =
            MediaSource(
                UUID.randomUUID().toString(),
                0
            )
        dataSource.setCoverUrl(discoverItem?.coverUrl)
        val track = Track()
        track.trackType = 1
        Logger2.log("播放链接 ${discoverItem}")
        track.setUrl(discoverItem?.actualVideoUrl())
        dataSource.tracks = listOf(track)
        binding.videoView.bindDataSource(dataSource)
        // Starts only while resumed; if not, playbackController.startPlayback in onResume starts
        // it later.
        if (isResumed) {
            binding.videoView.startPlayback()
        }
    }

    private fun bindAndPlay(data: DiscoverItemData, view: VideoView) {
        // Clears the shared AppConfig flag before the item is bound again.
        AppConfig.isWarmingDialogEnabled = false
        val dataSource =
            MediaSource(
                UUID.randomUUID().toString(),
                0
            )
        dataSource.setCoverUrl(data.coverUrl)
        val track = Track()
        track.trackType = 1
        track.setUrl(data.actualVideoUrl())
        dataSource.tracks = listOf(track)
        view.bindDataSource(dataSource)
        if (isResumed) {
            view.startPlayback()
        }
    }

    override fun initListener() {
        super.initListener()
        // Each emission, expected after subscribeItem, marks the local item subscribed and
        // switches the button to the reserved text, background and color used in initView.
        viewModel?.discoverItemLiveData?.observe(this){
            discoverItem?.isSubscribe = true
            binding.ivRemind.text =
                binding.ivRemind.context.getString(R.string.home_reserved)
            binding.ivRemind.setBackgroundResource(
                R.mipmap.home_bg_remind_btn_enable
            )
            binding.ivRemind.setTextColor(Color.parseColor("#66FFFFFF"))
            // Reports the page again with a fourth level, then passes the emitted item on
            // "update_remind_status" for other listeners.
            pageInfo.belongPage4thLevel = "Successfully reserved!"
            SensorEventReporter.trackPageShow(pageInfo)
            LiveEventBus.get("update_remind_status", DiscoverItemData::class.java).post(it)
        }
    }

    /**
     * Centers the window, makes its background transparent so only the layout draws, and sets full
     * width with height wrapping the content.
     */
    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pairs with the "show_remind_dialog" post at the start of initView, so listeners can tell
        // when the dialog leaves the screen.
        LiveEventBus.get("dismiss_remind_dialog",String::class.java).post("dismiss_remind_dialog")
    }

    override fun onPause() {
        super.onPause()
        playbackController?.pausePlayback()
    }

    override fun onDestroyView() {
        // Stops and unbinds the controller before super.onDestroyView, while the bound video view
        // still exists.
        playbackController?.stopPlayback()
        playbackController?.unbind()
        super.onDestroyView()
    }
    override fun onResume() {
        super.onResume()
        // Acts only if remind was tapped with notifications off: if they are now on, it closes the
        // prompt if it is still showing and subscribes; otherwise nothing is subscribed and the
        // flag is dropped.
        if (pendingNotificationCheck) {
            if (PermissionUtil.isNotificationsEnabled()) {
                notificationDialog?.dialog?.let {
                    if(it.isShowing){
                        notificationDialog?.dismiss()
                    }
                }
                discoverItem?.let {
                    viewModel?.subscribeItem(it)
                }
            }
        }
        pendingNotificationCheck = false
        // Runs on every resume, to match pausePlayback in onPause.
        playbackController?.startPlayback()
    }
}
