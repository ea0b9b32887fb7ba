/*
 * Builds the payment sheet binding: mapBindings fills an eight-slot array from the inflated tree,
 * with the root LinearLayout in slot 0 and the seven id'd views in slots 1 to 7. The constructor
 * reorders those slots into the parent's name-ordered parameters, tags the root with this binding,
 * and requests a first pass. With no layout variables, a single dirty bit, 0x1, is the only state,
 * guarded by this object's lock, and executeBindings only clears it.
 */
package com.melrotix.shotshort.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.playlet.R;

public class WatchplayletDialogPayEpisodeBindingImpl extends WatchplayletDialogPayEpisodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_shutdown, 1);
        sViewsWithIds.put(R.id.text_coil_title, 2);
        sViewsWithIds.put(R.id.tv_account_info, 3);
        sViewsWithIds.put(R.id.rv_goods, 4);
        sViewsWithIds.put(R.id.ll_ad, 5);
        sViewsWithIds.put(R.id.text_ad, 6);
        // Seven ids plus the root in slot 0 give the array size 8 passed to mapBindings.
        sViewsWithIds.put(R.id.checkbox, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WatchplayletDialogPayEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WatchplayletDialogPayEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the remap: checkbox, second in the parameter list, reads slot 7, and
        // textCoilTitle reads slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass only after all seven references are set and the root is tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit used; any earlier value is replaced.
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
