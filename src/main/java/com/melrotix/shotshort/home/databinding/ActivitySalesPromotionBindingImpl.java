/*
 * Concrete binding for the sales-promotion layout. The static tables assign the root, the two
 * included layouts and each view id to slots of a 48-entry array, which `mapBindings` fills by
 * walking the inflated tree. The private constructor then casts every slot into the matching
 * superclass field. No binding expressions are evaluated here, so the work is tracking dirty bits
 * in `mDirtyFlags`, guarded by `synchronized(this)`, and forwarding invalidate, pending,
 * lifecycle-owner and execute calls to the `toast` and `errorToast` nested bindings.
 */
package com.melrotix.shotshort.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySalesPromotionBindingImpl extends ActivitySalesPromotionBinding  {

    /**
     * Describes which included layouts sit under which parent slot, so `mapBindings` can create
     * nested bindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 48 slots: slot 0 for the root, 1 and 2 for the two includes, and 3 through 47 for the 45
        // views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // The three arrays are parallel and all hang off slot 0, the root.
        // `home_join_club_toast_layout` goes to slot 1 and `home_join_club_error_toast_layout` to
        // slot 2, and the constructor casts those slots to `toast` and `errorToast`.
        sIncludes.setIncludes(0, 
            new String[] {"home_join_club_toast_layout", "home_join_club_error_toast_layout"},
            new int[] {1, 2},
            new int[] {com.melrotix.shotshort.home.R.layout.home_join_club_toast_layout, com.melrotix.shotshort.home.R.layout.home_join_club_error_toast_layout});
        // Maps each view id to its slot; a view found with one of these ids is stored at that
        // index, for example `R.id.tv_hour` at slot 8, later read as `tvHour`.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.cl_body_layout, 3);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.iv_top_bg, 4);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.shareTv, 5);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.iv_back, 6);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.cl_btn_layout, 7);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.tv_hour, 8);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.tv_min, 9);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.tv_sec, 10);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.totalView, 11);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.subscribLayout, 12);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.centerPoint, 13);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.countOffLayout, 14);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.countValue, 15);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.sale, 16);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.off, 17);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.priceLayout, 18);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.tv_price, 19);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.tv_times, 20);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.monthPrice, 21);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.clickArea, 22);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.noramProductLayout, 23);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.product1Layout, 24);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.coinsLayout, 25);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.reward1Value, 26);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.coins1, 27);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.countDownLayout, 28);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.plus, 29);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.percent, 30);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.bounsValue, 31);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.price1Value, 32);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.product2Layout, 33);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.coins2Layout, 34);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.reward2Value, 35);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.coins2, 36);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.countDown2Layout, 37);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.plus2, 38);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.percent2, 39);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.bounsValue2, 40);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.price2Value, 41);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.clubLayout, 42);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.joinCLubImg, 43);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.getCoins, 44);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.joinAction, 45);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.tipsLayout, 46);
        sViewsWithIds.put(com.melrotix.shotshort.home.R.id.tips, 47);
    }

    /**
     * Walks `root` once with `mapBindings` to fill all 48 slots, then hands the array to the
     * private constructor.
     */
    public ActivitySalesPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes the slot chosen for that field, such as slot 31 for `bounsValue` and slot 0
     * for `clRootLayout`, in the exact order of the superclass parameters. The 2 is the
     * local-field count; local field 0 is `errorToast` and 1 is `toast`, which differs from their
     * array slots 2 and 1.
     */
    private ActivitySalesPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.melrotix.shotshort.home.databinding.HomeJoinClubErrorToastLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[47]
            , (android.widget.RelativeLayout) bindings[46]
            , (com.melrotix.shotshort.home.databinding.HomeJoinClubToastLayoutBinding) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the root's own tag before `setRootTag` below stores this binding on the root
        // view.
        this.clRootLayout.setTag(null);
        // Links each nested binding to this parent, so that their bindings run from this binding's
        // `executeBindings` rather than being scheduled on their own.
        setContainedBinding(this.errorToast);
        setContainedBinding(this.toast);
        // initialize root tag
        setRootTag(root);
        // Sets the invalidate-all bit and requests the first binding pass.
        invalidateAll();
    }

    /**
     * Only `BR._all`, meaning the whole nested binding changed, marks bit 0x1 and returns true to
     * ask for a rebind; any other field id returns false and changes nothing.
     */
    private boolean onChangeErrorToast(com.melrotix.shotshort.home.databinding.HomeJoinClubErrorToastLayoutBinding errorToast_, int fieldId) {
        if (fieldId == com.melrotix.shotshort.home.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as `onChangeErrorToast`, but for `toast` and bit 0x2.
     */
    private boolean onChangeToast(com.melrotix.shotshort.home.databinding.HomeJoinClubToastLayoutBinding toast_, int fieldId) {
        if (fieldId == com.melrotix.shotshort.home.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x4 instead of OR-ing it, so any pending child bits are replaced by the single
     * invalidate-all bit. Both nested bindings are then invalidated before one rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toast.invalidateAll();
        errorToast.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own dirty bit is set or if either nested binding has pending
     * work. The children are checked outside this object's lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toast.hasPendingBindings()) {
            return true;
        }
        if (errorToast.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id or value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same owner to both nested bindings, so that their lifecycle-aware observation
     * follows this binding's owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toast.setLifecycleOwner(lifecycleOwner);
        errorToast.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * `localFieldId` follows the flag mapping below: 0 routes to the error-toast handler and 1 to
     * the toast handler, and any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorToast((com.melrotix.shotshort.home.databinding.HomeJoinClubErrorToastLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToast((com.melrotix.shotshort.home.databinding.HomeJoinClubToastLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Clears the flags first, so a change reported while the children execute sets fresh bits and
     * leads to another pass. Then it runs `toast`'s pending bindings, followed by `errorToast`'s.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toast);
        executeBindingsOn(errorToast);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorToast
        flag 1 (0x2L): toast
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
