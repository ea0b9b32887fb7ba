/*
 * Backs the subscription banner item layout, whose two card roots and sixteen text views are all
 * found in one pass over the inflated tree. The public constructor has mapBindings fill a 19-slot
 * array using the id-to-slot table built in the static block. The private constructor then hands
 * those slots to the superclass as typed fields. There are no variables or observed fields, so the
 * dirty-flag methods only track whether the one pass scheduled by invalidateAll has run, and
 * executeBindings clears it.
 */
package com.branono.shotshort.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branono.shotshort.common.R;

/**
 * This layout declares no variables, so binding does no work beyond clearing the dirty flags.
 */
public class CommonSubscribeBannerItemLayoutBindingImpl extends CommonSubscribeBannerItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings has no include tags to resolve.
    sIncludes = null;
    // Slot 0 is the root, so mapBindings is given 19: the root plus 18 ids.
    sViewsWithIds = new SparseIntArray();
    // Each id maps to one slot in the bindings array, and these slot numbers are the indexes the
    // private constructor casts from.
    sViewsWithIds.put(R.id.cl_coin_month_card_root, 1);
    sViewsWithIds.put(R.id.tv_total_coin, 2);
    sViewsWithIds.put(R.id.tv_type, 3);
    sViewsWithIds.put(R.id.tv_coin_active_status, 4);
    sViewsWithIds.put(R.id.tv_coin, 5);
    sViewsWithIds.put(R.id.tv_reward_coin, 6);
    sViewsWithIds.put(R.id.tv_coin_cycle, 7);
    sViewsWithIds.put(R.id.vip_tips, 8);
    sViewsWithIds.put(R.id.tv_price, 9);
    sViewsWithIds.put(R.id.tv_origin_price, 10);
    sViewsWithIds.put(R.id.cl_member_month_card_root, 11);
    sViewsWithIds.put(R.id.tv_member_ship, 12);
    sViewsWithIds.put(R.id.tv_member_type, 13);
    sViewsWithIds.put(R.id.tv_member_cycle, 14);
    sViewsWithIds.put(R.id.tv_member_desc, 15);
    sViewsWithIds.put(R.id.tv_member_active_status, 16);
    sViewsWithIds.put(R.id.tv_member_price, 17);
    sViewsWithIds.put(R.id.tv_member_origin_price, 18);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * -1 marks every bit dirty until invalidateAll in the constructor sets the flags to 1.
   */
  private long mDirtyFlags = -1L;

  public CommonSubscribeBannerItemLayoutBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root once and returns the array that the private
    // constructor reads by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private CommonSubscribeBannerItemLayoutBindingImpl(
      DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 says there are no observable fields to watch. The views go in the superclass
    // constructor's parameter order, not slot order, so bindings[5] (tv_coin) is the third view
    // passed. Changing the table in the static block means changing these indexes too, or a cast
    // may throw or the wrong view may land in a field.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[11]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[16]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[18]
        , (TextView) bindings[17]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the layout tag that mapBindings used to recognise the root, leaving the view's plain
    // tag free.
    this.rootLayout.setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding on that view can return it.
    setRootTag(root);
    // Marks the layout dirty and schedules the first pass, after which hasPendingBindings turns
    // false.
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
      // True from construction until executeBindings has run once, and again after each later
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored: with no variables declared, any id is accepted and ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered (count 0 in the constructor), so no change can call for
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The lock pairs with the ones in invalidateAll and hasPendingBindings, since a rebind can be
    // requested on one thread and run on another.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
