/*
 * Connects the search screen's inflated views to the fields of HomeActivitySearchLayoutBinding and
 * drives four nested page bindings. mapBindings fills a twelve-slot array from the include and id
 * tables. The private constructor casts those slots, hands them up, and registers the included
 * pages as children. After that, invalidation, pending checks, the lifecycle owner and execution
 * are forwarded to the four pages. A private dirty-flag word, guarded by this object's monitor,
 * tracks one whole-layout bit and one bit per page.
 */
package com.melrotix.shotshort.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.home.R;

public class HomeActivitySearchLayoutBindingImpl extends HomeActivitySearchLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the outer root container and slot 1 the inner container holding the includes;
        // slots 2 to 5 are the included pages and 6 to 11 the id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // All four includes are children of slot 1: the page layout fills slots 2, 3 and 4, and
        // the empty page fills slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"home_activity_search_layout_page", "home_activity_search_layout_page", "home_activity_search_layout_page", "home_activity_search_layout_page_empty"},
            new int[] {2, 3, 4, 5},
            new int[] {com.melrotix.shotshort.home.R.layout.home_activity_search_layout_page, com.melrotix.shotshort.home.R.layout.home_activity_search_layout_page, com.melrotix.shotshort.home.R.layout.home_activity_search_layout_page, com.melrotix.shotshort.home.R.layout.home_activity_search_layout_page_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_view, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.line_search, 8);
        sViewsWithIds.put(R.id.iv_search, 9);
        sViewsWithIds.put(R.id.et_search_content, 10);
        sViewsWithIds.put(R.id.iv_search_content_remove, 11);
    }
    /**
     * Outer container at slot 0. It has no field in the superclass and is kept here so its binding
     * tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeActivitySearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Four local fields, one per page. Slots go to the superclass in its parameter order. Slot 1
     * becomes rootLayout, so the inner container, not the outer root, holds that name. Slot 3
     * becomes searchPageFirst, 2 becomes searchPageSecond and 4 becomes searchPageThird, so the
     * first include listed in the table is searchPageSecond.
     */
    private HomeActivitySearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.melrotix.shotshort.home.databinding.HomeActivitySearchLayoutPageBinding) bindings[3]
            , (com.melrotix.shotshort.home.databinding.HomeActivitySearchLayoutPageBinding) bindings[2]
            , (com.melrotix.shotshort.home.databinding.HomeActivitySearchLayoutPageBinding) bindings[4]
            , (com.melrotix.shotshort.home.databinding.HomeActivitySearchLayoutPageEmptyBinding) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clearing the tags on both containers removes the markers mapBindings used to locate
        // them, before the root is tagged with this binding.
        this.rootLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each page as a child of this binding so it is handled as part of it.
        setContainedBinding(this.searchPageFirst);
        setContainedBinding(this.searchPageSecond);
        setContainedBinding(this.searchPageThird);
        setContainedBinding(this.searchPageEmpty);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This object's own state becomes bit 0x10, one above the four page bits 0x1 to 0x8. Every
     * page is invalidated, then a single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        searchPageSecond.invalidateAll();
        searchPageFirst.invalidateAll();
        searchPageThird.invalidateAll();
        searchPageEmpty.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this object's flags are non-zero or any page reports pending work,
     * and false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchPageSecond.hasPendingBindings()) {
            return true;
        }
        if (searchPageFirst.hasPendingBindings()) {
            return true;
        }
        if (searchPageThird.hasPendingBindings()) {
            return true;
        }
        if (searchPageEmpty.hasPendingBindings()) {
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
     * Propagates the same owner to all four pages after the base class stores it.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchPageSecond.setLifecycleOwner(lifecycleOwner);
        searchPageFirst.setLifecycleOwner(lifecycleOwner);
        searchPageThird.setLifecycleOwner(lifecycleOwner);
        searchPageEmpty.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids map to pages as 0 first, 1 third, 2 empty and 3 second, and the matching handler
     * sets bit 0x1, 0x2, 0x4 or 0x8. An unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchPageFirstChanged((com.melrotix.shotshort.home.databinding.HomeActivitySearchLayoutPageBinding) object, fieldId);
            case 1 :
                return onSearchPageThirdChanged((com.melrotix.shotshort.home.databinding.HomeActivitySearchLayoutPageBinding) object, fieldId);
            case 2 :
                return onSearchPageEmptyChanged((com.melrotix.shotshort.home.databinding.HomeActivitySearchLayoutPageEmptyBinding) object, fieldId);
            case 3 :
                return onSearchPageSecondChanged((com.melrotix.shotshort.home.databinding.HomeActivitySearchLayoutPageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the page dirty only for the whole-object field id BR._all, returning true to ask for a
     * rebind; any other field id is ignored.
     */
    private boolean onSearchPageFirstChanged(com.melrotix.shotshort.home.databinding.HomeActivitySearchLayoutPageBinding SearchPageFirst, int fieldId) {
        if (fieldId == com.melrotix.shotshort.home.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchPageThirdChanged(com.melrotix.shotshort.home.databinding.HomeActivitySearchLayoutPageBinding SearchPageThird, int fieldId) {
        if (fieldId == com.melrotix.shotshort.home.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchPageEmptyChanged(com.melrotix.shotshort.home.databinding.HomeActivitySearchLayoutPageEmptyBinding SearchPageEmpty, int fieldId) {
        if (fieldId == com.melrotix.shotshort.home.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchPageSecondChanged(com.melrotix.shotshort.home.databinding.HomeActivitySearchLayoutPageBinding SearchPageSecond, int fieldId) {
        if (fieldId == com.melrotix.shotshort.home.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the flags before running the pages, so a change that lands during the pass re-marks
     * this object. It then runs each page's pending bindings in the order second, first, third,
     * empty.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(searchPageSecond);
        androidx.databinding.ViewDataBinding.executeBindingsOn(searchPageFirst);
        androidx.databinding.ViewDataBinding.executeBindingsOn(searchPageThird);
        androidx.databinding.ViewDataBinding.executeBindingsOn(searchPageEmpty);
    }
    /**
     * All bits are set at construction, so hasPendingBindings returns true until the constructor's
     * invalidateAll replaces the value with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
