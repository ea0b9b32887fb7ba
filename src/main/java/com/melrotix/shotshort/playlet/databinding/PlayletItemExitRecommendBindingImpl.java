/*
 * Collects the VideoView and cover image of the recommended item in one walk of the tree and gives
 * them to the parent binding; the root FrameLayout stays here. No variables exist, so the rebind
 * cycle only sets and clears mDirtyFlags.
 */
package com.melrotix.shotshort.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.playlet.R;

public class PlayletItemExitRecommendBindingImpl extends PlayletItemExitRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // video_view gets slot 1 and iv_cover gets slot 2. The super call passes them in reverse
        // order because the parent takes ivCover first.
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PlayletItemExitRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, video view and cover.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlayletItemExitRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Swapping these two would throw ClassCastException, since slot 1 holds the VideoView and
        // slot 2 the ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.bytedance.playerkit.player.playback.VideoView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
                // Returns true from invalidateAll until executeBindings runs, even though that
                // pass changes no view.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No BR id is assigned to these variables; they are set through their setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No binding expressions: the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
