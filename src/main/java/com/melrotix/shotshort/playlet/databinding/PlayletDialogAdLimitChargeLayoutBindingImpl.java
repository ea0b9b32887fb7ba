/*
 * Wires the ad-limit charge dialog's views to typed fields. The constructor walks the inflated
 * tree once through mapBindings, hands nine views with ids to the parent binding and keeps the
 * root LinearLayout here. The layout declares no variables and no observed fields, so the rebind
 * cycle only moves mDirtyFlags: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reports it, and executeBindings clears it.
 */
package com.melrotix.shotshort.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.playlet.R;

public class PlayletDialogAdLimitChargeLayoutBindingImpl extends PlayletDialogAdLimitChargeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so the
        // nine ids take slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_countdown, 2);
        sViewsWithIds.put(R.id.tv_coin_amount, 3);
        sViewsWithIds.put(R.id.tv_bonus, 4);
        sViewsWithIds.put(R.id.ll_price, 5);
        sViewsWithIds.put(R.id.tv_icon, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.rl_unlock_ad, 8);
        sViewsWithIds.put(R.id.tv_ad_unlock, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PlayletDialogAdLimitChargeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root plus nine ids. The highest slot, 9 for tv_ad_unlock,
        // therefore fits, and a new id in the table needs this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PlayletDialogAdLimitChargeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed local fields, which matches onFieldChange always
        // returning false. Each cast fixes the view class for its slot, so changing a view's type
        // in the layout fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first. setRootTag then records this binding on the root view,
        // so later lookups on that view return this instance.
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
