/*
 * Light title-bar style that shows the app's ic_back mipmap as the back icon, hides the bottom
 * divider line and sets the title to 18 sp converted to pixels.
 */
package com.melrotix.shotshort.common.base

import android.content.Context
import android.graphics.drawable.Drawable
import com.hjq.bar.TitleBarSupport
import com.hjq.bar.style.LightBarStyle
import com.draledor.base.ext.android.content.spToPx
import com.branono.shotshort.common.R

class BackButtonStyle : LightBarStyle() {

    override fun getBackButtonDrawable(context: Context?): Drawable {
        return TitleBarSupport.getDrawable(context, R.mipmap.ic_back)
    }

    override fun isLineVisible(context: Context?): Boolean {
        return false
    }

    override fun getTitleSize(context: Context): Float {
        return context.spToPx(18f).toFloat()
    }
}
