/*
 * Builds the autoplay cell binding. mapBindings fills seven slots from the inflated tree by the
 * static id table. The private constructor casts them into the parent's fields, using slot 0, the
 * LinearLayout root, as rootLayout instead of keeping a separate root field. No variables or
 * observables exist, so the dirty flag only marks the empty rebind as pending until
 * executeBindings clears it.
 */
package com.melrotix.shotshort.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.home.R;

public class HomeSectionItemVerticalLayout204BindingImpl extends HomeSectionItemVerticalLayout204Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the id'd views take slots 1 to 6 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_view, 1);
    sViewsWithIds.put(R.id.cover_image, 2);
    sViewsWithIds.put(R.id.label_text, 3);
    sViewsWithIds.put(R.id.iv_audio, 4);
    sViewsWithIds.put(R.id.book_name_text, 5);
    sViewsWithIds.put(R.id.intro_text, 6);
  }

  public HomeSectionItemVerticalLayout204BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root plus six id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private HomeSectionItemVerticalLayout204BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast takes the slot its id maps to; for example, bookNameText gets bindings[5] from
    // book_name_text, and videoView gets bindings[1].
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (com.bytedance.playerkit.player.playback.VideoView) bindings[1]
        );
    // The parent constructor has already set rootLayout, so its tag can be cleared here.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Drops the flag from the initializer's all-ones value to 1 and schedules the rebind.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so this only resets the dirty flags.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id is accepted and its value discarded.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
