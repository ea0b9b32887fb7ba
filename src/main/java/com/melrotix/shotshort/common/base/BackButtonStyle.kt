package com.melrotix.shotshort.common.base

import android.content.Context
import android.graphics.drawable.Drawable
import com.hjq.bar.d_2
import com.draledor.base.ext.android.content.spToPx
import com.branono.shotshort.common.R
import o2.e_2

class BackButtonStyle : e_2() {

    override fun a(context: Context?): Drawable {
        return d_2.e(context, R.mipmap.ic_back)
    }

    override fun i(context: Context?): Boolean {
        return false
    }

    /**
     * The 18 is in sp and converted to pixels for this context.
     */
    override fun s(context: Context): Float {
        return context.spToPx(18f)
    }
}
