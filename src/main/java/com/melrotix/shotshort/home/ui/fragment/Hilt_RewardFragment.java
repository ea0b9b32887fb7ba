/*
 * Base for RewardFragment that connects it to Hilt's fragment component. On attach it wraps the
 * host context in a component-aware ContextWrapper and then injects the fragment once. The
 * component manager is created lazily under a lock and supplies the component that both injection
 * and generatedComponent() use. getContext() and onGetLayoutInflater() hand out wrapped contexts
 * so lookups see the fragment component, and the default ViewModel factory goes through Hilt's
 * fragment factory. initContextWrapper() runs before injectInternal() in both onAttach overloads,
 * so the wrapper exists before injection.
 */
package com.melrotix.shotshort.home.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.draledor.base.base.fragment.BaseBindVMFragment;
import com.draledor.base.base.viewmodel.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RewardFragment<DB extends ViewDataBinding, VM extends
        BaseViewModel> extends BaseBindVMFragment<DB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context. It is null until the first attach or getContext() call, and
   * after that it is created once and reused.
   */
  private ContextWrapper componentContext;

  /**
   * Read at the same time componentContext is built. When true, getContext() keeps returning the
   * wrapper even after super.getContext() becomes null.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so that threads reading componentManager outside the lock in componentManager() see a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Both onAttach overloads call injectInternal(), and attach can repeat. This flag keeps members
   * from being injected more than once.
   */
  private boolean injected = false;

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach is accepted only when it targets the same Activity the existing wrapper was
    // built on. Any other Activity fails the check with the message below.
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    injectInternal();
  }

  private void initContextWrapper() {
    if (componentContext == null) {
      // Both values come from super.getContext() and not the overridden getContext(), which would
      // call back into initContextWrapper().
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns null once the fragment is detached, unless the getContext fix is disabled.
   */
  @Override
  public Context getContext() {
    // After detach super.getContext() is null, so this returns null like a plain fragment. If the
    // fix is disabled, the code falls through and returns the old wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
          this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectInternal();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapper so views inflated by this fragment get a context that
    // reaches the fragment component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  /**
   * Lazily creates the component manager with double-checked locking.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectInternal() {
    // The flag is set before the inject call. The component is cast to the RewardFragmentInjector
    // entry point, and this instance is cast to RewardFragment, the subclass being injected.
    if (!injected) {
      injected = true;
      ((RewardFragmentInjector) generatedComponent()).injectRewardFragment(((RewardFragment) UnsafeCasts.unsafeCast(this)));
    }
  }
}
