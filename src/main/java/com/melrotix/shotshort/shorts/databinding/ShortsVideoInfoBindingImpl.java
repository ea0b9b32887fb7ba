/*
 * Concrete binding for shorts_video_info. A static id map gives each of the fourteen named views a
 * slot from 1 to 14. mapBindings fills a fifteen-slot array with the root FrameLayout at 0, and
 * the private constructor casts each slot into the parent's fields. The episode variable arrives
 * through setVariable or setEpisode, and because the layout has no expressions, rebind passes only
 * clear the dirty flag.
 */
package com.melrotix.shotshort.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrotix.shotshort.shorts.BR;
import com.melrotix.shotshort.shorts.R;

public class ShortsVideoInfoBindingImpl extends ShortsVideoInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must line up with the casts and parameter positions in the private
        // constructor; a mismatch puts the wrong view in a field or throws a ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clEpisodeBottomSel, 1);
        sViewsWithIds.put(R.id.clIntroRoot, 2);
        sViewsWithIds.put(R.id.clickLayout, 3);
        sViewsWithIds.put(R.id.controlPanelLayout, 4);
        sViewsWithIds.put(R.id.currentProgressView, 5);
        sViewsWithIds.put(R.id.episodeBottomLayout, 6);
        sViewsWithIds.put(R.id.episodeView, 7);
        sViewsWithIds.put(R.id.introView, 8);
        sViewsWithIds.put(R.id.ivPlaying, 9);
        sViewsWithIds.put(R.id.seekBar, 10);
        sViewsWithIds.put(R.id.seekInfoLayout, 11);
        sViewsWithIds.put(R.id.statusIconView, 12);
        sViewsWithIds.put(R.id.totalView, 13);
        sViewsWithIds.put(R.id.videoTitleView, 14);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ShortsVideoInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus the fourteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ShortsVideoInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The root is kept privately; no parent field exposes it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.episode is accepted, and any other id leaves state untouched and returns false.
        // A non-null value that is not an EpisodeBean fails the cast, while null passes it.
        if (BR.episode == variableId) {
            setEpisode((com.melrotix.shotshort.recommend.model.bean.EpisodeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stored: the layer sets the texts from the episode itself, so nothing is bound from it.
     */
    @Override
    public void setEpisode(@Nullable com.melrotix.shotshort.recommend.model.bean.EpisodeBean Episode) {
        this.episode = Episode;
        // Notifies registered property callbacks but sets no dirty flag, so no rebind pass is
        // scheduled.
        notifyPropertyChanged(BR.episode);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag so hasPendingBindings returns false after the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
