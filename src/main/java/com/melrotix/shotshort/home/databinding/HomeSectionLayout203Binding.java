/*
 * Gives typed access to the eight views of home_section_layout203 that carry ids: a list, a cover
 * image, a container and five text views. inflate creates a new tree from that layout and bind
 * attaches to an existing one. The short overloads add DataBindingUtil's default component and
 * delegate to the long ones, which pass the layout resource to ViewDataBinding. A concrete
 * subclass looks the views up and hands them to the constructor.
 */
package com.melrotix.shotshort.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.home.R;

/**
 * Views of home_section_layout203: the upcoming-dramas row, a horizontal list or one reserve card.
 */
public abstract class HomeSectionLayout203Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout reserveLayout;

  @NonNull
  public final android.widget.TextView tvBookName;

  @NonNull
  public final android.widget.TextView tvData;

  @NonNull
  public final android.widget.TextView tvIntro;

  @NonNull
  public final android.widget.TextView tvRemind;

  @NonNull
  public final android.widget.TextView tvStayTuned;

  /**
   * Parameters run in name order, not layout order; the subclass must pass each view in the
   * matching position, since two TextViews swapped here would still compile.
   */
  protected HomeSectionLayout203Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCover,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.LinearLayout reserveLayout,
      android.widget.TextView tvBookName,
      android.widget.TextView tvData,
      android.widget.TextView tvIntro,
      android.widget.TextView tvRemind,
      android.widget.TextView tvStayTuned) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.recyclerView = recyclerView;
    this.reserveLayout = reserveLayout;
    this.tvBookName = tvBookName;
    this.tvData = tvData;
    this.tvIntro = tvIntro;
    this.tvRemind = tvRemind;
    this.tvStayTuned = tvStayTuned;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static HomeSectionLayout203Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSectionLayout203Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSectionLayout203Binding>inflateInternal(inflater, R.layout.home_section_layout203, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static HomeSectionLayout203Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSectionLayout203Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSectionLayout203Binding>inflateInternal(inflater, R.layout.home_section_layout203, null, false, component);
  }

  public static HomeSectionLayout203Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSectionLayout203Binding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSectionLayout203Binding)bind(component, view, R.layout.home_section_layout203);
  }
}
