/*
 * Connects DeleteAccountActivity to Hilt: the constructor registers a listener that calls inject()
 * once the activity has a context, and inject() gets the activity component through
 * componentManager(), casts it to DeleteAccountActivityEntryPoint and injects this activity. The
 * component manager is created lazily under a lock and then shared by generatedComponent() and
 * inject(). The view-model factory is wrapped so Hilt can supply the subclass's view models.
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

public abstract class Hilt_DeleteAccountActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMActivity<DB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so componentManager() publishes a fully built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Guards only the creation step in componentManager(), so later reads of the volatile field take
   * no lock.
   */
  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_DeleteAccountActivity() {
    super();
    // Registering here, before onCreate, lets ComponentActivity run injection while it dispatches
    // context availability in onCreate, so fields are set once super.onCreate returns.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_DeleteAccountActivity.this.inject();
      }
    });
  }

  @Override
  public final java.lang.Object generatedComponent() {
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
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeleteAccountActivityEntryPoint) generatedComponent()).injectDeleteAccountActivity(((DeleteAccountActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
