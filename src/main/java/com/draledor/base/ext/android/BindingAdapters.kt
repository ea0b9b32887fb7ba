/*
 * Data binding adapters that map layout attributes onto view setters. Image URLs go through
 * ImageLoader, while the other attributes set a RecyclerView adapter, background color, enabled
 * state, image resource or selected state directly on the view.
 */
package com.draledor.base.ext.android

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.draledor.base.util.ImageLoader
import kotlin.jvm.JvmStatic

object BindingAdapters {

    /**
     * 加载预设图片
     */
    @JvmStatic
    @BindingAdapter("loadUrl")
    fun loadImageUrl(view: ImageView, url: String?) {
        ImageLoader.loadWithPlaceholder(view, url)
    }

    /**
     * 加载预设图片
     */
    @JvmStatic
    @BindingAdapter("loadUrl", "radius")
    fun loadImageUrlWithRadius(view: ImageView, url: String?, radius: Int = 2) {
        // Data binding uses this adapter only when both loadUrl and radius are set on the view.
        // The default radius of 2 applies only to direct Kotlin calls.
        ImageLoader.loadWithRadius(view, url, radius)
    }

    @JvmStatic
    @BindingAdapter(value = ["adapter"])
    fun bindRecyclerAdapter(view: RecyclerView, baseAdapter: RecyclerView.Adapter<*>) {
        view.adapter = baseAdapter
    }

    @JvmStatic
    @BindingAdapter("background")
    fun bindBackgroundColor(view: View, color: Int) {
        // color must be a color resource id, not an ARGB value. ContextCompat.getColor resolves it
        // against the view's own context, so themed or night resources are respected.
        view.setBackgroundColor(ContextCompat.getColor(view.context, color))
    }

    @JvmStatic
    @BindingAdapter("enabled")
    fun bindEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    @JvmStatic
    @BindingAdapter("src")
    fun bindImageResource(view: ImageView, resId: Int) {
        // resId is a drawable resource id that is passed straight to setImageResource.
        view.setImageResource(resId)
    }

    @JvmStatic
    @BindingAdapter("selected")
    fun bindSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

}
