/*
 * Links the cancel-account layout's views to the fields of ProfileApplyCancelAccountLayoutBinding.
 * mapBindings scans the root once with sViewsWithIds to fill eight slots, and the private
 * constructor passes them to the superclass in field-name order. The long dirty flag is guarded by
 * the instance lock. invalidateAll sets it to 1 during construction, and executeBindings clears it
 * to 0 without changing any view.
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
 * The profile_apply_cancel_account_layout layout declares no variables, so a binding pass only clears the dirty flag.
 */
public class ProfileApplyCancelAccountLayoutBindingImpl extends ProfileApplyCancelAccountLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the ids below take slots 1..7.
    sViewsWithIds = new SparseIntArray();
    // layout_apply takes slot 1 and layout_pending slot 5, and the constructor below relies on
    // exactly these indices.
    sViewsWithIds.put(R.id.layout_apply, 1);
    sViewsWithIds.put(R.id.iv_check, 2);
    sViewsWithIds.put(R.id.apply_agreement_tv, 3);
    sViewsWithIds.put(R.id.tv_apply_logout, 4);
    sViewsWithIds.put(R.id.layout_pending, 5);
    sViewsWithIds.put(R.id.tv_logout_detail, 6);
    sViewsWithIds.put(R.id.tv_give_up_logout, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ProfileApplyCancelAccountLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root at 0 plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ProfileApplyCancelAccountLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order (fields sorted by name), not the slot order.
    super(bindingComponent, root, 0
        ,(TextView) bindings[3]
        ,(ImageView) bindings[2]
        ,(LinearLayout) bindings[1]
        ,(LinearLayout) bindings[5]
        ,(TextView) bindings[4]
        ,(TextView) bindings[7]
        ,(TextView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after every field and the root tag are set, so the rebind it requests sees a
    // fully built binding.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
