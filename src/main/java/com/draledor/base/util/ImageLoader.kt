/*
 * Wraps Coil to load images, either into an ImageView or handed back as a Drawable through a
 * callback. Most methods share one pattern: they build an ImageRequest whose target is the view,
 * optionally add a rounding or circle-crop transformation, a Scale and a placeholder/error
 * resource, then enqueue it on Coil's shared loader. loadWithDefaultCache instead builds its own
 * loader with a GIF decoder, and downloadDrawable routes the result through DrawableTarget instead
 * of a view. Every load is asynchronous: the call returns at once and the image appears later.
 */
package com.draledor.base.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.Coil
import coil.ComponentRegistry
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Scale
import coil.target.Target
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.draledor.base.ext.android.content.dpToPx

object ImageLoader {

    /**
     * download runs only from DrawableTarget's onSuccess callback.
     */
    fun downloadDrawable(context: Context, url: String?, download: (Drawable) -> Unit) {
        // No ImageView is involved, so the only way the result reaches the caller is the download
        // lambda wrapped in DrawableTarget; a failed load ends in onError, so download may never
        // run.
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(DrawableTarget(download))
            .build()
        // enqueue returns immediately, so code after downloadDrawable cannot rely on download
        // having been called yet.
        Coil.imageLoader(context).enqueue(request)
    }

    /**
     * Adapts a plain lambda to Coil's Target interface so a load can end somewhere other than an
     * ImageView.
     */
    class DrawableTarget(private val download: (Drawable) -> Unit) : Target {
        /**
         * onStart and onError ignore their drawable, so download never sees it.
         */
        override fun onStart(placeholder: Drawable?) {}

        override fun onError(error: Drawable?) {}

        override fun onSuccess(result: Drawable) {
            // Called once per successful request with the decoded drawable; no transformation was
            // added in downloadDrawable, so it is passed on as decoded.
            download.invoke(result)
        }
    }

    /**
     * Builds a fresh loader on every call instead of taking the shared one from Coil.imageLoader, so
     * nothing configured here carries over to other calls.
     */
    fun loadWithDefaultCache(
        view: ImageView,
        url: Any
    ) {
        // GIF 解码：API 28 及以上用 ImageDecoder，其余用旧解码器
        val imageLoader = coil.ImageLoader.Builder(view.context)
            .components(
                ComponentRegistry.Builder().apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }.build()
            )
            .build()

        // The request sets no transformation, scale or placeholder, so only the decoder choice
        // above differs from a plain load.
        imageLoader.enqueue(
            ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .build()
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
        // Shared application-wide loader, so the memory and disk caches are reused across every
        // method below that calls Coil.imageLoader.
        val loader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .apply {
                // The same resource id goes to both placeholder and error; it stays 0 unless the caller passes
                // one.
                placeholder(placeholderRes)
                error(placeholderRes)
            }
            .build()
        loader.enqueue(request)
    }

    /**
     * Only a non-null String is accepted here, and no placeholder is passed, so placeholderRes
     * keeps its default of 0.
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
        val loader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .apply {
                transformations(CircleCropTransformation())
                // FILL is the default; a caller passing Scale.FIT gets the image fitted inside the
                // view size before the circle crop is applied.
                scale(scaleType)
                placeholder(placeholderRes)
                error(placeholderRes)
            }
            .build()
        loader.enqueue(request)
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
        val loader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .apply {
                // Radii go in as topLeft, topRight, bottomLeft, bottomRight, matching the
                // parameter order; each is converted with dpToPx first.
                transformations(
                    RoundedCornersTransformation(
                        view.context.dpToPx(topLeft).toFloat(),
                        view.context.dpToPx(topRight).toFloat(),
                        view.context.dpToPx(bottomLeft).toFloat(),
                        view.context.dpToPx(bottomRight).toFloat()
                    )
                )
                scale(scaleType)
                placeholder(placeholderRes)
                error(placeholderRes)
            }
            .build()
        loader.enqueue(request)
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
        val loader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .apply {
                // The single-argument form applies the same converted radius to all four corners.
                transformations(RoundedCornersTransformation(view.context.dpToPx(radius).toFloat()))
                scale(scaleType)
                placeholder(placeholderRes)
                error(placeholderRes)
            }
            .build()
        loader.enqueue(request)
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
        val transformRadius = view.context.dpToPx(radius).toFloat()
        // With radius = 8 and isTopRounded = false the else branch runs, giving (0, 0, dpToPx(8),
        // dpToPx(8)): only the two bottom corners are rounded.
        val transform = if (isTopRounded) {
            RoundedCornersTransformation(transformRadius, transformRadius, 0f, 0f)
        } else {
            RoundedCornersTransformation(0f, 0f, transformRadius, transformRadius)
        }

        val loader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .apply {
                transformations(transform)
                scale(scaleType)
                placeholder(placeholderRes)
                error(placeholderRes)
            }
            .build()
        loader.enqueue(request)
    }

    /**
     * 加载指定缩放类型的圆形图片
     */
    fun ImageView.loadScaled(
        url: Any?,
        scaleType: Scale = Scale.FILL
    ) {
        // Always goes through loadCircle, so the image gets the same circle-crop transformation as
        // loadCircle, not just the scale type.
        loadCircle(this, url, scaleType)
    }

}
