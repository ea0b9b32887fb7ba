/*
 * Builds a centred, full-width dialog with one message and a cancel and a confirm button. The
 * Builder first stores texts, listeners and flags through chained setters. Then build() inflates
 * the layout, sets up the window and writes only the values that were set into the views. Values
 * left unset keep the layout's defaults. The dialog is returned without being shown, and
 * dismissing it is up to the listeners.
 */
package com.melrotix.shotshort.profile.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import click.clickNoRepeat
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.profile.R

class CancelConfirmDialog : Dialog {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {}

    /**
     * Helper class for creating a custom dialog
     */
    class Builder(private val context: Context) {
        /**
         * Public, unlike the other fields, so it can also be set directly without the chained
         * content() call.
         */
        var content: String? = null
        private var spannableContent: SpannableString? = null

        private var cancelText: String? = null
        private var confirmText: String? = null

        private var cancelListener: DialogInterface.OnClickListener? = null
        private var confirmListener: DialogInterface.OnClickListener? = null

        private var singleBtnMode = false

        /**
         * Defaults to true, so a tap outside the dialog closes it unless
         * canceledOnTouchOutside(false) is called.
         */
        private var canceledOnTouchOutside = true

        /**APIs*/
        fun content(content: String): Builder {
            this.content = content
            return this
        }

        fun cancelText(cancelText: String): Builder {
            this.cancelText = cancelText
            return this
        }

        fun confirmText(confirmText: String): Builder {
            this.confirmText = confirmText
            return this
        }

        fun singleBtnMode(singleBtnMode: Boolean): Builder {
            this.singleBtnMode = singleBtnMode
            return this
        }

        fun cancelListener(listener: DialogInterface.OnClickListener): Builder {
            cancelListener = listener
            return this
        }

        fun confirmListener(listener: DialogInterface.OnClickListener): Builder {
            confirmListener = listener
            return this
        }

        fun spannableContent(spannableContent: SpannableString): Builder {
            this.spannableContent = spannableContent
            return this
        }

        fun canceledOnTouchOutside(canceledOutSide: Boolean): Builder {
            canceledOnTouchOutside = canceledOutSide
            return this
        }

        fun build(): CancelConfirmDialog {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = CancelConfirmDialog(context)
            // Inflated with no parent; addContentView on the next line supplies the layout params.
            val layout: View = inflater.inflate(R.layout.profile_switch_language_confirm_dialog, null)
            dialog.addContentView(layout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            val window = dialog.window
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window is given a match-parent width, with a transparent background so that the
            // layout's own background is what shows.
            val lp = window?.attributes
            if (lp != null) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            window?.attributes = lp
            window?.setWindowAnimations(com.draledor.base.R.style.dialog_bottom_to_anim)
            //set the content message
            val tvContent = layout.findViewById<View?>(R.id.tv_content) as TextView
            TextStyleUtils.applyFutura(tvContent)
            if (this.content != null) {
                tvContent.text = this.content
            }
            // Checked after content, so when both are set the spannable text replaces the plain
            // text.
            if (this.spannableContent != null) {
                tvContent.text = spannableContent
            }

            val tvCancel = layout.findViewById<View?>(R.id.btn_cancel) as TextView
            TextStyleUtils.applyFutura(tvCancel)
            // A null text leaves the label from the inflated layout in place.
            if (cancelText != null) {
                tvCancel.text = cancelText
            }
            val tvConfirm = layout.findViewById<View?>(R.id.btn_confirm) as TextView
            TextStyleUtils.applyFutura(tvConfirm)
            if (confirmText != null) {
                tvConfirm.text = confirmText
            }

            // A button gets a click handler only when its listener was set, and otherwise does
            // nothing when tapped. The listener receives the dialog with BUTTON_NEGATIVE or
            // BUTTON_POSITIVE and has to dismiss the dialog itself.
            if (cancelListener != null) {
                tvCancel.clickNoRepeat {
                    cancelListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                }
            }

            if (confirmListener != null) {
                tvConfirm.clickNoRepeat {
                    confirmListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                }
            }

            // The caller must call show() on the result. Calling build() again creates a new
            // dialog and a new view tree from the same settings.
            return dialog
        }
    }
}
