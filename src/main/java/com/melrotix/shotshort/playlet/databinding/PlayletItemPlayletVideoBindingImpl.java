/*
 * Ties one video row of the playlet list to its views. The constructor collects the root
 * FrameLayout and three id'd views, hands the three to the parent binding, and tags the root with
 * this binding. Rebind work is tracked in one flag word guarded by this object's lock: setItem
 * sets bit 0x1, invalidateAll sets 0x2, and both then request a pass. executeBindings writes
 * nothing to the views and only clears the word.
 */
package com.melrotix.shotshort.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.playlet.R;

public class PlayletItemPlayletVideoBindingImpl extends PlayletItemPlayletVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are slots in the array mapBindings fills; slot 0 holds the root, so three ids
        // need the size 4 passed below.
        sViewsWithIds.put(R.id.rl_info_root, 1);
        sViewsWithIds.put(R.id.rl_info, 2);
        sViewsWithIds.put(R.id.chapter_name, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PlayletItemPlayletVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlayletItemPlayletVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment also drops a pending item bit, because a full pass covers it.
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
        // No BR id is assigned to these variables; they are set through their setters.
        return false;
    }

    public void setItem(@Nullable com.melrotix.shotshort.playet.model.bean.PlayletVideoItem item) {
        this.mItem = item;
        synchronized(this) {
            // OR keeps a pending full pass: right after construction the word is 0x2, setItem
            // makes it 0x3, and the next executeBindings takes it to 0.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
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
