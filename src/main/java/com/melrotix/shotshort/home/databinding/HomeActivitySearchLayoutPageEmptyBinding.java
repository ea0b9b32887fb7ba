/*
 * Holds typed handles to the empty-result search page and offers static ways to create it. The
 * inflate overloads inflate the empty-page layout through inflateInternal, and the bind overloads
 * attach to a view already inflated from it. The shorter overloads fill in the default component
 * from DataBindingUtil; the one-argument inflate also uses no parent and no attachment.
 */
package com.melrotix.shotshort.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A data binding class to allow access to all the View's in a layout.
 * Use the static inflate methods to inflate.
 */
public abstract class HomeActivitySearchLayoutPageEmptyBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Root container of the empty page. In the search screen, this binding is filled from slot 5
     * of that screen's binding array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView emptyIcon;
    /**
     * A list is held even on the empty page, alongside the icon and the two text lines.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * Stores the five views supplied by the subclass that unpacked the inflated tree, and passes
     * the local field count to the base class for its change tracking.
     */
    protected HomeActivitySearchLayoutPageEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView emptyIcon
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyIcon = emptyIcon;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static HomeActivitySearchLayoutPageEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeActivitySearchLayoutPageEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates the view from the empty-page layout resource, inflating under root and attaching
     * only when attachToRoot is true; bindingComponent may be null.
     */
    @NonNull
    @Deprecated
    public static HomeActivitySearchLayoutPageEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<HomeActivitySearchLayoutPageEmptyBinding>inflateInternal(inflater, com.melrotix.shotshort.home.R.layout.home_activity_search_layout_page_empty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static HomeActivitySearchLayoutPageEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<HomeActivitySearchLayoutPageEmptyBinding>inflateInternal(inflater, com.melrotix.shotshort.home.R.layout.home_activity_search_layout_page_empty, null, false, bindingComponent);
    }
    @Deprecated
    public static HomeActivitySearchLayoutPageEmptyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HomeActivitySearchLayoutPageEmptyBinding)bind(bindingComponent, view, com.melrotix.shotshort.home.R.layout.home_activity_search_layout_page_empty);
    }
    /**
     * Convenience form that uses the default component held by DataBindingUtil.
     */
    public static HomeActivitySearchLayoutPageEmptyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
