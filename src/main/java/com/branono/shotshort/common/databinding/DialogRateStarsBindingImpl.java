/*
 * Concrete binding for dialog_rate_stars: mapBindings fills a six-slot array from the id table,
 * with the root LinearLayout in slot 0 and five child views after it. The private constructor
 * casts each slot to its field type. Nothing is bound from data, so invalidateAll only sets one
 * dirty bit and schedules a pass, executeBindings clears it, and hasPendingBindings reports
 * whether that has happened.
 */
package com.branono.shotshort.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branono.shotshort.common.R;

/**
 * This layout declares no variables, so binding does no work beyond clearing the dirty flags.
 */
public class DialogRateStarsBindingImpl extends DialogRateStarsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, so mapBindings is given 6: the root plus 5 ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_rate_tip, 1);
    sViewsWithIds.put(R.id.rate_tip_hint, 2);
    sViewsWithIds.put(R.id.rating_bar, 3);
    sViewsWithIds.put(R.id.btn_submit, 4);
    // The slot numbers here are the indexes the constructor casts; rating_bar must stay in slot 3,
    // which is read as a RatingBar.
    sViewsWithIds.put(R.id.btn_cancel, 5);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1 marks every bit dirty until invalidateAll in the constructor sets the flags to 1.
   */
  private long mDirtyFlags = -1L;

  public DialogRateStarsBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogRateStarsBindingImpl(
      DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass order btnCancel, btnSubmit, rateTipHint, ratingBar,
    // tvRateTip, so btn_cancel from slot 5 goes first and tv_rate_tip from slot 1 goes last.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (RatingBar) bindings[3]
        , (TextView) bindings[1]
        );
    // rootLayout is kept only so its tag can be cleared.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This comes after all fields are set, because it schedules executeBindings.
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
    // Returns true for any id, though nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
