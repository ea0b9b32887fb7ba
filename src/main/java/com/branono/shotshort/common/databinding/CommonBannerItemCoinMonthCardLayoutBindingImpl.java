/*
 * Concrete binding for the banner item layout. The constructor maps the tree into eighteen slots,
 * passes slots 1 to 17 to the base class in field order and keeps slot 0 as the FrameLayout root.
 * Dirty flags only record whether the initial pass is pending, and executeBindings clears them
 * without touching any view.
 */
package com.branono.shotshort.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branono.shotshort.common.R;

public class CommonBannerItemCoinMonthCardLayoutBindingImpl extends CommonBannerItemCoinMonthCardLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow this put order. For example, tv_member_name is put at 12, so
    // tvMemberName is cast from bindings[12].
    sViewsWithIds.put(R.id.cl_coin_month_card_root, 1);
    sViewsWithIds.put(R.id.tv_total_coin, 2);
    sViewsWithIds.put(R.id.tv_coin_charge_tip, 3);
    sViewsWithIds.put(R.id.tv_type, 4);
    sViewsWithIds.put(R.id.iv_tip, 5);
    sViewsWithIds.put(R.id.tv_coin_active_status, 6);
    sViewsWithIds.put(R.id.tv_coin, 7);
    sViewsWithIds.put(R.id.tv_reward_coin, 8);
    sViewsWithIds.put(R.id.tv_price, 9);
    sViewsWithIds.put(R.id.tv_origin_price, 10);
    sViewsWithIds.put(R.id.cl_member_month_card_root, 11);
    sViewsWithIds.put(R.id.tv_member_name, 12);
    sViewsWithIds.put(R.id.tv_member_cycle, 13);
    sViewsWithIds.put(R.id.tv_member_desc, 14);
    sViewsWithIds.put(R.id.tv_member_active_status, 15);
    sViewsWithIds.put(R.id.tv_member_price, 16);
    sViewsWithIds.put(R.id.tv_member_origin_price, 17);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Set to -1 before construction finishes, so hasPendingBindings is true until the first
   * executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public CommonBannerItemCoinMonthCardLayoutBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eighteen equals the root plus the seventeen registered ids. A new id added to sViewsWithIds
    // with a higher slot would need this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private CommonBannerItemCoinMonthCardLayoutBindingImpl(
      DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the base constructor's parameter order, not slot order. clMemberMonthCardRoot,
    // for instance, comes second but reads bindings[11].
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[11]
        , (ImageView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[15]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[12]
        , (TextView) bindings[17]
        , (TextView) bindings[16]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // Drops the layout tag from the root after mapping.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
      mDirtyFlags = 0;
    }
  }
}
