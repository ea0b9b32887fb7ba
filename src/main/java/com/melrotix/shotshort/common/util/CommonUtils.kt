/*
 * Gathers view, drawable, font, color and date helpers behind a lazily created singleton, reading
 * resources through the application instance. setVisibility either snaps a view to its end state
 * through setFadeVisibility or fades its alpha through fadeView, whose FadeAnimatorListener
 * switches visibility at the fade's start or end. isViewVisible delegates to isMostlyVisible.
 */
package com.melrotix.shotshort.common.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.annotation.ChecksSdkIntAtLeast
import androidx.core.content.ContextCompat

import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.screenHeight
import com.melrotix.shotshort.common.base.BaseApplication

import java.util.Date
import java.util.Locale

import kotlin.LazyThreadSafetyMode

class CommonUtils {
    private fun setFadeVisibility(
        view: View,
        hide: Boolean
    ) {
        // Applies the end state at once, setting alpha too so a later fade starts from the
        // matching opacity.
        if (hide) {
            view.alpha = 0f
            view.visibility = View.GONE
        } else {
            view.alpha = 1f
            view.visibility = View.VISIBLE
        }
    }

    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        // Needs a positive intrinsic width and height, because createBitmap rejects zero or
        // negative sizes, which some drawables report.
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }


    /**
     * When show is true, the alpha fades to 0 over 1000 ms and the view then becomes GONE; when it
     * is false, the view becomes VISIBLE and fades to 1 over 300 ms.
     */
    fun fadeView(view: View, show: Boolean) {
        view.animate()
            .alpha(if (show) 0f else 1f)
            .setDuration(if (show) { 1000 } else { 300 })
            .setListener(FadeAnimatorListener(show, view)).start()
    }


    fun getColor(id: Int): Int {
        return ContextCompat.getColor(BaseApplication.instance, id)
    }

    /**
     * Yields eight digits, year then month then day, for the current moment in the default time
     * zone.
     */
    fun getDateString(): String {
        val timeStamp =
            SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        return timeStamp
    }

    fun getTypeface(): Typeface? = TextStyleUtils.dinBoldTypeface

    fun getResources2(): Resources = BaseApplication.instance.resources

    fun getString2(id: Int): String = getResources2().getString(id)

    val boldTypeface: Typeface? get() = TextStyleUtils.tcmTypeface

    /**
     * When init is true the change is instant; otherwise hide is passed as fadeView's show, so
     * hide = true fades the view out and ends with it GONE.
     */
    fun setVisibility(v: View, hide: Boolean, init: Boolean) {
        return if (init) {
            setFadeVisibility(v, hide)
        } else {
            fadeView(v, hide)
        }
    }

    fun setGradientColor(
        textview: TextView,
        colorStart: Int,
        colorEnd: Int,
        length: Float,
        isVertical: Boolean
    ) {
        // The gradient runs from 0 to length along one axis, and CLAMP keeps colorEnd beyond that,
        // so with a length of 40 every pixel past 40 is colorEnd.
        val shader = if (isVertical) {
            LinearGradient(
                0f, 0f, 0f, length, colorStart,
                colorEnd, Shader.TileMode.CLAMP
            )
        } else {
            LinearGradient(
                0f, 0f, length, 0f, colorStart,
                colorEnd, Shader.TileMode.CLAMP
            )
        }
        textview.paint.shader = shader
    }


    fun setDefaultFont(textview: TextView) {
        val t = Typeface.createFromAsset(AppContextHolder.appContext.assets, "fonts/youshe_font.ttf")
        textview.typeface = t
    }

    fun setFont(textview: TextView, assetPath: String) {
        if (TextUtils.isEmpty(assetPath)) return;
        val t = Typeface.createFromAsset(AppContextHolder.appContext.assets, assetPath)
        textview.typeface = t
    }

    /**
     * Checks for strictly greater than N, so it is true from API 25 (N_MR1) up, matching the
     * annotation.
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.N_MR1)
    fun isSdkAtLeastN() =
        Build.VERSION.SDK_INT > Build.VERSION_CODES.N

    fun isViewVisible(view: View) = isMostlyVisible(view)

    // True when at least 60% of the view's area is visible and its top is on screen
    fun isMostlyVisible(view: View): Boolean {
        val r = Rect()
        view.getGlobalVisibleRect(r)
        val sHeight = r.bottom - r.top
        val sWidth = r.right - r.left
        val height= view.context.screenHeight

        if (r.top > height) return false

        // Example: a 100x200 view needs at least 12000 visible pixels, such as a 100x120 rect; a
        // zero-size rect always fails.
        return if (sHeight > 0 && sWidth > 0 && sHeight * sWidth >= view.width * view.height * 0.6) {
            true
        } else {
            false
        }
    }


    companion object {
        /**
         * The SYNCHRONIZED lazy builds one instance on first access; lazyInstance, getInstance and
         * getLazyInstance all return that same instance.
         */
        @get:JvmName("instance")
        val instance: CommonUtils by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED,
            initializer = ::CommonUtils
        )

        @get:JvmName("lazyInstance")
        val lazyInstance: CommonUtils get() = instance

        fun getInstance() = instance

        fun getLazyInstance() = instance
    }
}
