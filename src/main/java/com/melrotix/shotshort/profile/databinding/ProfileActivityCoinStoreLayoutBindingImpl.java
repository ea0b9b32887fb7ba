/*
 * Wraps an inflated coin-store view tree whose root is a NestedScrollView and hands eleven of its
 * views to the superclass. The public constructor has mapBindings collect views into an array
 * indexed by slot. The private constructor passes them on and then marks the binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag under the object's
 * lock: invalidation sets it and requests a rebind, and the binding pass clears it.
 */
package com.melrotix.shotshort.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * The profile_activity_coin_store_layout layout declares no variables, so a binding pass only clears the dirty flag.
 */
public class ProfileActivityCoinStoreLayoutBindingImpl extends ProfileActivityCoinStoreLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the array mapBindings fills; for example divider_line lands in
   * slot 9 and becomes the first view argument to the superclass.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the ids below take slots 1..10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ry_title, 1);
    sViewsWithIds.put(R.id.ry, 2);
    sViewsWithIds.put(R.id.tips, 3);
    sViewsWithIds.put(R.id.tv_charge_tip, 4);
    sViewsWithIds.put(R.id.tv_privacy_policy, 5);
    sViewsWithIds.put(R.id.tv_user_agreement, 6);
    sViewsWithIds.put(R.id.tv_renewal, 7);
    sViewsWithIds.put(R.id.tv_membership, 8);
    sViewsWithIds.put(R.id.divider_line, 9);
    sViewsWithIds.put(R.id.tv_unsubscribe, 10);
  }


  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows the flag to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ProfileActivityCoinStoreLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the slot count: the root in slot 0 plus the ten mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ProfileActivityCoinStoreLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order (fields sorted by name), not the slot order.
    super(bindingComponent, root, 0
        ,(View) bindings[9]
        ,(NestedScrollView) bindings[0]
        ,(RecyclerView) bindings[2]
        ,(TextView) bindings[1]
        ,(TextView) bindings[3]
        ,(TextView) bindings[4]
        ,(TextView) bindings[8]
        ,(TextView) bindings[5]
        ,(TextView) bindings[7]
        ,(TextView) bindings[10]
        ,(TextView) bindings[6]
        );
    // Clears the root's tag, after which setRootTag records this binding on the root view so later
    // bind calls for that view find it.
    this.rootScrollView.setTag(null);
    setRootTag(root);
    // Runs last, once every final field is assigned, so the requested rebind sees a fully built
    // binding.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so no field change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing under the same lock as invalidateAll keeps a concurrent invalidation from being
    // half-seen.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
