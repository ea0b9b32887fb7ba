/*
 * Keeps a list of video items and shows each in a row holding a VideoView, leaving the layout and
 * holder type to subclasses. onCreateViewHolder inflates the subclass layout and wraps it, and
 * each holder attaches cover and config layers once, when it is built. onBindViewHolder hands the
 * item at a position to its holder, which binds a media source only when the view has none or has
 * a different media id. Each list edit changes the backing list first and then sends the matching
 * RecyclerView notification, and playback stops when a holder leaves the window or is recycled.
 */
package com.draledor.player.view.ui.video

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.playerkit.player.playback.VideoLayerHost
import com.bytedance.playerkit.player.playback.VideoView
import com.draledor.player.view.R
import com.draledor.player.view.bean.VideoItem
import com.draledor.player.view.ui.layer.PlayerConfigLayer
import com.draledor.player.view.ui.video.layer.ShortVideoCoverLayer

abstract class ShortVideoBaseAdapter : RecyclerView.Adapter<ShortVideoBaseAdapter.ViewHolder>() {

    /**
     * Backing list for every position; each mutator edits it and then notifies, which keeps
     * RecyclerView positions in step with it.
     */
    private val mItems: MutableList<VideoItem> = ArrayList()

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val videoView : VideoView

        init {
            // The layout from getLayoutId must contain a view with this id, or the not-null
            // assertion throws while the holder is being built.
            videoView = itemView.findViewById(R.id.video_view)!!
            val layerHost = VideoLayerHost(videoView.context)
            layerHost.addLayer(ShortVideoCoverLayer())
            layerHost.addLayer(PlayerConfigLayer())
            layerHost.attachToVideoView(videoView)

            videoView.setDisplayMode(4)
            videoView.selectDisplayView(0)

            //播放器类型
            videoView.playScene = 1
        }

        open fun bind(position: Int, videoItem: VideoItem) {
            // Binding is skipped when the media id is unchanged, so a holder re-bound to the item
            // it already shows keeps its playback state.
            val dataSource = videoView.dataSource
            if (dataSource == null) {
                val mediaSource = VideoItem.toMediaSource(videoItem, false)
                videoView.bindDataSource(mediaSource)
            } else {
                // A possible case of reusing ViewHolder
                if (!TextUtils.equals(VideoItem.toMediaSource(videoItem, false).mediaId, dataSource.mediaId)) {
                    videoView.stopPlayback()
                    val mediaSource = VideoItem.toMediaSource(videoItem, false)
                    videoView.bindDataSource(mediaSource)
                }
            }
        }
    }

    fun appendItems(items: List<VideoItem>?) {
        if (items.isNullOrEmpty()) {
            return
        }
        val oldSize: Int = mItems.size
        mItems.addAll(items)
        // An empty list gets a full refresh; otherwise, with 3 existing items and 2 new ones, an
        // insert is reported at positions 3 and 4.
        if (oldSize > 0) {
            notifyItemRangeInserted(oldSize, items.size)
        } else {
            notifyDataSetChanged()
        }
    }

    fun deleteItem(index: Int) {
        if (index < 0 || index >= mItems.size) {
            return
        }
        mItems.removeAt(index)
        notifyItemRemoved(index)
    }

    fun getItem(position: Int): VideoItem {
        return mItems[position]
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    abstract fun getLayoutId(): Int

    /**
     * Returns the live list, not a copy, so changes made through it send no notification.
     */
    fun getItems(): MutableList<VideoItem>? {
        return mItems
    }

    fun prependItems(items: List<VideoItem>?) {
        if (items.isNullOrEmpty()) {
            return
        }
        mItems.addAll(0, items)
        notifyItemRangeInserted(0, items.size)
    }

    abstract fun reloadCurrentItem()

    fun replaceItem(index: Int, newItem: VideoItem) {
        if (index < 0 || index >= mItems.size) {
            return
        }
        mItems[index] = newItem
        notifyItemChanged(index)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<VideoItem>?) {
        mItems.clear()
        if (items != null) {
            mItems.addAll(items)
        }
        notifyDataSetChanged()
    }

    abstract fun customCreateViewHolder(view: View) : ViewHolder

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(getLayoutId(), parent, false)
        return customCreateViewHolder(itemView)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        // 当 ViewHolder 与 window 解除绑定时，一般需停止播放
        holder.videoView.stopPlayback()
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // 当一个 ViewHolder 被复用前（即滚动列表时看不见，快要被复用时），一般需停止播放
        holder.videoView.stopPlayback()
    }
}
