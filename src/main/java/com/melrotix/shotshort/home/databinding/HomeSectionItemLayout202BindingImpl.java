/*
 * Builds the tabbed section binding. mapBindings fills three slots from the inflated tree by the
 * static id table, with tab_layout in 1 and view_pager in 2. The private constructor casts them
 * into the parent's fields in that same order and keeps the LinearLayout root from slot 0. Nothing
 * is observed or bound, so the dirty flag alone tracks whether the empty rebind is due.
 */
package com.melrotix.shotshort.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.home.R;

public class HomeSectionItemLayout202BindingImpl extends HomeSectionItemLayout202Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the id'd views take slots 1 to 2 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public HomeSectionItemLayout202BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 = root plus the two id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HomeSectionItemLayout202BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A view under tab_layout that is not a SlidingTabLayout throws ClassCastException here.
    super(bindingComponent, root, 0
        , (com.flyco.tablayout.SlidingTabLayout) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1, overriding the all-ones initializer, and requests a rebind.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so this only resets the dirty flags.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // All ids are accepted; nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
