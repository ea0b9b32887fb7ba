/*
 * Holds typed handles to a search result page, which is a SmartRefreshLayout wrapping a
 * RecyclerView, and offers static ways to inflate the page layout or bind to an already inflated
 * one. Each inflate overload ends in inflateInternal with the page layout resource, and each bind
 * overload ends in the base class bind.
 */
package com.melrotix.shotshort.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A data binding class to allow access to all the View's in a layout.
 * Use the static inflate methods to inflate.
 */
public abstract class HomeActivitySearchLayoutPageBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Outermost view of the page; the list sits inside it.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Both views come from the subclass that unpacked the inflated tree, and the local field count
     * passed on is 0 there, since the page observes nothing.
     */
    protected HomeActivitySearchLayoutPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static HomeActivitySearchLayoutPageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates under the given parent, attaching to it only when attachToRoot is true.
     */
    @NonNull
    public static HomeActivitySearchLayoutPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeActivitySearchLayoutPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<HomeActivitySearchLayoutPageBinding>inflateInternal(inflater, com.melrotix.shotshort.home.R.layout.home_activity_search_layout_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static HomeActivitySearchLayoutPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<HomeActivitySearchLayoutPageBinding>inflateInternal(inflater, com.melrotix.shotshort.home.R.layout.home_activity_search_layout_page, null, false, bindingComponent);
    }
    /**
     * Looks up or creates the binding for a view inflated from the page layout, then casts it to
     * this type.
     */
    @Deprecated
    public static HomeActivitySearchLayoutPageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HomeActivitySearchLayoutPageBinding)bind(bindingComponent, view, com.melrotix.shotshort.home.R.layout.home_activity_search_layout_page);
    }
    public static HomeActivitySearchLayoutPageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
