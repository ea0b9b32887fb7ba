/*
 * Image view that plays the animated common_ic_loading resource through Coil as soon as it is
 * constructed, drawn at 60 percent of its size.
 */
package com.melrotix.shotshort.common.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.branono.shotshort.common.R

class LoadingView : AppCompatImageView {
    constructor(context: Context) : this(context, null)
    /**
     * The one-argument constructor delegates here, so loadImage runs once per construction either
     * way.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        loadImage()
    }
    fun loadImage() {
        // Each call builds a new ImageLoader rather than sharing one.
        val builder = ImageLoader.Builder(context)
            .components(
                ComponentRegistry.Builder().apply {
                    // ImageDecoderDecoder relies on the platform ImageDecoder available from API
                    // 28; older devices use Coil's GifDecoder instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }.build()
            )
        // Scaling shrinks the drawn image around its pivot without changing the size the view
        // measures in layout.
        scaleX = 0.6f
        scaleY = 0.6f
        builder.build().enqueue(
            ImageRequest.Builder(context)
                .data(R.mipmap.common_ic_loading)
                .target(this)
                .build()
        )
    }
}
