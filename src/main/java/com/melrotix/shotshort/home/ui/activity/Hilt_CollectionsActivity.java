/*
 * Provides Hilt injection for CollectionsActivity through a base class it extends. The constructor
 * registers a context-available listener, which calls injectOnce while the activity is being
 * created. injectOnce gets the component from a lazily built ActivityComponentManager, casts it to
 * CollectionsActivityInjector and injects the activity. The same manager also backs
 * generatedComponent. The default ViewModel factory is wrapped so that Hilt-provided ViewModels
 * are created from this activity's component.
 */
package com.melrotix.shotshort.home.ui.activity;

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

public abstract class Hilt_CollectionsActivity<DB extends ViewDataBinding, VM extends BaseViewModel>
    extends BaseBindVMActivity<DB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager shows other threads a fully
   * built manager without them taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Plain field with no lock; it only stops repeat injection, not concurrent injection.
   */
  private boolean injected = false;

  Hilt_CollectionsActivity() {
    super();
    // Registering here, in the constructor, means the listener is in place before creation makes
    // the context available, so injected fields are set before subclass onCreate code runs.
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses Hilt's factory for ViewModels that the activity component knows about, and falls back
    // to the superclass factory for all others.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock once the manager exists. The second check, inside the lock,
    // keeps two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // The super class should always be CollectionsActivity when this base class is used.
  protected void injectOnce() {
    if (!injected) {
      // The flag is set before the inject call, so a second call made while injection is running
      // returns without injecting again.
      injected = true;
      ((CollectionsActivityInjector) generatedComponent()).injectCollectionsActivity((CollectionsActivity)(UnsafeCasts.unsafeCast(this)));
    }
  }
}
