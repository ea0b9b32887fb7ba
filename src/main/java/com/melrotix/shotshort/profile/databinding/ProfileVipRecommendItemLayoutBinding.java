package com.melrotix.shotshort.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.profile.R;

/**
 * Binding for the profile_vip_recommend_item_layout layout.
 */
public abstract class ProfileVipRecommendItemLayoutBinding extends ViewDataBinding {

    /**
     * Subclasses pass the four views already cast to their types. The Impl passes 0 for
     * _localFieldCount because the layout observes no fields.
     */
    protected ProfileVipRecommendItemLayoutBinding(Object _bindingComponent, View _root,
                                                   int _localFieldCount, ImageView ivCover, TextView tvEpisode, TextView tvLabel, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvEpisode = tvEpisode;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvEpisode;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvTitle;


    /**
     * Inflates the layout using the default DataBinding component.
     */
    @NonNull
    public static ProfileVipRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that takes a component. The overloads that accept
        // bindingComponent are deprecated, so prefer the ones without it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates the layout without a parent, attaching the binding to the given component.
     */
    @Deprecated
    @NonNull
    public static ProfileVipRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The parent is null and attachToParent is false. The root comes back unattached, and its
        // layout_ attributes get no parent to resolve against.
        return (ProfileVipRecommendItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_vip_recommend_item_layout, null, false, bindingComponent);
    }

    /**
     * Inflates the layout into the given parent using the default DataBinding component.
     */
    @NonNull
    public static ProfileVipRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // When attachToParent is true, the root is added to parent. When it is false, parent only
        // supplies the root's layout params.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into the given parent, attaching the binding to the given component.
     */
    @Deprecated
    @NonNull
    public static ProfileVipRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                               boolean attachToParent, @Nullable Object bindingComponent) {
        return (ProfileVipRecommendItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_vip_recommend_item_layout, parent, attachToParent, bindingComponent);
    }

    /**
     * Binds the layout to an existing root view using the default DataBinding component.
     */
    public static ProfileVipRecommendItemLayoutBinding bind(@NonNull View view) {
        // The view must be the root of a profile_vip_recommend_item_layout hierarchy. The layout
        // id passed below selects which binding class gets built.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the layout to an existing root view, attaching the binding to the given component.
     */
    @Deprecated
    public static ProfileVipRecommendItemLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ProfileVipRecommendItemLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.profile_vip_recommend_item_layout);
    }


}
