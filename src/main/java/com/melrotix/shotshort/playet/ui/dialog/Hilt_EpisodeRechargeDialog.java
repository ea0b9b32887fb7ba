/*
 * Base for EpisodeRechargeDialog that runs dependency injection when the dialog attaches. Each
 * onAttach overload creates the context wrapper only on first use and then calls inject. inject
 * uses the component from a double-checked, lazily built FragmentComponentManager, cast to
 * EpisodeRechargeDialogInjector, and runs once per instance because of the injected flag.
 * getContext and onGetLayoutInflater expose wrapped contexts in place of the base one, and
 * ViewModels come from the factory DefaultViewModelFactories builds on top of the base factory.
 */
package com.melrotix.shotshort.playet.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.draledor.base.base.dialog.BaseBindVMDialog;
import com.draledor.base.base.viewmodel.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EpisodeRechargeDialog<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMDialog<DB, VM> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Captured at the first wrap; a true value lets getContext return the existing wrapper even when
   * the base context has become null.
   */
  private boolean contextFixDisabled;

  /**
   * volatile lets the fast path in componentManager() read the field without the lock and still
   * see a complete manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Track whether [inject] has been called for lazy injection.
  private boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Note: this can be called concurrently so it needs to be thread safe.
      synchronized (componentManagerLock) {
        // Rechecked under the lock, so concurrent first callers still end up sharing one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager and returns it.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The flag is set first, so a failure inside injectEpisodeRechargeDialog is not retried by a
   * later attach.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EpisodeRechargeDialogInjector) generatedComponent()).injectEpisodeRechargeDialog((EpisodeRechargeDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses the base context at this moment; the null guard means a later context is never
      // rewrapped.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: while the dialog is detached the base context is null and the flag is false, so
    // callers get null, as they would without the wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Called after the wrapper exists, the same order as in the Activity overload.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The wrapper is built around the inflater, and the clone inflates with it as its context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Example: a first attach passes because no wrapper exists yet; attaching the same instance to
    // a second activity fails the check and throws IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
