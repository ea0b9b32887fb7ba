/*
 * Shows language rows, each a Pair with the label (first) and the current value (second). The lock
 * icon is marked selected on the row whose adapter position equals selectedPosition.
 */
package com.melrotix.shotshort.profile.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.databinding.ProfileItemLanguageSettingLayoutBinding

class LanguageSettingAdapter : BaseQuickAdapter<Pair<String, String>, BaseDataBindingHolder<ProfileItemLanguageSettingLayoutBinding>>(R.layout.profile_item_language_setting_layout) {
    /**
     * -1 means no row is marked. A change shows only on rows that are bound again, for example
     * after a notify call.
     */
    var selectedPosition = -1

    override fun convert(
        holder: BaseDataBindingHolder<ProfileItemLanguageSettingLayoutBinding>, item: Pair<String, String>) {
        val binding = holder.dataBinding ?: return
        binding.languageType.text = item.first
        binding.tvCurrentLanguage.text = item.second
        TextStyleUtils.applyFutura(binding.languageType)
        TextStyleUtils.applyFutura(binding.tvCurrentLanguage)
        binding.lockIcon.isSelected = holder.adapterPosition == selectedPosition
    }
}
