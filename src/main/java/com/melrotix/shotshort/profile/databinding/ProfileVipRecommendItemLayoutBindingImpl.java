/*
 * Binds the VIP recommendation item layout by finding its cover image and three text views and
 * assigning them to the superclass fields. The binding has no variables or observed fields, so
 * executeBindings only clears the dirty flag. The constructor's invalidateAll schedules that pass,
 * and hasPendingBindings is true until it runs.
 */
package com.melrotix.shotshort.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

public class ProfileVipRecommendItemLayoutBindingImpl extends ProfileVipRecommendItemLayoutBinding {


    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Begins with all bits set, so a rebind counts as pending; invalidateAll sets it to 1 and
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1;



    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        // These fill slots 1 to 4 of the array from mapBindings; slot 0 is the ConstraintLayout
        // root, which gives the size 5.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_episode, 3);
        sViewsWithIds.put(R.id.tv_label, 4);
    }

    public ProfileVipRecommendItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
         this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds) );     }

    private ProfileVipRecommendItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // The superclass takes ivCover, tvEpisode, tvLabel, tvTitle in that order, so the indexes
        // run 1, 3, 4, 2 to match the ids in the static block.
        super(bindingComponent, root, 0
            ,(ImageView) bindings[1]
            ,(TextView) bindings[3]
            ,(TextView) bindings[4]
            ,(TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Attaches this binding to the root view so it can be found from that view later.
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
