package com.draledor.base.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.decode.c0_2
import coil.decode.p_2
import coil.request.ImageRequest
import coil.size.Scale
import com.draledor.base.ext.android.content.dpToPx

/**
 * Stateless helpers; each call builds and submits one request for the given view or context.
 */
object ImageLoader {

    /**
     * download runs only from DrawableTarget's b callback.
     */
    fun downloadDrawable(context: Context, url: String?, download: (Drawable) -> Unit) {
        val request = ImageRequest.Builder(context)
            .j(url)
            .m0(DrawableTarget(download))
            .f()
        coil.h.a(context).c(request)
    }

    class DrawableTarget(private val download: (Drawable) -> Unit) : coil.target.a_2 {
        /**
         * d and g ignore their drawable, so download never sees it.
         */
        override fun d(drawable: Drawable?) {}

        override fun g(drawable: Drawable?) {}

        override fun b(drawable: Drawable) {
            download.invoke(drawable)
        }
    }

    /**
     * Builds a fresh loader on every call instead of taking the shared one from coil.a_2.c, so
     * nothing configured here carries over to other calls.
     */
    fun loadWithDefaultCache(
        view: ImageView,
        url: Any
    ) {
        // GIF 解码：API 28 及以上用 ImageDecoder，其余用旧解码器
        val imageLoader = coil.f.a_2(view.context)
            .o(
                coil.b.a_2().apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        c(c0_2.a_2())
                    } else {
                        c(p_2.b())
                    }
                }.i()
            )
            .j()

        imageLoader.c(
            ImageRequest.Builder(view.context)
                .j(url)
                .l0(view)
                .f()
        )
    }

    /**
     * 加载普通图片（无圆角/裁剪）
     */
    fun loadWithPlaceholder(
        view: ImageView,
        url: Any?,
        @DrawableRes placeholderRes: Int = 0
    ) {
        val loader = coil.a_2.c(view.context)
        val request = ImageRequest.Builder(view.context)
            .j(url)
            .l0(view)
            .apply {
                // The same resource id goes to both L and r; it stays 0 unless the caller passes
                // one.
                L(placeholderRes)
                r(placeholderRes)
            }
            .f()
        loader.c(request)
    }

    /**
     * Uses the default placeholder value of 0.
     */
    fun ImageView.loadUrl(url: String) {
        loadWithPlaceholder(this, url)
    }

    /**
     * 加载圆形图片
     */
    fun loadCircle(
        view: ImageView,
        url: Any?,
        scaleType: Scale = Scale.FILL,
        @DrawableRes placeholderRes: Int = 0
    ) {
        val loader = coil.a_2.c(view.context)
        val request = ImageRequest.Builder(view.context)
            .j(url)
            .l0(view)
            .apply {
                r0(e.b())
                Y(scaleType)
                L(placeholderRes)
                r(placeholderRes)
            }
            .f()
        loader.c(request)
    }

    /**
     * 加载带圆角的图片（支持四角独立设置）
     */
    fun loadWithCorners(
        view: ImageView,
        url: Any?,
        topLeft: Int = 0,
        topRight: Int = 0,
        bottomLeft: Int = 0,
        bottomRight: Int = 0,
        scaleType: Scale = Scale.FILL,
        @DrawableRes placeholderRes: Int = 0
    ) {
        val loader = coil.a_2.c(view.context)
        val request = ImageRequest.Builder(view.context)
            .j(url)
            .l0(view)
            .apply {
                // Radii go in as topLeft, topRight, bottomRight, bottomLeft, which is not the
                // parameter order; each is converted with dpToPx first.
                r0(
                    e.c_2(
                        view.context.dpToPx(topLeft),
                        view.context.dpToPx(topRight),
                        view.context.dpToPx(bottomRight),
                        view.context.dpToPx(bottomLeft)
                    )
                )
                Y(scaleType)
                L(placeholderRes)
                r(placeholderRes)
            }
            .f()
        loader.c(request)
    }

    /**
     * 加载全圆角图片
     */
    fun loadWithRadius(
        view: ImageView,
        url: Any?,
        radius: Int,
        scaleType: Scale = Scale.FILL,
        @DrawableRes placeholderRes: Int = 0
    ) {
        val loader = coil.a_2.c(view.context)
        val request = ImageRequest.Builder(view.context)
            .j(url)
            .l0(view)
            .apply {
                r0(e.c_2(view.context.dpToPx(radius)))
                Y(scaleType)
                L(placeholderRes)
                r(placeholderRes)
            }
            .f()
        loader.c(request)
    }

    /**
     * 加载方向性圆角图片
     * @param isTopRounded true=上方圆角, false=下方圆角
     */
    fun loadWithDirectionalRadius(
        view: ImageView,
        url: Any?,
        radius: Int,
        isTopRounded: Boolean = true,
        scaleType: Scale = Scale.FILL,
        @DrawableRes placeholderRes: Int = 0
    ) {
        val transformRadius = view.context.dpToPx(radius)
        val transform = if (isTopRounded) {
            // Matches the corner order in loadWithCorners: the first two slots are the top corners
            // and the last two are the bottom corners.
            e.c_2(transformRadius, transformRadius, 0f, 0f)
        } else {
            e.c_2(0f, 0f, transformRadius, transformRadius)
        }

        val loader = coil.a_2.c(view.context)
        val request = ImageRequest.Builder(view.context)
            .j(url)
            .l0(view)
            .apply {
                r0(transform)
                Y(scaleType)
                L(placeholderRes)
                r(placeholderRes)
            }
            .f()
        loader.c(request)
    }

    /**
     * 加载指定缩放类型的圆形图片
     */
    fun ImageView.loadScaled(
        url: Any?,
        scaleType: Scale = Scale.FILL
    ) {
        // Always goes through loadCircle, so the image gets the same e.b() transformation as
        // loadCircle, not just the scale type.
        loadCircle(this, url, scaleType)
    }

}
