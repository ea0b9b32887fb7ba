/*
 * Builds the member-recharge binding from an inflated ConstraintLayout root. mapBindings fills a
 * twenty-six-slot array by view id. The constructor reorders slots 1 to 25 into the superclass's
 * alphabetical field order and keeps slot 0 as the root. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty flag under the object's lock; invalidation sets it and requests
 * a rebind, and the binding pass only clears it, because nothing is bound to data.
 */
package com.melrotix.shotshort.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.hjq.bar.TitleBar;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * The profile_activity_member_recharge layout declares no variables, so a binding pass only clears the dirty flag.
 */
public class ProfileActivityMemberRechargeBindingImpl extends ProfileActivityMemberRechargeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot map that mapBindings consults while walking the tree; the numbering follows the
   * order the views are listed here, not the order of the superclass's fields.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the ids below take slots 1..25.
    sViewsWithIds = new SparseIntArray();
    // top_bg takes slot 1 but sorts nineteenth among the field names, so bindings[1] is the
    // nineteenth view argument.
    sViewsWithIds.put(R.id.top_bg, 1);
    sViewsWithIds.put(R.id.common_title_bar, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.member_layout, 4);
    sViewsWithIds.put(R.id.tv_total_coin, 5);
    sViewsWithIds.put(R.id.tv_type, 6);
    sViewsWithIds.put(R.id.tv_member_desc, 7);
    sViewsWithIds.put(R.id.lock_tips, 8);
    sViewsWithIds.put(R.id.benefits_title, 9);
    sViewsWithIds.put(R.id.ad_icon, 10);
    sViewsWithIds.put(R.id.no_ads, 11);
    sViewsWithIds.put(R.id.free_icon, 12);
    sViewsWithIds.put(R.id.free, 13);
    sViewsWithIds.put(R.id.shorts_icon, 14);
    sViewsWithIds.put(R.id.shorts, 15);
    sViewsWithIds.put(R.id.more, 16);
    sViewsWithIds.put(R.id.history, 17);
    sViewsWithIds.put(R.id.tips, 18);
    sViewsWithIds.put(R.id.tv_charge_tip, 19);
    sViewsWithIds.put(R.id.privacy_policy, 20);
    sViewsWithIds.put(R.id.user_agreement, 21);
    sViewsWithIds.put(R.id.renewal, 22);
    sViewsWithIds.put(R.id.membership, 23);
    sViewsWithIds.put(R.id.divide_line, 24);
    // unsubscribe takes the highest slot, 25, which is why the array needs 26 entries.
    sViewsWithIds.put(R.id.unsubscribe, 25);
  }

  /**
   * Root ConstraintLayout from slot 0, held separately from the memberLayout field, which comes
   * from slot 4.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits set until the constructor's invalidateAll narrows the flag to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ProfileActivityMemberRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 slots: the root plus twenty-five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  /**
   * To trace one argument, take its position among the sorted field names and look up that field's
   * id in sViewsWithIds. For example, the fifth field, divideLine, maps to divide_line, which is
   * slot 24.
   */
  private ProfileActivityMemberRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order (fields sorted by name), not the slot order.
    super(bindingComponent, root, 0
        ,(ImageView) bindings[10]
        ,(Banner) bindings[3]
        ,(TextView) bindings[9]
        ,(TitleBar) bindings[2]
        ,(View) bindings[24]
        ,(TextView) bindings[13]
        ,(ImageView) bindings[12]
        ,(RecyclerView) bindings[17]
        ,(TextView) bindings[8]
        ,(ConstraintLayout) bindings[4]
        ,(TextView) bindings[23]
        ,(TextView) bindings[16]
        ,(TextView) bindings[11]
        ,(TextView) bindings[20]
        ,(TextView) bindings[22]
        ,(TextView) bindings[15]
        ,(ImageView) bindings[14]
        ,(TextView) bindings[18]
        ,(ImageView) bindings[1]
        ,(TextView) bindings[19]
        ,(TextView) bindings[7]
        ,(TextView) bindings[5]
        ,(TextView) bindings[6]
        ,(TextView) bindings[25]
        ,(TextView) bindings[21]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Comes after every field is assigned, so the rebind it requests works on a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guarded by the same lock as hasPendingBindings and executeBindings.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a pass is pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Without observable fields, no field change can request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flag; hasPendingBindings stays false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
