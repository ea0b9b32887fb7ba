/*
 * Declares typed references to the login screen's views (two linear layouts, three text views and
 * the root constraint layout) and static entry points that either inflate
 * R.layout.login_activity_login or bind an existing view of it. Every inflate path ends in
 * ViewDataBinding.inflateInternal, and the bind path ends in bind, always with this layout id. The
 * framework then uses its mapper lookup, which for this layout builds a
 * LoginActivityLoginBindingImpl. The non-deprecated methods pass
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.melrotix.shotshort.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrotix.shotshort.login.R;

public abstract class LoginActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout facebookLoginLayout;

  @NonNull
  public final LinearLayout googleLoginLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView facebookLoginText;

  @NonNull
  public final TextView googleLoginText;

  @NonNull
  public final TextView skipText;

  /**
   * The argument order is fixed by the subclass, which passes views taken from its bindings array
   * in exactly this order.
   */
  protected LoginActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout facebookLoginLayout, LinearLayout googleLoginLayout,
      ConstraintLayout rootLayout, TextView facebookLoginText, TextView googleLoginText,
      TextView skipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebookLoginLayout = facebookLoginLayout;
    this.googleLoginLayout = googleLoginLayout;
    this.rootLayout = rootLayout;
    this.facebookLoginText = facebookLoginText;
    this.googleLoginText = googleLoginText;
    this.skipText = skipText;
  }

  @NonNull
  public static LoginActivityLoginBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflateViewDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityLoginBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityLoginBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component is typed as Object so that a null or custom DataBindingComponent can be handed
    // straight to inflateInternal.
    return ViewDataBinding.<LoginActivityLoginBinding>inflateInternal(inflater, R.layout.login_activity_login, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LoginActivityLoginBinding inflateViewDefault(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because parent is null and attachToParent is false, the root view is returned detached and
    // the caller must add it to a container.
    return ViewDataBinding.<LoginActivityLoginBinding>inflateInternal(inflater, R.layout.login_activity_login, null, false, component);
  }

  public static LoginActivityLoginBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityLoginBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view's tag must match the one DataBinderMapperImpl expects; otherwise that mapper throws
    // IllegalArgumentException before the cast is reached.
    return (LoginActivityLoginBinding)bind(component, view, R.layout.login_activity_login);
  }
}
