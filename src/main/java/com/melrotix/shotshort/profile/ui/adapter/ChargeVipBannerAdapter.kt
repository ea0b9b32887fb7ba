/*
 * Shows a list of image URLs as banner pages. onCreateHolder inflates the item layout into a
 * data-binding holder, and onBindView loads each page's URL into that holder's cover image.
 */
package com.melrotix.shotshort.profile.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.profile.databinding.ProfileItemBannerBinding
import com.youth.banner.adapter.BannerAdapter

class ChargeVipBannerAdapter(val context: Context, data: List<String>) :
    BannerAdapter<String, ChargeVipBannerAdapter.BannerViewHolder>(data) {

    override fun onBindView(holder: BannerViewHolder?, data: String?, position: Int, size: Int) {
        // A null holder, null data or missing binding leaves the page untouched; otherwise the
        // image loads with corner radius 8.
        if (data == null || holder == null) return
        val binding = holder.dataBinding ?: return
        ImageLoader.loadWithRadius(binding.ivCover, data, 8)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val binding = ProfileItemBannerBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return BannerViewHolder(binding.root)
    }

    class BannerViewHolder(itemView: View) : BaseDataBindingHolder<ProfileItemBannerBinding>(itemView)
}
