/*
 * Base activity that wires LoginActivity into Hilt. The constructor registers a context listener,
 * and when the context becomes available the activity injects itself through the
 * LoginActivityInjector view of its component. The ActivityComponentManager is created lazily
 * under componentLock. getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's
 * activity factory so that view models can be supplied by Hilt.
 */
package com.melrotix.shotshort.login.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.draledor.base.base.activity.BaseBindVMActivity;
import com.draledor.base.base.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMActivity<DB, VM> implements GeneratedComponentManagerHolder {
  private final Object componentLock = new Object();

  private volatile ActivityComponentManager componentManager;

  /**
   * Guards injectOnContextAvailable so that injection runs at most once per instance, even if the
   * context becomes available again.
   */
  private boolean injected = false;

  Hilt_LoginActivity() {
    super();
    // Registering in the constructor ensures the listener is in place before the activity's
    // context becomes available, so injection happens before code that needs injected fields.
    this.registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnContextAvailable();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check inside the lock prevents two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectOnContextAvailable() {
    // The flag is set before injecting, so a second call returns at once.
    if (!injected) {
      injected = true;
      ((LoginActivityInjector) generatedComponent())
              .injectLoginActivity((LoginActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
