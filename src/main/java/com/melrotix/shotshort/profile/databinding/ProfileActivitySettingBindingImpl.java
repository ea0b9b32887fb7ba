/*
 * Connects the settings screen layout to its binding fields. The public constructor walks the
 * inflated view tree once through mapBindings, using sViewsWithIds to place each id'd view in a
 * 13-slot array. The private constructor then hands those slots to the superclass fields and tags
 * the root. The dirty flag is the only mutable state, and invalidateAll, hasPendingBindings and
 * executeBindings share it under the instance lock. Construction sets the flag to 1 and requests a
 * rebind; the next binding pass clears it to 0 without touching any view.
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
 * The profile_activity_setting layout declares no variables, so a binding pass only clears the dirty flag.
 */
public class ProfileActivitySettingBindingImpl extends ProfileActivitySettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the ids below take slots 1..12.
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot index into the array that mapBindings fills, so a view whose id is
    // missing from this map gets no slot and no field.
    sViewsWithIds.put(R.id.tv_auto_unlock_title, 1);
    sViewsWithIds.put(R.id.iv_auto_unlock_switch, 2);
    sViewsWithIds.put(R.id.ll_notification, 3);
    sViewsWithIds.put(R.id.tv_notification_title, 4);
    sViewsWithIds.put(R.id.iv_notification_switch, 5);
    sViewsWithIds.put(R.id.ll_rate_us, 6);
    sViewsWithIds.put(R.id.tv_rate_us_title, 7);
    sViewsWithIds.put(R.id.ll_language, 8);
    sViewsWithIds.put(R.id.tv_language_title, 9);
    sViewsWithIds.put(R.id.tv_current_language, 10);
    sViewsWithIds.put(R.id.tv_switch_account, 11);
    sViewsWithIds.put(R.id.tv_delete_account, 12);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * The all-ones start lasts only until the constructor's invalidateAll, which replaces it with 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ProfileActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the slot count: the root at 0 plus the twelve ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ProfileActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order (fields sorted by name), not the slot order.
    super(bindingComponent, root, 0
        ,(ImageView) bindings[2]
        ,(ImageView) bindings[5]
        ,(LinearLayout) bindings[8]
        ,(LinearLayout) bindings[3]
        ,(LinearLayout) bindings[6]
        ,(TextView) bindings[1]
        ,(TextView) bindings[10]
        ,(TextView) bindings[12]
        ,(TextView) bindings[9]
        ,(TextView) bindings[4]
        ,(TextView) bindings[7]
        ,(TextView) bindings[11]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the plain tag the root carried during mapping; setRootTag then records this binding
    // on the root so that a later bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks work as pending, and 1 is the only bit because there are no
      // variables to track separately.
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
    // No variable is stored, yet every id is reported as accepted.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
