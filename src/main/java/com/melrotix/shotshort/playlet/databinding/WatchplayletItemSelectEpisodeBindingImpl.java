/*
 * Binds one select-episode item. Setting the episode item, either directly or through setVariable
 * with BindingVariables.MODEL, marks bit 0 dirty and requests a rebind. executeBindings then
 * formats the chapter order into tv. Dirty bits are read and cleared together under the lock, so a
 * change that arrives during a pass sets a fresh bit and gets a pass of its own.
 */
package com.melrotix.shotshort.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrotix.shotshort.playlet.R;
import com.melrotix.shotshort.playlet.BindingVariables;

/**
 * Only tv is bound, from the item's chapter order; the three image views are mapped by id
 * but never set here.
 */
public class WatchplayletItemSelectEpisodeBindingImpl extends WatchplayletItemSelectEpisodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1, tv, has no id entry. It is reached through its own tag, which the
        // constructor then clears; slots 2 to 4 come from the ids below.
        sViewsWithIds.put(R.id.img_lock, 2);
        sViewsWithIds.put(R.id.img_unlock, 3);
        sViewsWithIds.put(R.id.img_play, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WatchplayletItemSelectEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root at 0 and the views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WatchplayletItemSelectEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base parameter order: 2 to lockImage, 4 to imgPlay, 3 to unlockImage and
        // 1 to tv, matching img_lock, img_play and img_unlock above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv.setTag(null);
        // setRootTag ties this binding to the root view; invalidateAll then schedules the first
        // pass so tv is filled even if no item is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full rebind; executeBindings tests the mask 0x3, so either
                // bit makes it rewrite tv.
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
        // Only the MODEL id is accepted. For any other id nothing is stored and false is returned,
        // telling the caller the variable does not belong to this layout.
        if (BindingVariables.MODEL == variableId) {
            setEpisodeItem((com.melrotix.shotshort.playet.model.bean.EpisodeItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpisodeItem(@Nullable com.melrotix.shotshort.playet.model.bean.EpisodeItemBean Model) {
        this.episodeItem = Model;
        synchronized(this) {
            // ORed in so that a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the MODEL change at once, but tv only changes when the scheduled pass
        // runs.
        notifyPropertyChanged(BindingVariables.MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under one lock means a setEpisodeItem that runs mid-pass
            // leaves its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrotix.shotshort.playet.model.bean.EpisodeItemBean mModel = this.episodeItem;
        java.lang.String modelIndexInt0NullZeroModelChapterOrderIndexText0 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // chapter order, 0 when no item is bound
                int modelChapterOrder = ((mModel!= null) ? (mModel).getChapterOrder() : 0);
                // The order is the format argument of playlet_item_index; for example, an item
                // with chapter order 7 passes 7, and no item passes 0.
                modelIndexInt0NullZeroModelChapterOrderIndexText0 = tv.getResources().getString(R.string.playlet_item_index, modelChapterOrder);
        }
        // Same mask as above, so setText only runs when the string was just computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, modelIndexInt0NullZeroModelChapterOrderIndexText0);
        }
    }
    // bit 0: episode item changed, bit 1: full rebind requested
    private  long mDirtyFlags = -1L;
}
