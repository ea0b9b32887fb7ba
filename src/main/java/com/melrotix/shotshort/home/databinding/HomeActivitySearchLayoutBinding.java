/*
 * Declares the typed view handles for the search screen layout and the static entry points that
 * create or attach them. Fields are final and set once by the protected constructor, from whatever
 * subclass unpacks the inflated tree. Three search pages of one layout type and an empty-result
 * page are held as nested bindings. The inflate overloads all end in inflateInternal with the
 * search layout resource, and the bind overloads end in the base class bind for an existing view.
 */
package com.melrotix.shotshort.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A data binding class to allow access to all the View's in a layout.
 * Use the static inflate methods to inflate.
 */
public abstract class HomeActivitySearchLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.EditText etSearchContent;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final android.widget.ImageView ivSearchContentRemove;
    @NonNull
    public final android.widget.LinearLayout lineSearch;
    /**
     * Three page bindings share one type. Which inflated include ends up in which of these fields
     * is decided by the subclass that calls the constructor.
     */
    @NonNull
    public final HomeActivitySearchLayoutPageBinding searchPageFirst;
    @NonNull
    public final HomeActivitySearchLayoutPageBinding searchPageSecond;
    @NonNull
    public final HomeActivitySearchLayoutPageBinding searchPageThird;
    @NonNull
    public final HomeActivitySearchLayoutPageEmptyBinding searchPageEmpty;
    @NonNull
    public final android.view.View statusView;

    /**
     * The local field count goes straight to the base class, which sizes its per-field change
     * tracking from it.
     */
    protected HomeActivitySearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.EditText etSearchContent
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivSearch
        , android.widget.ImageView ivSearchContentRemove
        , android.widget.LinearLayout lineSearch
        , HomeActivitySearchLayoutPageBinding searchPageFirst
        , HomeActivitySearchLayoutPageBinding searchPageSecond
        , HomeActivitySearchLayoutPageBinding searchPageThird
        , HomeActivitySearchLayoutPageEmptyBinding searchPageEmpty
        , android.view.View statusView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.etSearchContent = etSearchContent;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.ivSearchContentRemove = ivSearchContentRemove;
        this.lineSearch = lineSearch;
        this.searchPageFirst = searchPageFirst;
        this.searchPageSecond = searchPageSecond;
        this.searchPageThird = searchPageThird;
        this.searchPageEmpty = searchPageEmpty;
        this.statusView = statusView;
    }

    /**
     * Shortest form: no parent, no attachment, and the default component.
     */
    @NonNull
    public static HomeActivitySearchLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing the intended parent lets layout params be resolved against it; setting attachToRoot
     * to true also adds the view to that parent.
     */
    @NonNull
    public static HomeActivitySearchLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeActivitySearchLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the search layout resource and lets the base class build the matching binding
        // for it; bindingComponent may be null.
        return androidx.databinding.ViewDataBinding.<HomeActivitySearchLayoutBinding>inflateInternal(inflater, com.melrotix.shotshort.home.R.layout.home_activity_search_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static HomeActivitySearchLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<HomeActivitySearchLayoutBinding>inflateInternal(inflater, com.melrotix.shotshort.home.R.layout.home_activity_search_layout, null, false, bindingComponent);
    }
    /**
     * Casts the result of the base class bind on an already inflated view, which is expected to
     * come from the search layout.
     */
    @Deprecated
    public static HomeActivitySearchLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HomeActivitySearchLayoutBinding)bind(bindingComponent, view, com.melrotix.shotshort.home.R.layout.home_activity_search_layout);
    }
    /**
     * Uses the default component held by DataBindingUtil, which may be null.
     */
    public static HomeActivitySearchLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
