/*
 * Gives typed access to the four named views of main_dialog_task_tip_layout: an ImageView and
 * TextViews with ids tv_content, tv_go and tv_title. Instances come from inflating the layout
 * resource or from binding a root already inflated from it, both resolved by layout id in
 * ViewDataBinding. MainDialogTaskTipLayoutBindingImpl feeds the views to the protected
 * constructor, so the parameter order must keep matching its slot casts.
 */
package com.melrotix.shotshort.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.main.R;

/**
 * Exposes the views of main_dialog_task_tip_layout. MainDialogTaskTipLayoutBindingImpl passes them in from its bindings array.
 */
public abstract class MainDialogTaskTipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 0.
   */
  protected MainDialogTaskTipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      TextView tvContent,
      TextView tvGo,
      TextView tvTitle) {
    // The superclass is set up with component and root before the view fields are assigned; each
    // field is then fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainDialogTaskTipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogTaskTipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the newly inflated root; attachToRoot true adds it to root, false
    // uses root only for layout params.
    return ViewDataBinding.<MainDialogTaskTipLayoutBinding>inflateInternal(inflater, R.layout.main_dialog_task_tip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogTaskTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogTaskTipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned detached with no parent layout params applied.
    return ViewDataBinding.<MainDialogTaskTipLayoutBinding>inflateInternal(inflater, R.layout.main_dialog_task_tip_layout, null, false, component);
  }

  public static MainDialogTaskTipLayoutBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogTaskTipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout id, so the view must be the root of
    // main_dialog_task_tip_layout.
    return (MainDialogTaskTipLayoutBinding)bind(component, view, R.layout.main_dialog_task_tip_layout);
  }
}
