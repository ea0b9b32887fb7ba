/*
 * Binds the switch-language confirm dialog layout. It finds six id-tagged views, hands them to the
 * superclass fields, and keeps no variables or observed fields, so a binding pass only clears the
 * dirty flag. The constructor maps the views, tags the root and calls invalidateAll, which
 * schedules a rebind. hasPendingBindings reports true until executeBindings runs.
 */
package com.melrotix.shotshort.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

public class ProfileSwitchLanguageConfirmDialogBindingImpl extends ProfileSwitchLanguageConfirmDialogBinding {


    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starts with all bits set, so a rebind is pending from the start; the constructor's
     * invalidateAll narrows it to 1, and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;



    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        // Each id gets its slot in the array that mapBindings returns; slot 0 is the root, so six
        // views need an array of size 7.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.buttonLayout, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }

    public ProfileSwitchLanguageConfirmDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
         this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds) );     }

    private ProfileSwitchLanguageConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // The casts follow the superclass constructor's parameter order, not slot order, so each
        // index must match the static block: bindings[5] is btn_cancel and bindings[1] is layout.
        super(bindingComponent, root, 0
            ,(TextView) bindings[5]
            ,(TextView) bindings[6]
            ,(LinearLayout) bindings[4]
            ,(RelativeLayout) bindings[1]
            ,(View) bindings[3]
            ,(TextView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Stores this binding on the root view so the data binding library can look it up from
        // that view later.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
