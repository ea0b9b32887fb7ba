/*
 * Implements a pull-to-refresh header for the refresh layout library that shows a centered
 * animated loading image. initView builds the image view with its own Coil image loader and scales
 * the whole header to 60%. While refreshEnabled is false, the image is shown on ReleaseToRefresh
 * and hidden in onFinish; every other callback is empty.
 */
package com.melrotix.shotshort.common.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load

import com.draledor.base.ext.android.content.dpToPx
import com.branono.shotshort.common.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class ClassicGifHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), RefreshHeader {
    private var gifView: ImageView? = null

    private var refreshEnabled = false

    init {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Gives the header at least 60 dp of height regardless of the image's size.
        minimumHeight = context.dpToPx(60)

        gifView = ImageView(context)
        val lp = RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }

        gifView?.let {
            it.scaleType = ImageView.ScaleType.CENTER
            // Animated image decoding: ImageDecoder on API 28+, GIF decoder below
            val imageLoader = ImageLoader.Builder(view.context).components {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }.build()
            // Here this is the header, not the image, so the whole layout is drawn at 60% around
            // its default center pivot.
            this.scaleX=0.6f
            this.scaleY=0.6f
            // Loads the animated mipmap through the loader above, so its frames are decoded and
            // played.
            it.load(R.mipmap.common_ic_loading, imageLoader)
            addView(it, lp)
        }
    }

    override fun onReleased(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    /**
     * Reads the field declared at the bottom of the class; because that field comes after init, it
     * is unset while initView runs, so initView must not call this.
     */
    override fun getSpinnerStyle(): SpinnerStyle = spinnerStyle

    override fun getView(): View = this

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        if (!refreshEnabled) {
            when (newState) {
                RefreshState.ReleaseToRefresh -> {
                    gifView?.visibility= VISIBLE
                }
                else -> {}
            }
        }
    }

    override fun onHorizontalDrag(offset: Float, height: Int, maxDragHeight: Int) {
    }

    fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean) = false

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    /**
     * The returned value is the delay in milliseconds that the layout waits before closing the
     * header: 100 when the image was hidden, and 0 otherwise.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        if (!refreshEnabled) {
            // The gif stays GONE until onStateChanged next sees ReleaseToRefresh.
            gifView?.visibility= GONE
            return 100
        }
        return 0
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    private val spinnerStyle = SpinnerStyle.Translate
}
