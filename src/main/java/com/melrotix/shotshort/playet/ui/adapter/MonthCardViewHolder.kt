/*
 * Wraps a row view in a holder and exposes it as root.
 */
package com.melrotix.shotshort.playet.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MonthCardViewHolder(view: View) : BaseViewHolder(view) {

    val root: View = view
}
