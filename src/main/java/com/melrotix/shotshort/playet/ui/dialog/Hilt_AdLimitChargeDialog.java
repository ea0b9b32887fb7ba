/*
 * Base for AdLimitChargeDialog that connects Hilt injection to the attach callbacks. Both onAttach
 * overloads create the context wrapper at most once and then call inject. inject casts the
 * component from a lazily built FragmentComponentManager to AdLimitChargeDialogInjector and fills
 * the dialog's members, guarded by a one-shot flag. getContext hands out the wrapper rather than
 * the base context, and onGetLayoutInflater returns an inflater cloned into a wrapper. The default
 * ViewModel factory is routed through DefaultViewModelFactories.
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

public abstract class Hilt_AdLimitChargeDialog<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMDialog<DB, VM> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Captured together with contextWrapper on first wrap; until then it is false, so getContext
   * answers null whenever the base context is null.
   */
  private boolean contextFixDisabled;

  /**
   * Read once without the lock; volatile makes that read see the manager stored inside the
   * synchronized block.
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
        // Second check inside the lock: two threads that both saw null still create only one
        // manager.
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
   * injected is flipped before the component call, so a second attach, or an injection that
   * throws, never injects again.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AdLimitChargeDialogInjector) generatedComponent()).injectAdLimitChargeDialog((AdLimitChargeDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Wraps whatever super.getContext() returns at this moment; because of the null check above,
      // later context changes are not picked up.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returning null here matches the unwrapped behaviour when the dialog is detached and the fix
    // flag is off.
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
    // Injection comes after the wrapper exists and after super.onAttach, matching the order in the
    // Activity overload below.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The wrapper is created around the inflater itself, so views inflated with the clone see that
    // wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Example: reattaching to the same activity passes, because findActivity on the stored wrapper
    // returns that activity; reattaching to another activity throws IllegalStateException with
    // this message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
