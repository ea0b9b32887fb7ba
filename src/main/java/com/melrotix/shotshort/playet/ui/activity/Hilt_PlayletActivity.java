package com.melrotix.shotshort.playet.ui.activity;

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

/**
 * Base for PlayletActivity. It injects the activity's members through PlayletActivityEntryPoint
 * once the activity first has a context.
 */
public abstract class Hilt_PlayletActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMActivity<DB, VM> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Track whether [inject] has been called for lazy injection.
  private boolean injected = false;

  Hilt_PlayletActivity() {
    // The listener is registered in the constructor so it is already in place when the context
    // first becomes available.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener( new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The activity factory is built on top of the default factory from super, which stays the
    // fallback for view models it does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates a new {@link ActivityComponentManager} for this activity.
   *
   * <p>You can override this method to provide custom {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The volatile read skips the lock once the manager exists, and the
    // second check under the lock stops two racing threads from each creating one.
    if (componentManager == null) {
      // Note: this can be called concurrently so it needs to be thread safe.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Injects this activity's members once, when its context first becomes available.
   */
  protected void inject() {
    // Setting the flag before injecting makes any later call a no-op, so members are injected at
    // most once per instance.
    if (!injected) {
      injected = true;
      ((PlayletActivityEntryPoint) generatedComponent()).inject((PlayletActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
