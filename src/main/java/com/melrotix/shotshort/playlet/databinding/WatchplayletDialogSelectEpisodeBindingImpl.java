/*
 * Binds one variable, the episode, to the select-episode dialog. Setting it stores the bean, marks
 * a dirty bit and schedules a rebind, and executeBindings later copies the bean's book name into
 * tvVideoTitle. The constructor resolves eighteen view slots and passes them to the parent, then
 * calls invalidateAll so the first pass runs even with no episode set. The setter, invalidateAll,
 * hasPendingBindings and executeBindings all read or write mDirtyFlags under the instance lock.
 */
package com.melrotix.shotshort.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.playet.model.bean.EpisodeDetailBean;
import com.melrotix.shotshort.playlet.R;
import com.melrotix.shotshort.playlet.BindingVariables;

public class WatchplayletDialogSelectEpisodeBindingImpl extends WatchplayletDialogSelectEpisodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 17. Slots 0 and 1 are not listed; the constructor reads them as
     * the root and tvVideoTitle.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.btn_shutdown, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.ll_title, 5);
        sViewsWithIds.put(R.id.tv_label1, 6);
        sViewsWithIds.put(R.id.tv_label2, 7);
        sViewsWithIds.put(R.id.tv_label3, 8);
        sViewsWithIds.put(R.id.rl_episode_status, 9);
        sViewsWithIds.put(R.id.text_episode_status, 10);
        sViewsWithIds.put(R.id.rl_intro, 11);
        sViewsWithIds.put(R.id.tv_intro, 12);
        sViewsWithIds.put(R.id.rl_ic_expand, 13);
        sViewsWithIds.put(R.id.iv_arrow, 14);
        sViewsWithIds.put(R.id.tv_chapters, 15);
        sViewsWithIds.put(R.id.divide1, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WatchplayletDialogSelectEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private WatchplayletDialogSelectEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow field order. For example, tvEpisodeStatus comes from slot 10
        // (text_episode_status) and dividerView from slot 16 (divide1). The 0 means no observable
        // fields are tracked, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVideoTitle.setTag(null);
        setRootTag(root);
        // Must run after the fields are set, because the pass it schedules writes to tvVideoTitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Any pending 0x1 bit is dropped but stays covered,
                // because executeBindings tests 0x3 and 0x2 alone forces the title write.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and changes nothing. A matching id whose value is not an
        // EpisodeDetailBean fails at the cast.
        if (BindingVariables.EPISODE == variableId) {
            setEpisodeDetail((EpisodeDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpisodeDetail(@Nullable EpisodeDetailBean Episode) {
        // The field is written before the bit is set, so the pass scheduled below reads the new
        // bean. Null is accepted and later produces a null title.
        this.mEpisode = Episode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.EPISODE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter call that lands after this
            // point sets its bit again and is picked up by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpisodeDetailBean episodeDetail = mEpisode;
        java.lang.String bookName = null;
        // 0x3 means either the episode changed (0x1) or everything was invalidated (0x2). For
        // example, flags are 0x2 right after construction, so the title is written with bookName
        // still null when no bean is set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (episodeDetail != null) {
                    // read episodeDetail.bookName
                    bookName = episodeDetail.getBookName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoTitle, bookName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Episode
        flag 1 (0x2L): null
    flag mapping end*/
}
