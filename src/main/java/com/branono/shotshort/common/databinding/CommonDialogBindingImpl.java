/*
 * Concrete binding for common_dialog. The public constructor maps the view tree into a 9-slot
 * array, and the private one casts each slot into the base class fields. invalidateAll then sets
 * the single dirty bit and asks for a rebind. That flag, guarded by this, is the only state, and
 * hasPendingBindings reports false once executeBindings has run.
 */
package com.branono.shotshort.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branono.shotshort.common.R;

/**
 * This layout declares no variables, so binding does no work beyond clearing the dirty flags.
 */
public class CommonDialogBindingImpl extends CommonDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, so mapBindings is given 9: the root plus 8 ids.
    sViewsWithIds = new SparseIntArray();
    // Slot numbers are indexes into the bindings array and must agree with the casts in the
    // private constructor; for example, slot 6 is the Space.
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.iv_top_image, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_content, 4);
    sViewsWithIds.put(R.id.tv_negative_button, 5);
    sViewsWithIds.put(R.id.button_space, 6);
    sViewsWithIds.put(R.id.tv_positive_button, 7);
    sViewsWithIds.put(R.id.tv_bottom_button, 8);
  }
  /**
   * -1 marks every bit dirty until invalidateAll in the constructor sets the flags to 1.
   */
  private long mDirtyFlags = -1L;

  public CommonDialogBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The mapping happens inside the this(...) argument because a Java constructor must call this
    // or super first, which leaves no room to compute the array beforehand.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CommonDialogBindingImpl(
      DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A view whose class does not match its cast, for example a TextView in slot 6, throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (Space) bindings[6]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        );
    // rootLayout is the root in slot 0. Its plain tag, used for the layout lookup, is cleared, and
    // setRootTag then records this binding on the root for later lookup.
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
