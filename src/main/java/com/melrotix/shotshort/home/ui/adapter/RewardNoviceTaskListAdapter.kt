/*
 * Binds novice reward tasks into single-layout rows, where each TaskRewardBean supplies a title, a
 * coin amount, an icon choice and a button status. The icon is chosen first by ruleType and, for
 * ruleType 3, further by redirectPage, with a shared default drawable as the fallback. The button
 * then gets its text, background and text colour from status. Every view access goes through the
 * nullable data binding, so a row without a binding is left unchanged.
 */
package com.melrotix.shotshort.home.ui.adapter

import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.databinding.HomeRewardTaskListItemLayoutBinding
import com.melrotix.shotshort.home.model.bean.TaskRewardBean

class RewardNoviceTaskListAdapter :
    BaseQuickAdapter<TaskRewardBean, BaseDataBindingHolder<HomeRewardTaskListItemLayoutBinding>>(
        R.layout.home_reward_task_list_item_layout
    ) {
    /**
     * Called for each bound row; the steps are independent, so their order only affects which
     * views are set first.
     */
    override fun convert(
        holder: BaseDataBindingHolder<HomeRewardTaskListItemLayoutBinding>,
        item: TaskRewardBean
    ) {

        // dataBinding is nullable; when it is null, every assignment below becomes a no-op.
        val binding = holder.dataBinding
        binding?.taskTitle?.typeface = TextStyleUtils.instance.futuraTypeface
        binding?.taskTitle?.text = item.title

        // 设置 rewardCoinText 的字体为 Futura
        binding?.rewardCoinText?.typeface = TextStyleUtils.instance.futuraTypeface
        // 设置 rewardCoinText 文本
        binding?.rewardCoinText?.text = binding?.root?.context?.getString(
            R.string.home_reward_task_list_coins_text,
            item.coin.toString()
        )

        val coinIconView = binding?.rewardCoinIcon
        // Every path through this when assigns a background, including both else branches, so a
        // recycled row never keeps the icon of its previous item.
        when (item.ruleType) {
            1 -> {
                //登录
                coinIconView?.background = AppCompatResources.getDrawable(AppContextHolder.appContext,R.mipmap.home_ic_reward_icon_account)
            }

            2 -> {
                //通知
                coinIconView?.background = AppCompatResources.getDrawable(AppContextHolder.appContext,R.mipmap.home_ic_reward_icon_notify)
            }

            3 -> {
                //重定向
                when (item.redirectPage) {

                    7 -> {
                        //FB
                        coinIconView?.background = AppCompatResources.getDrawable(AppContextHolder.appContext,R.mipmap.home_ic_reward_icon_facebook)
                    }

                    8 -> {
                        //TikTok
                        coinIconView?.background = AppCompatResources.getDrawable(AppContextHolder.appContext,R.mipmap.home_ic_reward_icon_tiktok)
                    }

                    9 -> {
                        //YouTube
                        coinIconView?.background = AppCompatResources.getDrawable(AppContextHolder.appContext,R.mipmap.home_ic_reward_icon_youtube)
                    }

                    else -> {
                        //默认
                        coinIconView?.background = AppCompatResources.getDrawable(AppContextHolder.appContext,R.mipmap.home_ic_reward_icon_episode_movie)
                    }
                }

            }

            else -> {
                //默认
                coinIconView?.background = AppCompatResources.getDrawable(AppContextHolder.appContext,R.mipmap.home_ic_reward_icon_episode_movie)
            }
        }

        // 根据 status 动态切换背景和文字
        val btnGet = binding?.btnGet
        // Unlike the icon choice, this when has no else branch: a status outside 0 to 2 leaves the
        // button's text, background and colour as last bound. Unlike the daily task adapter, the
        // button's enabled state is never changed here.
        when (item.status) {
            0 -> {
                //GO
                btnGet?.text =
                    btnGet?.context?.getString(R.string.home_tab_btn_go)
                btnGet?.background = AppCompatResources.getDrawable(
                    AppContextHolder.appContext,R.drawable.home_shape_reward_btn_go
                )
                btnGet?.setTextColor(AppContextHolder.appContext.getColor(R.color.common_text_color_ec008c))
            }

            1 -> {
                //Get it
                btnGet?.text =
                    btnGet?.context?.getString(R.string.home_tab_btn_get_it)
                btnGet?.background = AppCompatResources.getDrawable(
                    AppContextHolder.appContext,R.drawable.home_shape_reward_btn_getit
                )
                btnGet?.setTextColor(AppContextHolder.appContext.getColor(R.color.white))
            }

            // The finished state only changes text, background and colour; the button itself stays
            // as clickable as it was before.
            2 -> {
                //Finished
                btnGet?.text =
                    btnGet?.context?.getString(R.string.home_tab_btn_finished)

                btnGet?.background = AppCompatResources.getDrawable(
                    AppContextHolder.appContext,R.drawable.home_shape_reward_btn_finished
                )
                btnGet?.setTextColor(AppContextHolder.appContext.getColor(R.color.common_text_color_ec008c_40))
            }
        }
    }
}
