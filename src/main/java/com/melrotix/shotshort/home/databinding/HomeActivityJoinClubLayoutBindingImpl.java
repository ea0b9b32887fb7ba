/*
 * Wires the join-club screen's inflated view tree to typed fields and keeps five nested layout
 * bindings in step with it. The static tables tell mapBindings which slot each tagged view, id'd
 * view and included layout fills. The constructors cast those slots and register the nested
 * bindings as contained children. Invalidation, pending-binding checks, the lifecycle owner and
 * binding execution are each forwarded from this object to the five children. A private dirty-flag
 * word, guarded by this object's monitor, records which parts need rebinding.
 */
package com.melrotix.shotshort.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.home.R;

public class HomeActivityJoinClubLayoutBindingImpl extends HomeActivityJoinClubLayoutBinding {

    /**
     * Describes which layouts are included and in which slots they land; read once by mapBindings
     * in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-three slots: 0 and 1 are the two tagged containers, 2 to 6 the included layouts,
        // and 7 to 22 the views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // All five includes sit inside the view at slot 1. The three item entries use one layout
        // resource and differ only by slot (2, 3 and 4), with the toast at 5 and the error toast
        // at 6.
        sIncludes.setIncludes(1, 
            new String[] {"home_activity_join_club_item_layout", "home_activity_join_club_item_layout", "home_activity_join_club_item_layout", "home_join_club_toast_layout", "home_join_club_error_toast_layout"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.home_activity_join_club_item_layout, R.layout.home_activity_join_club_item_layout, R.layout.home_activity_join_club_item_layout, R.layout.home_join_club_toast_layout, R.layout.home_join_club_error_toast_layout});
        // Maps each resource id to its slot so mapBindings can store the view it finds there; a
        // slot whose view is not found stays null in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 7);
        sViewsWithIds.put(R.id.iv_bottom_bg, 8);
        sViewsWithIds.put(R.id.iv_top_icon, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_sub_title, 11);
        sViewsWithIds.put(R.id.cl_btn_layout, 12);
        sViewsWithIds.put(R.id.iv_join_club, 13);
        sViewsWithIds.put(R.id.tv_join_club_title, 14);
        sViewsWithIds.put(R.id.tv_join_club_subtitle, 15);
        sViewsWithIds.put(R.id.iv_btn_hand, 16);
        sViewsWithIds.put(R.id.tv_middle_title, 17);
        sViewsWithIds.put(R.id.iv_left_icon, 18);
        sViewsWithIds.put(R.id.iv_right_icon, 19);
        sViewsWithIds.put(R.id.status_view, 20);
        sViewsWithIds.put(R.id.tv_page_title, 21);
        sViewsWithIds.put(R.id.iv_back, 22);
    }

    /**
     * Entry point when this layout is inflated: mapBindings walks the root once and fills the
     * 23-slot array that the private constructor unpacks.
     */
    public HomeActivityJoinClubLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 5 matches the five children handled in onFieldChange. Each slot is
     * cast to its view or binding type, and the argument order follows the superclass parameters
     * rather than slot order: slot 4 comes first, and slots 3 and 2 come later.
     */
    private HomeActivityJoinClubLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.melrotix.shotshort.home.databinding.HomeActivityJoinClubItemLayoutBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.melrotix.shotshort.home.databinding.HomeActivityJoinClubItemLayoutBinding) bindings[3]
            , (com.melrotix.shotshort.home.databinding.HomeActivityJoinClubItemLayoutBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.melrotix.shotshort.home.databinding.HomeJoinClubErrorToastLayoutBinding) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[20]
            , (com.melrotix.shotshort.home.databinding.HomeJoinClubToastLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Links each included binding to this one as a child. The tags cleared on the two
        // containers are the markers mapBindings used to find them.
        setContainedBinding(this.itemZero);
        this.contentLayout.setTag(null);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.itemOne);
        this.rootLayout.setTag(null);
        setContainedBinding(this.errorToast);
        setContainedBinding(this.toast);
        // Stores this binding on the root view so a later lookup on that root returns this
        // instance, then marks everything dirty so that the first pass runs.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x20, which is above the five per-child bits 0x1 to 0x10, so this object's own
     * state reads as fully dirty. Each child is invalidated before requestRebind schedules a
     * single pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        itemOne.invalidateAll();
        itemTwo.invalidateAll();
        itemZero.invalidateAll();
        toast.invalidateAll();
        errorToast.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this object's flags are non-zero or if any child has pending work. Children
     * are checked in the same order as in invalidateAll, and the check stops at the first hit; the
     * lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (itemZero.hasPendingBindings()) {
            return true;
        }
        if (toast.hasPendingBindings()) {
            return true;
        }
        if (errorToast.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner, which may be null, to the base class and then to each of the five
     * children so they all observe against one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemOne.setLifecycleOwner(lifecycleOwner);
        itemTwo.setLifecycleOwner(lifecycleOwner);
        itemZero.setLifecycleOwner(lifecycleOwner);
        toast.setLifecycleOwner(lifecycleOwner);
        errorToast.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change on local field 0 to 4 to the matching child's handler; any other id returns
     * false, meaning no rebind is needed. For example, id 3 goes to onJoinClubItemTwoChanged,
     * which sets bit 0x8.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onJoinClubItemZeroChanged((com.melrotix.shotshort.home.databinding.HomeActivityJoinClubItemLayoutBinding) object, fieldId);
            case 1 :
                return onErrorToastChanged((com.melrotix.shotshort.home.databinding.HomeJoinClubErrorToastLayoutBinding) object, fieldId);
            case 2 :
                return onToastChanged((com.melrotix.shotshort.home.databinding.HomeJoinClubToastLayoutBinding) object, fieldId);
            case 3 :
                return onJoinClubItemTwoChanged((com.melrotix.shotshort.home.databinding.HomeActivityJoinClubItemLayoutBinding) object, fieldId);
            case 4 :
                return onJoinClubItemOneChanged((com.melrotix.shotshort.home.databinding.HomeActivityJoinClubItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only when the whole child changed (the all field id), ORing in its own
     * bit under the lock and returning true. Other field ids leave the flags untouched and return
     * false. The bits are: zero 0x1, error toast 0x2, toast 0x4, two 0x8, one 0x10.
     */
    private boolean onJoinClubItemZeroChanged(com.melrotix.shotshort.home.databinding.HomeActivityJoinClubItemLayoutBinding JoinClubItemZero, int fieldId) {
        if (fieldId == com.melrotix.shotshort.home.BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorToastChanged(com.melrotix.shotshort.home.databinding.HomeJoinClubErrorToastLayoutBinding ErrorToast, int fieldId) {
        if (fieldId == com.melrotix.shotshort.home.BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onToastChanged(com.melrotix.shotshort.home.databinding.HomeJoinClubToastLayoutBinding Toast, int fieldId) {
        if (fieldId == com.melrotix.shotshort.home.BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onJoinClubItemTwoChanged(com.melrotix.shotshort.home.databinding.HomeActivityJoinClubItemLayoutBinding JoinClubItemTwo, int fieldId) {
        if (fieldId == com.melrotix.shotshort.home.BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onJoinClubItemOneChanged(com.melrotix.shotshort.home.databinding.HomeActivityJoinClubItemLayoutBinding JoinClubItemOne, int fieldId) {
        if (fieldId == com.melrotix.shotshort.home.BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears all flags first, under the lock, so a change that arrives while the children run sets
     * fresh bits instead of being wiped. It then runs each child's pending bindings, since this
     * layout sets no values of its own.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(itemOne);
        androidx.databinding.ViewDataBinding.executeBindingsOn(itemTwo);
        androidx.databinding.ViewDataBinding.executeBindingsOn(itemZero);
        androidx.databinding.ViewDataBinding.executeBindingsOn(toast);
        androidx.databinding.ViewDataBinding.executeBindingsOn(errorToast);
    }
    /**
     * Starts with every bit set, so the object reads as dirty even before the constructor's
     * invalidateAll, which then narrows the value to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
