/*
 * Builds the delete-account binding from an inflated LinearLayout root. mapBindings fills a
 * twelve-slot array, and the constructor reads only slots 0, 1, 4, 7, 10 and 11 from it. Slot 0
 * becomes the root kept here; the other five go to the superclass's fields. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag under the object's lock:
 * invalidation sets it and requests a rebind, and the empty pass clears it.
 */
package com.melrotix.shotshort.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * The profile_activity_delete_account_activity layout declares no variables, so a binding pass only clears the dirty flag.
 */
public class ProfileActivityDeleteAccountActivityBindingImpl extends ProfileActivityDeleteAccountActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the ids below take slots 1..11.
    sViewsWithIds = new SparseIntArray();
    // The three row containers take slots 1, 4 and 7, and the constructor passes those slots to
    // the superclass in the same order.
    sViewsWithIds.put(R.id.ll_account_data, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
    sViewsWithIds.put(R.id.ll_balance, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_content, 6);
    sViewsWithIds.put(R.id.ll_history, 7);
    sViewsWithIds.put(R.id.tv_title, 8);
    sViewsWithIds.put(R.id.tv_content, 9);
    sViewsWithIds.put(R.id.iv_check, 10);
    sViewsWithIds.put(R.id.tv_delete, 11);
  }

  /**
   * Root from slot 0; the superclass has no field for it.
   */
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Begins with all bits set, so the binding is pending before the constructor runs invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ProfileActivityDeleteAccountActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root plus slot numbers up to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  /**
   * ivCheck sorts first among the fields, so slot 10 is the first view argument and tvDelete's
   * slot 11 is the last.
   */
  private ProfileActivityDeleteAccountActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order (fields sorted by name), not the slot order.
    super(bindingComponent, root, 0
        ,(ImageView) bindings[10]
        ,(LinearLayout) bindings[1]
        ,(LinearLayout) bindings[4]
        ,(LinearLayout) bindings[7]
        ,(TextView) bindings[11]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Last step, so the rebind it requests sees every field assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock pairs with the ones in hasPendingBindings and executeBindings, so all three see one
    // consistent flag.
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
    // Returns true for every id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so this never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flag; this is the whole binding pass.
      mDirtyFlags = 0;
    }
  }
}
