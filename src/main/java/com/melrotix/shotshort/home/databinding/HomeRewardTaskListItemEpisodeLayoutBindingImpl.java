/*
 * Maps the episode task row's views into HomeRewardTaskListItemEpisodeLayoutBinding and keeps the
 * included button binding in step with it. sIncludes tells mapBindings to build the child binding
 * in slot 2 from the include inside slot 1. After that, each of invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings forwards to includedBtnLayout after its own step. Bit 0x2
 * marks a full invalidation, and bit 0x1 comes from local field 0 through onFieldChange.
 */
package com.melrotix.shotshort.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.home.R;

public class HomeRewardTaskListItemEpisodeLayoutBindingImpl extends HomeRewardTaskListItemEpisodeLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Size 6 matches the bindings array. The LinearLayout in slot 1 holds one include, whose
    // binding is stored in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1,
        new String[] {"home_reward_task_list_item_btn_layout"},
        new int[] {2},
        new int[] {R.layout.home_reward_task_list_item_btn_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_desc, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.episode_progress_bar, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public HomeRewardTaskListItemEpisodeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots: root 0, llBtnLayout 1, child binding 2, and tv_desc, tv_title and
    // episode_progress_bar in slots 3 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HomeRewardTaskListItemEpisodeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is tv_desc and slot 4 is tv_title, which matches the superclass parameter order only
    // because tvDesc comes before tvTitle there.
    super(bindingComponent, root, 1
        , (com.melrotix.shotshort.home.util.EpisodeTaskProgressBar) bindings[5]
        , (com.melrotix.shotshort.home.databinding.HomeRewardTaskListItemBtnLayoutBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.llBtnLayout.setTag(null);
    // Registers the child so its rebind requests are routed through this binding.
    setContainedBinding(this.includedBtnLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The child is invalidated before this binding requests its rebind, so one scheduled pass
    // refreshes both.
    includedBtnLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending for the whole row.
    if (includedBtnLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Hands the same owner to the child so both follow one lifecycle.
    includedBtnLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Only BR._all on slot 0 sets bit 0x1; any other property change is ignored and returns
        // false.
        if (fieldId == com.melrotix.shotshort.home.BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Executes the child right after clearing this binding's flags, so a single pass updates the
    // row and its button.
    ViewDataBinding.executeBindingsOn(includedBtnLayout);
  }

  /**
   * All bits stay set until the constructor's invalidateAll writes 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
