/*
 * Creates the language-setting binding from an inflated LinearLayout tree. mapBindings collects
 * two slots: slot 1 goes to the superclass's recyclerView, and slot 0 stays here as the root. A
 * single dirty flag, guarded by the object's lock, links invalidateAll, hasPendingBindings and
 * executeBindings; invalidation sets it and requests a pass, and the pass clears it.
 */
package com.melrotix.shotshort.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * The profile_activity_language_setting_layout layout declares no variables, so a binding pass only clears the dirty flag.
 */
public class ProfileActivityLanguageSettingLayoutBindingImpl extends ProfileActivityLanguageSettingLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the ids below take slots 1..1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  /**
   * Root LinearLayout from slot 0.
   */
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set until invalidateAll in the constructor reduces the flag to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ProfileActivityLanguageSettingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and recycler_view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ProfileActivityLanguageSettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order (fields sorted by name), not the slot order.
    super(bindingComponent, root, 0
        ,(RecyclerView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag, then setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules a pass that ends in executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero, whether the initial all-ones or 0x1, means a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a rebind never comes from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The binding pass consists only of this reset.
      mDirtyFlags = 0;
    }
  }
}
