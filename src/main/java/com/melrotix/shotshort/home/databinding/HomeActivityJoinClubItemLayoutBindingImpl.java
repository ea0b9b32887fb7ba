/*
 * Concrete binding for the join-club item layout. The `sViewsWithIds` table gives each of six view
 * ids a slot in a 7-entry array, which `mapBindings` fills from the inflated tree, with slot 0 for
 * the root. The constructor casts each slot into its superclass field and keeps the root
 * privately. There are no variables, includes or observed fields, so a binding pass only clears
 * the dirty flag.
 */
package com.melrotix.shotshort.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeActivityJoinClubItemLayoutBindingImpl extends HomeActivityJoinClubItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts to map.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // `R.id.iv_mask` goes to slot 1, which the constructor casts to the `mask` field; the
        // other ids map the same way to their fields.
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.iv_mask, 1);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.top_line, 2);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.iv_item_bg, 3);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.tv_title, 4);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.tv_subtitle, 5);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.iv_right_icon, 6);
    }
    /**
     * The root view at slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeActivityJoinClubItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at slot 0 plus the six id-mapped views at slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeActivityJoinClubItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since no observable objects are tracked; slots 1 to 6 are cast in the
        // superclass's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.melrotix.shotshort.common.view.blurview.ShapeBlurView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // initialize root tag
        setRootTag(root);
        // Marks the binding dirty and requests the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single invalidate-all bit, replacing whatever was set before.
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
        return variableSet;
    }

    /**
     * Returns false for every id, since nothing here is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is the whole pass; after it, `hasPendingBindings` returns false until the
     * next `invalidateAll`.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
