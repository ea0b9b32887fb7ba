/*
 * Builds the login layout's binding by collecting its views into an indexed array and assigning
 * them to the typed fields of LoginActivityLoginBinding. The layout declares no binding variables,
 * so rebinding only resets a single dirty flag. invalidateAll, executeBindings and
 * hasPendingBindings share mDirtyFlags under the instance lock. Setting a flag requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.melrotix.shotshort.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.login.R;

public class LoginActivityLoginBindingImpl extends LoginActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_skip, 1);
        sViewsWithIds.put(R.id.ll_facebook_login, 2);
        sViewsWithIds.put(R.id.tv_google_login, 3);
        sViewsWithIds.put(R.id.ll_google_login, 4);
        sViewsWithIds.put(R.id.tv_facebook_login, 5);
    }

    public LoginActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: the root in slot 0 plus the five ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoginActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields because nothing in this layout is observed; the slots
        // follow sViewsWithIds, for example slot 2 holds ll_facebook_login and slot 4 holds
        // ll_google_login.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // rootLayout is the root view (slot 0), so this clears the layout tag the mapper already
        // checked before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 1 marks the single pending rebind, which executeBindings later
                // clears.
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
        // Accepts any variable id and ignores the value, since the layout declares no variables to
        // store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields, no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no expressions exist; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
