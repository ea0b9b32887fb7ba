/*
 * Maps the profile main screen's view tree onto ProfileFragmentMainBinding. The public constructor
 * runs mapBindings once over 41 slots using sViewsWithIds. The private constructor casts 26 of
 * those slots to the superclass fields in name order and keeps slot 0 as mboundView0. The other 14
 * slots are handed to no field. The instance-locked dirty flag is set to 1 by invalidateAll and
 * cleared by executeBindings, which updates no view.
 */
package com.melrotix.shotshort.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * The profile_fragment_main layout declares no variables, so a binding pass only clears the dirty flag.
 */
public class ProfileFragmentMainBindingImpl extends ProfileFragmentMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the ids below take slots 1..40.
    sViewsWithIds = new SparseIntArray();
    // Slot numbers run in layout order from 1 to 40, and the constructor below reads them by
    // number, so inserting an id here means renumbering in both places.
    sViewsWithIds.put(R.id.iv_head_icon, 1);
    sViewsWithIds.put(R.id.tv_nick_name, 2);
    sViewsWithIds.put(R.id.tv_login, 3);
    sViewsWithIds.put(R.id.user_info_layout, 4);
    sViewsWithIds.put(R.id.tv_user_id, 5);
    sViewsWithIds.put(R.id.sign_in, 6);
    sViewsWithIds.put(R.id.memeber_charge_layout, 7);
    sViewsWithIds.put(R.id.vip_title, 8);
    sViewsWithIds.put(R.id.vip_content, 9);
    sViewsWithIds.put(R.id.wallet_click_view, 10);
    sViewsWithIds.put(R.id.tv_wallet, 11);
    sViewsWithIds.put(R.id.tv_details, 12);
    sViewsWithIds.put(R.id.tv_coin, 13);
    sViewsWithIds.put(R.id.tv_coin_title, 14);
    sViewsWithIds.put(R.id.tv_gift_coin, 15);
    sViewsWithIds.put(R.id.tv_bonus, 16);
    sViewsWithIds.put(R.id.tv_top_up, 17);
    sViewsWithIds.put(R.id.iv_banner, 18);
    sViewsWithIds.put(R.id.ll_my_history, 19);
    // R.id.iv and R.id.tv_title recur after each ll_ entry (20/21, 24/25, through 39/40), and none
    // of these slots is passed to the superclass, so those views get no field.
    sViewsWithIds.put(R.id.iv, 20);
    sViewsWithIds.put(R.id.tv_title, 21);
    sViewsWithIds.put(R.id.rv_history, 22);
    sViewsWithIds.put(R.id.ll_my_list, 23);
    sViewsWithIds.put(R.id.iv, 24);
    sViewsWithIds.put(R.id.tv_title, 25);
    sViewsWithIds.put(R.id.ll_like, 26);
    sViewsWithIds.put(R.id.iv, 27);
    sViewsWithIds.put(R.id.tv_title, 28);
    sViewsWithIds.put(R.id.ll_my_earn, 29);
    sViewsWithIds.put(R.id.iv, 30);
    sViewsWithIds.put(R.id.tv_title, 31);
    sViewsWithIds.put(R.id.ll_setting, 32);
    sViewsWithIds.put(R.id.iv, 33);
    sViewsWithIds.put(R.id.tv_title, 34);
    sViewsWithIds.put(R.id.ll_contact, 35);
    sViewsWithIds.put(R.id.iv, 36);
    sViewsWithIds.put(R.id.tv_title, 37);
    sViewsWithIds.put(R.id.ll_feedback, 38);
    sViewsWithIds.put(R.id.iv, 39);
    sViewsWithIds.put(R.id.tv_title, 40);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ProfileFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 41 is root slot 0 plus the 40 numbered entries above, counting each repeat of iv and
    // tv_title separately.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }

  private ProfileFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order (fields sorted by name), not the slot order.
    super(bindingComponent, root, 0
        ,(ImageView) bindings[18]
        ,(ImageView) bindings[1]
        ,(LinearLayout) bindings[35]
        ,(LinearLayout) bindings[38]
        ,(LinearLayout) bindings[26]
        ,(LinearLayout) bindings[29]
        ,(LinearLayout) bindings[19]
        ,(LinearLayout) bindings[23]
        ,(LinearLayout) bindings[32]
        ,(ConstraintLayout) bindings[7]
        ,(RecyclerView) bindings[22]
        ,(TextView) bindings[6]
        ,(TextView) bindings[16]
        ,(TextView) bindings[13]
        ,(TextView) bindings[14]
        ,(TextView) bindings[12]
        ,(TextView) bindings[15]
        ,(TextView) bindings[3]
        ,(TextView) bindings[2]
        ,(TextView) bindings[17]
        ,(TextView) bindings[5]
        ,(TextView) bindings[11]
        ,(LinearLayout) bindings[4]
        ,(TextView) bindings[9]
        ,(TextView) bindings[8]
        ,(View) bindings[10]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag left from mapping; setRootTag then records this binding on the
    // root for later lookups from the view.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports success for any id while storing nothing, so setVariable never fails on this layout.
    return true;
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
