/*
 * Binds the banner item layout, a FrameLayout root whose only mapped child is the cover ImageView
 * in slot 1. The constructor maps the tree once, hands the image to the superclass, tags the root
 * and marks itself dirty. The layout binds no data, so each later pass only resets the flag.
 */
package com.melrotix.shotshort.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * The profile_item_banner layout declares no variables, so a binding pass only clears the dirty flag.
 */
public class ProfileItemBannerBindingImpl extends ProfileItemBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the ids below take slots 1..1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_cover, 1);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Every bit starts set, so the object already counts as pending. The constructor's invalidateAll
   * then narrows this to the single bit 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ProfileItemBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the slot count: slot 0 for the root plus slot 1 for iv_cover.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ProfileItemBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order (fields sorted by name), not the slot order.
    super(bindingComponent, root, 0
        ,(ImageView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // The root's tag is cleared here and then set by setRootTag to point at this binding.
    this.mboundView0.setTag(null);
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
      // Read under the same lock as the writes in invalidateAll and executeBindings.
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
      // Clearing to zero is the whole pass. After it, hasPendingBindings returns false until
      // invalidateAll sets the bit again.
      mDirtyFlags = 0;
    }
  }
}
