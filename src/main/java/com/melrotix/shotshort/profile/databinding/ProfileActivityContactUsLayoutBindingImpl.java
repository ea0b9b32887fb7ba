/*
 * Fills the contact-us binding from an inflated LinearLayout tree. mapBindings gathers five slots:
 * the four mapped text views go to the superclass, and slot 0 is kept here as the root.
 * Invalidation, the pending check and the binding pass all read or write one dirty flag under this
 * object's lock, and the pass only clears it.
 */
package com.melrotix.shotshort.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * The profile_activity_contact_us_layout layout declares no variables, so a binding pass only clears the dirty flag.
 */
public class ProfileActivityContactUsLayoutBindingImpl extends ProfileActivityContactUsLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the ids below take slots 1..4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_mail, 1);
    sViewsWithIds.put(R.id.tv_privacy, 2);
    sViewsWithIds.put(R.id.tv_software_license, 3);
    sViewsWithIds.put(R.id.tv_update, 4);
  }

  /**
   * Root LinearLayout from slot 0, kept here because the superclass has no field for it.
   */
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set until the constructor's invalidateAll reduces it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ProfileActivityContactUsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  /**
   * Here the slot order and the argument order coincide, because tv_mail through tv_update are
   * numbered 1 to 4 in the same order as their field names.
   */
  private ProfileActivityContactUsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order (fields sorted by name), not the slot order.
    super(bindingComponent, root, 0
        ,(TextView) bindings[1]
        ,(TextView) bindings[2]
        ,(TextView) bindings[3]
        ,(TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag ties this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Asks the base class to schedule a pass that will call executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag, including the initial all-ones, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id while keeping nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The only work of a binding pass; afterwards hasPendingBindings reports false until the
      // next invalidation.
      mDirtyFlags = 0;
    }
  }
}
