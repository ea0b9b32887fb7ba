/*
 * Base class through which SettingActivity receives Hilt injection. A context-available listener
 * added in the constructor triggers inject(). inject() reads the component from
 * componentManager(), which builds one ActivityComponentManager per activity under componentLock,
 * and hands this activity to SettingActivityEntryPoint. getDefaultViewModelProviderFactory layers
 * Hilt's activity factory over the inherited one.
 */
package com.melrotix.shotshort.profile.ui.activity;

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

public abstract class Hilt_SettingActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMActivity<DB, VM> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the entry point is called, so a second call to inject(), for example from a
   * subclass, returns immediately.
   */
  private boolean injected = false;

  Hilt_SettingActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SettingActivity.this.inject();
      }
    });
  }

  @Override
  public final java.lang.Object generatedComponent() {
    // The component manager is created on first use through componentManager().
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    // Overridable factory for the manager; componentManager() calls it only while no manager is
    // stored.
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // generatedComponent() returns Object, so the next line casts it to the entry point that the
      // activity component implements through its InstallIn.
      injected = true;
      ((SettingActivityEntryPoint) generatedComponent()).injectSettingActivity(((SettingActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
