/*
 * Renders a single search-bar row in a sectioned RecyclerView and wires its search text, search
 * icon and reward icon. The reward icon's image and size come from the
 * icons.homeTopRightHandCorner.isOpen flag in the remote app config. The reward click reads that
 * flag again to choose between posting a LiveEventBus event and opening a promotion route. Every
 * click reports a deep clone of pageInfo with its button levels filled in, so these reports leave
 * the section's own PageInfo unchanged.
 */
package com.melrotix.shotshort.home.ui.section

import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import click.clickNoRepeat
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.melrotix.shotshort.common.bean.PageInfo
import com.melrotix.shotshort.common.util.ButtonLevelHelper
import com.melrotix.shotshort.common.util.EventTracker
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeDiscoverSectionSearchLayoutBinding
import com.therouter.TheRouter
import app.config.AppConfig as AppConfigManager
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class HomeDiscoverSearchSection(private val pageInfo: PageInfo) :
    Section(SectionParameters.builder().itemResourceId(R.layout.home_discover_section_search_layout).build()) {

    private var recommendViewHolder: HomeRecommendViewHolder? = null

    class HomeRecommendViewHolder(itemView: View,pageInfo: PageInfo) :
        BaseDataBindingHolder<HomeDiscoverSectionSearchLayoutBinding>(itemView) {
    }

    private fun getRewardIcon(): Int {
        // An isOpen of 1 selects the halloween drawable. Zero, any other value, or a missing
        // config, icons or corner entry selects the default reward drawable.
        return if (isHalloweenEnabled()) {
            // 万圣节图标
            R.drawable.home_discover_ic_halloween
        } else {
            // 默认图标
            R.drawable.home_discover_ic_reward
        }
    }

    private fun isHalloweenEnabled(): Boolean {
        return AppConfigManager.getAppConfig()?.icons?.homeTopRightHandCorner?.isOpen == 1
    }


    override fun getContentItemsTotal(): Int {
        // This section always contributes exactly one content row.
        return 1
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        return HomeRecommendViewHolder(view!!,pageInfo)
    }

    private fun reportButtonLevels(lv2: String, lv3: String, lv4: String) {
        // The clone takes the level fields, so the shared pageInfo stays as it was. Callers pass
        // empty strings for the levels they do not use.
        val cloned = pageInfo.deepClone()
        cloned.button1stLevel = ButtonLevelHelper.firstLevel()
        cloned.button2ndLevel = lv2
        cloned.button3rdLevel = lv3
        cloned.button4thLevel = lv4
        EventTracker.reportPageInfo(cloned)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val vh = holder as? HomeRecommendViewHolder
        this.recommendViewHolder = vh
        if (vh == null) return
        val context = vh.itemView.context

        val imageLoader = ImageLoader.Builder(context)
        val componentsRegistry = ComponentRegistry.Builder()
        // API 28 and above decode through ImageDecoderDecoder, and older versions through
        // GifDecoder, so animated drawables can be decoded on both ranges.
        if (Build.VERSION.SDK_INT >= 28) {
            componentsRegistry.add(ImageDecoderDecoder.Factory())
        } else {
            componentsRegistry.add(GifDecoder.Factory())
        }
        val builtImageLoader = imageLoader
            .components(componentsRegistry.build())
            .build()

        vh.dataBinding?.let { binding ->
            binding.homeTvSearch.typeface = TextStyleUtils.futuraTypeface

            binding.homeIvReward.let { iv ->
                val icon = getRewardIcon()
                // Loads the chosen drawable resource into the reward ImageView asynchronously,
                // using the loader built above.
                builtImageLoader.enqueue(
                    ImageRequest.Builder(iv.context)
                        .data(icon)
                        .target(iv)
                        .build()
                )
                // 如果是万圣节图标，动态调整大小
                if (isHalloweenEnabled()) {

                    // With the flag on, the reward icon is forced to 44dp square, converted
                    // through the application context.
                    val lp = binding.homeIvReward.layoutParams
                    lp.width = AppContextHolder.appContext.dpToPx(44)
                    lp.height = AppContextHolder.appContext.dpToPx(44)
                    binding.homeIvReward.layoutParams = lp
                }
            }

            // The search text and the search icon both build /home/activity_search with pageInfo
            // and report the default level as the fourth button level.
            binding.homeTvSearch.clickNoRepeat {
                TheRouter.build("/home/activity_search")
                    .j0("sourcePageInfo", pageInfo)
                    .O()
                reportButtonLevels("", "", ButtonLevelHelper.defaultLevel())
            }

            binding.homeIvSearch.clickNoRepeat {
                TheRouter.build("/home/activity_search")
                    .j0("sourcePageInfo", pageInfo)
                    .O()
                reportButtonLevels("", "", ButtonLevelHelper.defaultLevel())
            }

            binding.homeIvReward.clickNoRepeat {
                // Only an explicit 0 posts an empty string on switch_reward_fragment. Any other
                // value goes to the else branch, where a null config or null icons makes the click
                // do nothing.
                if (AppConfigManager.getAppConfig()?.icons?.homeTopRightHandCorner?.isOpen == 0) {
                    LiveEventBus.get("switch_reward_fragment", String::class.java).post("")
                    reportButtonLevels("", "", ButtonLevelHelper.rewardLevel())
                } else {
                    AppConfigManager.getAppConfig()?.icons?.let { icons ->
                        val activityId = icons.activityId
                        TheRouter.build("/home/sales_promotion")
                            .j0("sourcePageInfo", pageInfo)
                            .withInt("activityId", activityId)
                            .O()
                        reportButtonLevels(ButtonLevelHelper.secondLevel(), ButtonLevelHelper.thirdLevel(), ButtonLevelHelper.fourthLevel())
                    }
                }
            }
        }
    }

}
