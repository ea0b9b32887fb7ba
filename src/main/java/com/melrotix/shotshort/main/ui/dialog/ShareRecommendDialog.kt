/*
 * Shows a non-cancelable centered dialog that previews a shared book, which newInstance parcels
 * into the arguments and initView reads back. On opening it reports an exposure for the pop-up
 * and, when a book is present, a video-show event built through VideoShowBean.Builder from the
 * book's fields. The close button reports a click and dismisses. The watch button reports a click,
 * then routes to the playback screen with the book and chapter ids and the current play scene, and
 * dismisses. The page info's second level, set once in initView, is reused as the button second
 * level in both click events.
 */
package com.melrotix.shotshort.main.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import click.clickNoRepeat
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.screenWidth
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.bean.VideoShowBean
import com.melrotix.shotshort.common.model.ShareBook
import com.melrotix.shotshort.common.util.AppLogger
import com.melrotix.shotshort.common.util.EventTracker
import com.melrotix.shotshort.common.util.PlayScene
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.main.R
import com.melrotix.shotshort.main.databinding.MainDialogShareRecommendLayoutBinding
import com.therouter.TheRouter

/**
 * @Description : 分享内容浮窗
 */

class ShareRecommendDialog : BaseBindDialog<MainDialogShareRecommendLayoutBinding>() {

    /**
     * Null when the arguments lack "shareBook"; then no video-show event is sent and navigation
     * falls back to id 0.
     */
    var shareBook: ShareBook? = null
    /**
     * Only its second level is filled; click handlers deep-clone it so the base keeps no button
     * fields.
     */
    val pageInfo = PageInfo()

    companion object Factory {

        fun newInstance(shareBook: ShareBook): ShareRecommendDialog {
            val dialog = ShareRecommendDialog()
            val bundle = Bundle()
            bundle.putParcelable("shareBook", shareBook)
            dialog.arguments = bundle
            return dialog
        }

    }

    override fun getLayoutId(): Int = R.layout.main_dialog_share_recommend_layout

    override fun initView() {
        super.initView()
        // Read before any tracking so the video-show block can see the book.
        shareBook = arguments?.getParcelable<ShareBook>("shareBook")
        pageInfo.belongPage1stLevel = ""
        pageInfo.belongPage2ndLevel = "Share content Pop-up"
        pageInfo.belongPage3rdLevel = ""
        pageInfo.belongPage4thLevel = ""
        EventTracker.trackExposure(pageInfo)
        // Runs only when a book was passed.
        shareBook?.let {
            val builder = VideoShowBean.Builder()
            builder.setBelongPage2ndLevel(pageInfo.belongPage2ndLevel)
            builder.setVideoShow2ndLevel(pageInfo.belongPage2ndLevel)
            builder.setCoverUrl( shareBook?.coverKey ?: "")
            builder.setVideoLanguage(shareBook?.videoLanguage ?: "")
            // The play status is reported as not yet started, because this event is sent when the
            // preview opens.
            builder.setPlayStatus("未开始播放")
            // String templates turn a null id or name into the text "null" rather than skipping
            // it.
            builder.setVideoId("${shareBook?.bookId}")
            builder.setVideoName("${shareBook?.bookName}")
            builder.setEpisodeNum(shareBook?.chapters ?: 0)
            builder.setBelongChannel(shareBook?.belongChannel ?: "")
            builder.setFirstCategory(shareBook!!.video1stCategory)
            builder.setSecondCategory(shareBook!!.video2ndCategory)
            builder.setThirdCategory(shareBook!!.video3rdCategory)
            EventTracker.trackVideoShow(builder.build())
        }

        TextStyleUtils.applyFutura(binding.tvTitle)
        TextStyleUtils.applyFutura(binding.tvWatch)

        // Cover corners use radius 8.
        ImageLoader.loadWithRadius(binding.ivCover, shareBook?.coverKey, 8)

        binding.ivClose.clickNoRepeat {
            val params = pageInfo.deepClone()
            params.button2ndLevel = pageInfo.belongPage2ndLevel ?: ""
            params.button4thLevel = "close"
            EventTracker.trackClick(params)
            dismiss()
        }

        binding.tvWatch.clickNoRepeat {
            AppLogger.log("shareBook $shareBook")
            val params = pageInfo.deepClone()
            params.button2ndLevel = pageInfo.belongPage2ndLevel ?: ""
            params.button4thLevel = "watch the full episode"
            EventTracker.trackClick(params)
            // The cloned click params, with button levels already set, travel on as the source
            // page info.
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", shareBook?.bookId ?: 0)
                .withInt("chapterId", shareBook?.chapterId ?: 0)
                .withString("playScene", PlayScene.currentScene())
                .j0("sourcePageInfo", params)
                .navigation()
            dismiss()
        }

    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        // Back press and outside touches do not close it, so it is left through its close or watch
        // buttons.
        isCancelable = false
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window.attributes
        // With a 1080px screen and dpToPx(96) giving 288px, the window is 792px wide.
        attributes.width = requireActivity().screenWidth - requireActivity().dpToPx(96)
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
    }

}
