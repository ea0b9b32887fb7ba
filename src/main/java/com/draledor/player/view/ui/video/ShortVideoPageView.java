package com.draledor.player.view.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.playback.PlaybackController;
import com.bytedance.playerkit.player.playback.VideoView;
import com.draledor.player.view.bean.VideoItem;

import java.util.List;

/**
 * A vertical pager of video pages sharing one PlaybackController: the selected page's VideoView is
 * bound to it and played, the page left is stopped. With a lifecycle set, playback runs only while
 * it is resumed.
 */
public class ShortVideoPageView extends FrameLayout implements LifecycleEventObserver {
    // player event ids
    private static final int STATE_COMPLETED = 2008;

    protected final PlaybackController mController = new PlaybackController();
    protected final ViewPager2 mViewPager;
    protected final ShortVideoBaseAdapter mShortVideoAdapter;

    private Lifecycle mLifeCycle;
    private boolean mUseDefaultCompletedAction = true;
    private boolean mPlayAfterLayoutPending;

    public ShortVideoPageView(@NonNull Context context) {
        this(context, null);
    }

    public ShortVideoPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        mViewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        mShortVideoAdapter = createCustomAdapter();
        mViewPager.setAdapter(mShortVideoAdapter);
        View child = mViewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            // A changed page keeps its holder (and VideoView) instead of animating in a new one.
            ((RecyclerView) child).setItemAnimator(null);
        }
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                playPage(position);
            }
        });
        mController.addPlaybackListener(event -> {
            if (event.code() == STATE_COMPLETED && isUseDefaultCompletedAction()) {
                Player player = event.owner(Player.class);
                if (player != null && !player.isLooping()) {
                    int next = getCurrentItem() + 1;
                    if (next < getItemCount()) {
                        setCurrentItem(next, true);
                    }
                }
            }
        });
    }

    /** The adapter of the pages; subclasses give their own. */
    protected ShortVideoBaseAdapter createCustomAdapter() {
        return new ShortVideoAdapter();
    }

    public PlaybackController getMController() {
        return mController;
    }

    public ShortVideoBaseAdapter getMShortVideoAdapter() {
        return mShortVideoAdapter;
    }

    public ViewPager2 viewPager() {
        return mViewPager;
    }

    /** Whether a completed page moves on to the next one by itself. */
    public boolean isUseDefaultCompletedAction() {
        return mUseDefaultCompletedAction;
    }

    public void setUseDefaultCompletedAction(boolean useDefaultCompletedAction) {
        mUseDefaultCompletedAction = useDefaultCompletedAction;
    }

    public void setLifeCycle(Lifecycle lifecycle) {
        if (mLifeCycle != null) {
            mLifeCycle.removeObserver(this);
        }
        mLifeCycle = lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                resume();
                break;
            case ON_PAUSE:
                pause();
                break;
            case ON_DESTROY:
                setLifeCycle(null);
                mController.stopPlayback();
                mController.unbind();
                break;
            default:
                break;
        }
    }

    public void setItems(List<? extends VideoItem> items) {
        mShortVideoAdapter.setItems(items == null ? null : (List<VideoItem>) (List<?>) items);
        playAfterLayout();
    }

    public void appendItems(List<? extends VideoItem> items) {
        boolean wasEmpty = getItemCount() == 0;
        mShortVideoAdapter.appendItems(items == null ? null : (List<VideoItem>) (List<?>) items);
        if (wasEmpty) {
            playAfterLayout();
        }
    }

    public void prependItems(List<? extends VideoItem> items) {
        mShortVideoAdapter.prependItems(items == null ? null : (List<VideoItem>) (List<?>) items);
    }

    public void deleteItem(int index) {
        mShortVideoAdapter.deleteItem(index);
    }

    /** Puts a new item on a page; the current page is played again with it. */
    public void replaceItem(int index, VideoItem item) {
        if (index < 0 || index >= getItemCount()) {
            return;
        }
        mShortVideoAdapter.replaceItem(index, item);
        if (index == getCurrentItem()) {
            playAfterLayout();
        }
    }

    public int getItemCount() {
        return mShortVideoAdapter.getItemCount();
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int position, boolean smoothScroll) {
        if (position == getCurrentItem()) {
            playPage(position);
        }
        mViewPager.setCurrentItem(position, smoothScroll);
    }

    /** The item of the current page, or null when there is none. */
    public VideoItem getCurrentVideoItem() {
        int position = getCurrentItem();
        return position >= 0 && position < getItemCount() ? mShortVideoAdapter.getItem(position) : null;
    }

    /** The item of the page after the current one, or null on the last page. */
    public VideoItem getNextVideoItem() {
        int position = getCurrentItem() + 1;
        return position < getItemCount() ? mShortVideoAdapter.getItem(position) : null;
    }

    /** The view of the current page, or null while it is not laid out. */
    public View getCurrentItemView() {
        RecyclerView.ViewHolder holder = findHolder(getCurrentItem());
        return holder == null ? null : holder.itemView;
    }

    public void pause() {
        mController.pausePlayback();
    }

    /** Plays the current page again, unless the lifecycle set is not resumed. */
    public void resume() {
        playPage(getCurrentItem());
    }

    private boolean canPlay() {
        return mLifeCycle == null || mLifeCycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    private RecyclerView.ViewHolder findHolder(int position) {
        View child = mViewPager.getChildAt(0);
        if (!(child instanceof RecyclerView) || position < 0) {
            return null;
        }
        return ((RecyclerView) child).findViewHolderForAdapterPosition(position);
    }

    /**
     * Plays the current page once the pager has laid out (and so bound) its changed pages; until
     * then a holder still shows its old item.
     */
    private void playAfterLayout() {
        if (mPlayAfterLayoutPending) {
            return;
        }
        mPlayAfterLayoutPending = true;
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mPlayAfterLayoutPending = false;
                playPage(getCurrentItem(), true);
            }
        });
        mViewPager.requestLayout();
    }

    /**
     * Binds the page's VideoView to the controller (stopping the page played before) and starts
     * it. A page not laid out yet is played after the next layout pass.
     */
    private void playPage(int position) {
        playPage(position, false);
    }

    // afterLayout: called from a layout pass; a page still missing then is not waited for again
    private void playPage(int position, boolean afterLayout) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        RecyclerView.ViewHolder holder = findHolder(position);
        if (!(holder instanceof ShortVideoBaseAdapter.ViewHolder)) {
            if (!afterLayout) {
                playAfterLayout();
            }
            return;
        }
        VideoView videoView = ((ShortVideoBaseAdapter.ViewHolder) holder).getVideoView();
        if (mController.videoView() != videoView) {
            mController.stopPlayback();
            mController.bind(videoView);
        }
        if (canPlay()) {
            mController.startPlayback();
        }
    }
}
