/*
 * Concrete binding for the notification tip layout. The view tree is mapped into three slots, and
 * the private constructor hands slots 1 and 2 to the base fields and keeps the root itself. The
 * single dirty flag is set on creation and cleared by executeBindings.
 */
package com.branono.shotshort.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branono.shotshort.common.R;

/**
 * This layout declares no variables, so binding does no work beyond clearing the dirty flags.
 */
public class CommonDisableNotificationTipLayoutBindingImpl extends CommonDisableNotificationTipLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, so mapBindings is given 3: the root plus 2 ids.
    sViewsWithIds = new SparseIntArray();
    // dialog_content goes to slot 1 and tv_collect to slot 2, matching bindings[1] and bindings[2]
    // in the private constructor.
    sViewsWithIds.put(R.id.dialog_content, 1);
    sViewsWithIds.put(R.id.tv_collect, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1 marks every bit dirty until invalidateAll in the constructor sets the flags to 1.
   */
  private long mDirtyFlags = -1L;

  public CommonDisableNotificationTipLayoutBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CommonDisableNotificationTipLayoutBindingImpl(
      DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // This clears the root's plain tag once the layout lookup is done, and setRootTag then links
    // this binding to the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // This is synchronized on this, as are hasPendingBindings and executeBindings, so a flag
    // written on one thread is seen by the others.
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
    // Nothing is observed, because the base was given 0 local fields, so no change can ask for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
