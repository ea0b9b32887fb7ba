/*
 * Builds a configurable dialog with optional top image, title, content text and up to three
 * buttons, shown either centred or as a full-width bottom sheet. Callers create an instance
 * through a companion factory, then chain the builder methods, which only store values in the
 * mutable fields. When the base class later calls initView, each stored section with a non-null
 * value is bound to the layout and made visible. configureWindow reads the "gravity" argument and
 * the bottomSheet flag to place and size the window. Every button click runs its optional callback
 * and then dismisses the dialog.
 */
package com.melrotix.shotshort.common.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import click.clickNoRepeat
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.screenWidth
import com.branono.shotshort.common.R
import com.branono.shotshort.common.databinding.CommonDialogBinding

/**
 * Configuration lives in plain fields, so it must be set before the base class runs initView and
 * configureWindow for the values to take effect.
 */
class CommonDialog : BaseBindDialog<CommonDialogBinding>() {

    var title: CharSequence? = null
    var contentText: CharSequence? = null
    /**
     * Used for tvContent only when contentText is non-null; it stays START unless contentText is
     * given a non-null gravity.
     */
    var contentGravity: Int = Gravity.START
    var positiveText: CharSequence? = null
    var positiveOnClick: ((View) -> Unit)? = null
    var negativeText: CharSequence? = null
    var negativeOnClick: ((View) -> Unit)? = null
    var bottomText: CharSequence? = null
    var bottomOnClick: ((View) -> Unit)? = null

    var closeVisible: Boolean = false
    /**
     * Width and height are in dp and are applied only when this resource id is non-null.
     */
    var topImageResId: Int? = null
    var topImageWidth: Int? = null
    var topImageHeight: Int? = null
    /**
     * Switches the root background drawable and makes the window span the full screen width.
     */
    var bottomSheet = false

    companion object {
        /**
         * Puts BOTTOM gravity in arguments, sets bottomSheet and always enables the close icon.
         * Positive and negative labels default to non-null text, so both buttons appear unless
         * null is passed. The bottom button appears only when bottomText is given.
         */
        fun createBottomSheet(
            title: CharSequence,
            content: CharSequence,
            contentGravity: Int? = null,
            topImageResId: Int? = null,
            topImageWidth: Int? = null,
            topImageHeight: Int? = null,
            positiveText: CharSequence? = "确定",
            positiveOnClick: ((View) -> Unit)? = null,
            negativeText: CharSequence? = "取消",
            negativeOnClick: ((View) -> Unit)? = null,
            bottomText: CharSequence? = null,
            bottomOnClick: ((View) -> Unit)? = null
        ): CommonDialog {
            val dialog = CommonDialog()
            val bundle = Bundle()
            bundle.putInt("gravity", Gravity.BOTTOM) // 默认底部弹出
            dialog.arguments = bundle
            dialog.bottomSheet = true
            if (bottomText != null) {
                dialog.bottomButton(bottomText, bottomOnClick)
            }
            return dialog.withCloseButton()
                .title(title)
                .contentText(content, contentGravity)
                .topImage(topImageResId, topImageWidth, topImageHeight)
                .positiveButton(positiveText, positiveOnClick)
                .negativeButton(negativeText, negativeOnClick)
        }

        /**
         * Same as createBottomSheet, but with an empty arguments Bundle, no bottom-sheet
         * background and no close icon.
         */
        fun create(
            title: CharSequence,
            content: CharSequence,
            contentGravity: Int? = null,
            topImageResId: Int? = null,
            topImageWidth: Int? = null,
            topImageHeight: Int? = null,
            positiveText: CharSequence? = "确定",
            positiveOnClick: ((View) -> Unit)? = null,
            negativeText: CharSequence? = "取消",
            negativeOnClick: ((View) -> Unit)? = null,
            bottomText: CharSequence? = null,
            bottomOnClick: ((View) -> Unit)? = null
        ): CommonDialog {
            val dialog = CommonDialog()
            dialog.arguments = Bundle()
            if (bottomText != null) {
                dialog.bottomButton(bottomText, bottomOnClick)
            }
            return dialog.title(title)
                .contentText(content, contentGravity)
                .topImage(topImageResId, topImageWidth, topImageHeight)
                .positiveButton(positiveText, positiveOnClick)
                .negativeButton(negativeText, negativeOnClick)
        }

        /**
         * Returns a dialog with nothing configured, so no optional section is shown until the
         * builder methods are called.
         */
        fun newInstance(isBottomSheet: Boolean = false): CommonDialog {
            val dialog = CommonDialog()
            val bundle = Bundle()
            if (isBottomSheet) {
                bundle.putInt("gravity", Gravity.BOTTOM) // 默认底部弹出
            }
            dialog.arguments = bundle
            dialog.bottomSheet = isBottomSheet
            return dialog
        }
    }

    fun withCloseButton() = apply {
        closeVisible = true
    }

    fun topImage(
        @DrawableRes resId: Int?,
        width: Int? = null,
        height: Int? = null
    ) = apply {
        topImageResId = resId
        topImageWidth = width
        topImageHeight = height
    }

    fun title(text: CharSequence) = apply { title = text }

    /**
     * A null gravity leaves the current contentGravity unchanged rather than resetting it.
     */
    fun contentText(text: CharSequence, gravity: Int? = null) = apply {
        contentText = text
        gravity?.let { contentGravity = it }
    }

    /**
     * Passing null text hides the button, because initView binds it only when the text is
     * non-null.
     */
    fun positiveButton(
        text: CharSequence?,
        onClick: ((View) -> Unit)? = null
    ) = apply {
        positiveText = text
        positiveOnClick = onClick
    }

    fun negativeButton(
        text: CharSequence?,
        onClick: ((View) -> Unit)? = null
    ) = apply {
        negativeText = text
        negativeOnClick = onClick
    }

    fun bottomButton(
        text: CharSequence,
        onClick: ((View) -> Unit)? = null
    ) = apply {
        bottomText = text
        bottomOnClick = onClick
    }

    override fun getLayoutId(): Int = R.layout.common_dialog

    /**
     * The close icon is wired whether or not it is visible. It dismisses without a callback.
     */
    override fun initData() {
        super.initData()
        binding.ivClose.clickNoRepeat {
            dismissAllowingStateLoss()
        }

    }

    override fun initListener() {
        super.initListener()
    }

    override fun initView() {
        super.initView()
        if (bottomSheet) {
            binding.rootLayout.background = context?.let {
                ResourcesCompat.getDrawable(
                    it.resources,
                    R.drawable.common_dialog_bottom_sheet_bg,
                    it.theme
                )
            }
        }

        if (closeVisible) {
            binding.ivClose.visibility = View.VISIBLE
        }

        // The image's width or height is replaced only when that dimension was supplied; otherwise
        // the value from the layout file is kept. For example, width 100 on a density-3 screen
        // becomes 300 px.
        topImageResId?.let {
            binding.ivTopImage.setImageResource(it)
            val layoutParams = binding.ivTopImage.layoutParams
            topImageWidth?.let { _ ->
                context?.let { _ ->
                    layoutParams.width = requireContext().dpToPx(topImageWidth!!)
                }
            }
            topImageHeight?.let { _ ->
                context?.let { _ ->
                    layoutParams.height = requireContext().dpToPx(topImageHeight!!)
                }
            }
            binding.ivTopImage.layoutParams = layoutParams
            binding.ivTopImage.visibility = View.VISIBLE
        }

        title?.let {
            binding.tvTitle.text = it
            binding.tvTitle.visibility = View.VISIBLE
        }

        contentText?.let {
            // Short messages get a larger font. For example, a 10-character message is shown at 18
            // sp, while a 16-character one keeps the layout's size.
            if (it.length <= 15) {
                binding.tvContent.textSize = 18f
            }
            binding.tvContent.text = it
            binding.tvContent.gravity = contentGravity
            binding.tvContent.visibility = View.VISIBLE
            // LinkMovementMethod lets clickable spans in the content respond to taps. The
            // transparent highlight removes the coloured flash when a link is pressed.
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvContent.highlightColor = Color.TRANSPARENT
        }

        positiveText?.let {
            binding.tvPositiveButton.text = it
            // The callback receives the clicked view and runs before the dismiss, so it executes
            // while the dialog is still attached.
            binding.tvPositiveButton.clickNoRepeat {
                positiveOnClick?.invoke(it)
                dismissAllowingStateLoss()
            }
            binding.tvPositiveButton.visibility = View.VISIBLE
        }

        negativeText?.let {
            binding.tvNegativeButton.text = it
            binding.tvNegativeButton.clickNoRepeat {
                negativeOnClick?.invoke(it)
                dismissAllowingStateLoss()
            }
            binding.tvNegativeButton.visibility = View.VISIBLE
        }

        bottomText?.let {
            binding.tvBottomButton.text = it
            binding.tvBottomButton.clickNoRepeat {
                bottomOnClick?.invoke(it)
                dismissAllowingStateLoss()
            }
            binding.tvBottomButton.visibility = View.VISIBLE
        }

        // The spacer separates the two buttons, so it is shown only when both are present.
        if (negativeText != null && positiveText != null) {
            binding.buttonSpace.visibility = View.VISIBLE
        }
    }

    override fun configureWindow(window: Window) {
        // The CENTER fallback applies only when arguments is null. A Bundle without the key makes
        // getInt return 0.
        window.setGravity(arguments?.getInt("gravity") ?: android.view.Gravity.CENTER)
        window.setBackgroundDrawable(
            ColorDrawable(android.graphics.Color.TRANSPARENT)
        )
        val params = window.attributes
        context?.let {
            params.width = if (bottomSheet) {
                it.screenWidth
            } else {
                // A centred dialog leaves a 40 dp margin on each side. For example, a 1080 px
                // screen at density 3 gives 1080 - 2 × 120 = 840 px.
                it.screenWidth - (it.dpToPx(40) * 2)
            }
        }
        // The attributes are assigned back to the window so that the new width takes effect.
        window.attributes = params
    }
}
