/*
 * A plain view holder around the given item view that adds nothing to its base class.
 */
package com.melrotix.shotshort.profile.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MonthCardViewHolder(val view: View) : BaseViewHolder(view) {

}
