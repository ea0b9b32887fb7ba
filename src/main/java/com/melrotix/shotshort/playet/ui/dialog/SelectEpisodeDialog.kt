/*
 * Shows a series' cover, title, status badge, labels and intro above a four-column grid of
 * episodes, and reports the episode the user picks. newInstance passes the detail, the current
 * index and the episode list through arguments, and initView reads each of them to fill the views.
 * The grid is only built when the list is non-empty. Picking an episode notifies
 * OnEpisodeSelectedListener and then dismisses the dialog, and the overridden dismiss runs the
 * optional dismiss callback afterwards. Both listeners live only in fields, so they must be set
 * again if the fragment is re-created.
 */
package com.melrotix.shotshort.playet.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.base.decoration.GridSpacingItemDecoration
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.screenWidth
import com.draledor.base.util.ImageLoader
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean
import com.melrotix.shotshort.playet.model.bean.EpisodeItemBean
import com.melrotix.shotshort.playet.ui.adapter.SelectEpisodeAdapter
import com.melrotix.shotshort.playlet.R
import com.melrotix.shotshort.playlet.databinding.WatchplayletDialogSelectEpisodeBinding
import click.clickNoRepeat

class SelectEpisodeDialog : BaseBindDialog<WatchplayletDialogSelectEpisodeBinding>() {
    private var episodeDetail: EpisodeDetailBean? = null
    /**
     * Index that the grid marks as selected. Bundle.getInt returns 0 when the key is absent, so a
     * missing argument selects the first episode.
     */
    private var currentIndex = 0
    private var dismissCallback: (() -> Unit)? = null
    private val episodeAdapter = SelectEpisodeAdapter()
    /**
     * Local copy of the episode list from arguments; onEpisodeItemClick indexes into it with the
     * adapter position, so it must match what the adapter shows.
     */
    private var episodeList: MutableList<EpisodeItemBean> = mutableListOf()

    companion object {
        fun newInstance(
            episodeDetailBean: EpisodeDetailBean?,
            currentIndex: Int,
            episodeArr: ArrayList<EpisodeItemBean>
        ): SelectEpisodeDialog {
            val dialog = SelectEpisodeDialog()
            val args = Bundle()
            args.putParcelable("video_detail", episodeDetailBean)
            args.putInt("current_index", currentIndex)
            args.putParcelableArrayList("episode_list", episodeArr)
            dialog.arguments = args
            return dialog
        }
    }

    override fun getLayoutId(): Int = R.layout.watchplaylet_dialog_select_episode

    override fun initView() {
        super.initView()
        arguments?.let {
            currentIndex = it.getInt("current_index")
        }
        arguments?.let {
            val video = it.getParcelable<android.os.Parcelable>("video_detail")
            val detail = video as? EpisodeDetailBean
            episodeDetail = detail
            detail?.let {
                // Only "Ongoing", in any letter case, gets the in-progress badge; any other value
                // gets the completed badge and text.
                if (it.isCompleted.equals("Ongoing", ignoreCase = true)){
                    binding.rlEpisodeStatus.setBackgroundResource(R.drawable.watchplatet_epios_going)
                    binding.tvEpisodeStatus.setTextColor(resources.getColor(R.color.playlet_color_going))
                    binding.tvEpisodeStatus.text = resources.getString(R.string.playlet_going)

                }else{
                    binding.rlEpisodeStatus.setBackgroundResource(R.drawable.watchplatet_epios_finish)
                    binding.tvEpisodeStatus.setTextColor(resources.getColor(R.color.playlet_color_complete))
                    binding.tvEpisodeStatus.text = resources.getString(R.string.playlet_completed)
                }
                var labels = it.labelStr
                if (labels.isNotEmpty()){
                    // Each label fills the view for its position. Every label from index 2 onward
                    // overwrites tvLabel3, so with four labels the fourth one is the one left
                    // showing.
                    labels.forEachIndexed { index, label ->
                        when (index) {
                            0 -> {
                                binding.tvLabel1.text = label
                                binding.tvLabel1.visibility = View.VISIBLE
                            }
                            1 -> {
                                binding.tvLabel2.text = label
                                binding.tvLabel2.visibility = View.VISIBLE
                            }
                            else -> {
                                // 第三个及之后的标签显示到tvLabel3
                                binding.tvLabel3.text = label
                                binding.tvLabel3.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                TextStyleUtils.applyFutura(binding.tvVideoTitle)
                TextStyleUtils.applyFutura(binding.tvLabel1)
                TextStyleUtils.applyFutura(binding.tvLabel2)
                TextStyleUtils.applyFutura(binding.tvIntro)
                TextStyleUtils.applyFutura(binding.tvChapters)
                binding.tvIntro.text = it.recommendIntro

                // Measures the intro as one unbroken line in pixels and compares it with the
                // screen width minus 60dp. For example, on a 1080px screen where 60dp is 180px,
                // the limit is 900px: a 700px intro hides the expander, while a 1200px intro is
                // cut to one line with the expander shown.
                if ((binding.tvIntro.paint.measureText(binding.tvIntro.text.toString())) < AppContextHolder.appContext.screenWidth - AppContextHolder.appContext.dpToPx(60)){
                    binding.rlIcExpand.visibility  = View.GONE
                }else{
                    binding.tvIntro.maxLines = 1
                    binding.rlIcExpand.visibility  = View.VISIBLE
                }
                ImageLoader.loadWithRadius(binding.ivCover, it.coverUrl, 8)
            }
        }
        arguments?.let {
            val episodeItems = it.getParcelableArrayList<EpisodeItemBean>("episode_list")
            episodeItems?.let { list ->
                if (list.isNotEmpty()) {
                    episodeList.clear()
                    episodeList.addAll(list)
                    context?.let { cxt->
                        binding.tvChapters.text = String.format(cxt.getString(R.string.playlet_total_orders), list.size)
                    }

                    // Skipped for an empty or absent list, which leaves the grid without an
                    // adapter.
                    setupEpisodeGrid()
                }
            }


        }


        // Sets the data-binding variable even when it is null, so layout expressions must tolerate
        // a missing detail.
        binding.episodeDetail = episodeDetail
        binding.tvVideoTitle.text = episodeDetail?.bookName
    }

    override fun initData() {
        super.initData()
        binding.btnShutdown.clickNoRepeat  {
            dismiss()
        }
        binding.rlIcExpand.setOnClickListener {
            // Toggles between one line and up to 100 lines. The arrow rotates to 180° when the
            // intro is expanded and back to 0° when it is collapsed.
            if (binding.tvIntro.maxLines == 1){
                binding.tvIntro.maxLines = 100
                ViewCompat.animate(binding.ivArrow).rotation(180f).start()
            }else{
                binding.tvIntro.maxLines = 1
                ViewCompat.animate(binding.ivArrow).rotation(0f).start()
            }
        }
    }

    /**
     * 设置章节网格适配器
     */
    private fun setupEpisodeGrid() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        context?.let {
            // Adds a 16dp gap between the four columns. This runs once per initView, since every
            // further call would stack another decoration.
            binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(4, it.dpToPx(16),false))
        }
        // The selection is set before the adapter and list are attached, so the first bind already
        // highlights the current episode.
        episodeAdapter.selectedPosition = currentIndex
        binding.recyclerView.adapter = episodeAdapter
        episodeAdapter.setList(episodeList)
        episodeAdapter.setOnItemClickListener(this::onEpisodeItemClick)
    }

    private fun onEpisodeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Redraws the tapped cell, reports the episode and its position, and then closes the
        // dialog, which also fires dismissCallback.
        episodeAdapter.notifyItemChanged(i)
        episodeSelectedListener?.onEpisodeSelected(episodeList[i], i)
        dismiss()
    }

    private var episodeSelectedListener: OnEpisodeSelectedListener? = null

    /**
     * 设置剧集选择监听器
     */
    fun setEpisodeSelectedListener(listener: OnEpisodeSelectedListener) {
        episodeSelectedListener = listener
    }

    /**
     * 设置对话框关闭回调
     */
    fun setDismissCallback(callback: () -> Unit) {
        this.dismissCallback = callback
    }

    /**
     * 剧集选择监听器接口
     */
    interface OnEpisodeSelectedListener {
        fun onEpisodeSelected(episodeItem: EpisodeItemBean?, index: Int)
    }

    override fun dismiss() {
        super.dismiss()
        // The callback runs after the base dismiss on every call to this method, which covers both
        // the close button and an episode pick.
        dismissCallback?.invoke()

    }
}
