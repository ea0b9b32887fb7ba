/*
 * Concrete binding for main_activity_main. The static table maps each view id to a slot. The
 * public constructor has mapBindings walk the inflated tree once into an array, and the private
 * one casts the slots into the base class fields. The layout has no variables or observable
 * fields, so the dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings runs
 * but never writes to a view.
 */
package com.melrotix.shotshort.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.main.R;

public class HomeMainActivityViewBindImpl extends HomeMainActivityViewBind  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so
        // mapBindings is asked for 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.reward_top_view, 2);
        sViewsWithIds.put(R.id.layout_tab_home, 3);
        sViewsWithIds.put(R.id.layout_tab_short, 4);
        sViewsWithIds.put(R.id.layout_tab_history, 5);
        sViewsWithIds.put(R.id.layout_tab_profile, 6);
        sViewsWithIds.put(R.id.check_tab_home, 7);
        sViewsWithIds.put(R.id.check_tab_short, 8);
        sViewsWithIds.put(R.id.check_tab_history, 9);
        sViewsWithIds.put(R.id.check_tab_profile, 10);
        sViewsWithIds.put(R.id.tv_tab_home, 11);
        sViewsWithIds.put(R.id.tv_tab_short, 12);
        sViewsWithIds.put(R.id.tv_tab_histort, 13);
        sViewsWithIds.put(R.id.tv_tab_profile, 14);
    }

    public HomeMainActivityViewBindImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomeMainActivityViewBindImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ViewPager2) bindings[1]
            , (View) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        // Clears the root's plain tag; setRootTag then keeps this binding under the dataBinding
        // tag key, so DataBindingUtil.getBinding can find it from the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, as there are no variables to track. The field starts with
                // every bit set, so hasPendingBindings is already true before this runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind for a later frame instead of running executeBindings now.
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
        // Returns true for any id, so a caller setting a variable sees success though nothing is
        // stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields the switch is empty, and returning false means no field change
        // ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; the layout has no expressions, so there is no view to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
