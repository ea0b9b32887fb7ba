/*
 * Concrete binding for the open-notification dialog. It maps the inflated tree into an array,
 * hands seven of its slots to the base constructor and keeps slot 0 as the ConstraintLayout root.
 * The layout binds no variables, so the dirty-flag bookkeeping only tracks whether the first pass
 * has run.
 */
package com.branono.shotshort.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branono.shotshort.common.R;

public class AccountFragmentOpenNotificationDialogBindingImpl extends AccountFragmentOpenNotificationDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The slot numbers here decide which array element each base field receives. For example,
    // R.id.dialog_content is put at 4, so dialogContent is cast from bindings[4].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentLayout, 1);
    sViewsWithIds.put(R.id.tv_send_title, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.dialog_content, 4);
    sViewsWithIds.put(R.id.tv_open_notification, 5);
    sViewsWithIds.put(R.id.disable_notification, 6);
    sViewsWithIds.put(R.id.iv_close, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so that a pending pass is reported even before invalidateAll runs. invalidateAll
   * then sets it to 1, and executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public AccountFragmentOpenNotificationDialogBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots are needed: slot 0 for the root and slots 1 to 7 for the ids registered in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AccountFragmentOpenNotificationDialogBindingImpl(
      DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (ImageView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the layout tag from the root once the views are mapped.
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
