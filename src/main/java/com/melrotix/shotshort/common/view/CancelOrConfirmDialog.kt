/*
 * Builds a centered confirm dialog with an optional title, message text and cancel and confirm
 * buttons, using a nested builder that collects settings and applies them in one build call. The
 * caller chains setters on the builder, then calls build and shows the returned dialog. build
 * inflates the layout, sizes the window to full width with a transparent background and an
 * animation style, fills in the texts, and attaches a click handler to each button whose listener
 * was set. Unset texts keep whatever the layout itself shows.
 */
package com.melrotix.shotshort.common.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.branono.shotshort.common.R
import click.clickNoRepeat

/**
 * 取消/确定弹框
 */
class CancelOrConfirmDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)


    /**
     * Holds settings only: no view or dialog exists until build, and each build call inflates a
     * new layout and creates a new dialog, so setter calls made after a build affect only later
     * builds.
     */
    class Builder(private val context: Context) {

        private var title: String? = null

        /**
         * 消息确认提示
         */
        private var content: String? = null

        /**
         * 若同时设置，则覆盖 content 的文本
         */
        private var spannableContent: SpannableString? = null

        private var cancelText: String? = null

        private var confirmText: String? = null

        private var cancelListener: DialogInterface.OnClickListener? = null
        private var confirmListener: DialogInterface.OnClickListener? = null

        /**
         * 是否单按钮模式，true:只显示确认按钮
         */
        private var singleButtonMode = false

        /**
         * 点击空白处是否可关闭,true:可关闭，false:不可关闭
         */
        private var canceledOnTouchOutside: Boolean = true

        fun getTitle() = this.title

        fun getContent() = this.content

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        // Unlike setTitle, this accepts null and returns nothing, so it can clear a title but
        // cannot be chained; with a null title build leaves tv_title with the layout's own text.
        fun setTitleValue(title: String?) {
            this.title = title
        }

        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        fun setContentValue(content: String?) {
            this.content = content
        }

        fun setSpannableContent(spannableContent: SpannableString): Builder {
            this.spannableContent = spannableContent
            return this
        }

        fun setCancelText(cancelText: String): Builder {
            this.cancelText = cancelText
            return this
        }

        fun setConfirmText(confirmText: String): Builder {
            this.confirmText = confirmText
            return this
        }

        fun setCancelListener(listener: DialogInterface.OnClickListener): Builder {
            this.cancelListener = listener
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun setSingleButtonMode(isSingleBtnMode: Boolean): Builder {
            this.singleButtonMode = isSingleBtnMode
            return this
        }

        fun setConfirmListener(listener: DialogInterface.OnClickListener): Builder {
            this.confirmListener = listener
            return this
        }

        // The cancel and confirm listeners receive this dialog, and nothing here dismisses it on a
        // button click, so a listener has to call dismiss itself if the dialog should close.
        fun build(): CancelOrConfirmDialog {

            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = CancelOrConfirmDialog(context)


            // The layout is inflated with no parent, so its sizing comes from the params given to
            // addContentView, where -1 is the MATCH_PARENT width.
            val layoutView = inflater.inflate(R.layout.common_dialog_cancel_or_confirm, null)
            dialog.addContentView(layoutView,
                LinearLayout.LayoutParams(
                    -1,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            )

            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)

            dialog.window?.setGravity(Gravity.CENTER)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // The attributes are written back so that the MATCH_PARENT width takes effect; if the
            // window is null, every window step is skipped.
            val lp = dialog.window?.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window?.attributes = lp
            dialog.window?.setWindowAnimations(com.draledor.base.R.style.dialog_bottom_to_anim)

            title?.let {
                layoutView.findViewById<TextView>(R.id.tv_title)!!.text = this.title
            }

            content?.let {
                layoutView.findViewById<TextView>(R.id.tv_content)!!.text = content
            }

            // This runs after the plain content branch, so when both are set the spannable text
            // replaces the plain text in tv_content.
            spannableContent?.let {
                layoutView.findViewById<TextView>(R.id.tv_content)!!.text = spannableContent
            }

            val btnCancel: Button = layoutView.findViewById(R.id.btn_cancel)!!
            // With single button mode on, the cancel button is GONE, so it also takes no space and
            // only confirm is shown.
            if (singleButtonMode) {
                btnCancel.visibility = View.GONE
            } else {
                btnCancel.visibility = View.VISIBLE
            }

            cancelText?.let {
                btnCancel.text = cancelText
            }

            confirmText?.let {
                layoutView.findViewById<Button>(R.id.btn_confirm)!!.text = confirmText
            }


            // Handlers are attached only when a listener was set before build; with no listener,
            // this code gives the button no click handler at all, so tapping it does nothing.
            if (cancelListener != null) {
                layoutView.findViewById<View>(R.id.btn_cancel)!!.clickNoRepeat {
                    cancelListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                }

            }

            if (confirmListener != null) {
                layoutView.findViewById<View>(R.id.btn_confirm)!!.clickNoRepeat {
                    confirmListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                }

            }
            return dialog
        }
    }
}
