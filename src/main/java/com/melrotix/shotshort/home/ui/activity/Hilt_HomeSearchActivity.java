/*
 * Abstract activity base that gives its HomeSearchActivity subclass dependency injection and a
 * ViewModel factory that can build injected view models. The constructor registers a
 * context-available listener, so injectMembers runs once the activity has a Context.
 * injectMembers, generatedComponent and getDefaultViewModelProviderFactory all go through one
 * activity component manager, which componentManager creates lazily and then keeps for the
 * activity's lifetime.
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

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_HomeSearchActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMActivity<DB, VM> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager lets other threads see a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    /**
     * Package-private, so only a class in this package can extend it, and injectMembers casts that
     * subclass to HomeSearchActivity.
     */
    Hilt_HomeSearchActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_HomeSearchActivity.this.injectMembers();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory; view models that the Hilt factory does not handle are
        // built by the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectMembers() {
        // The flag is set before injecting, so a repeated context-available callback does not
        // inject the fields a second time; if injection throws, it is not retried.
        if (!this.injected) {
            this.injected = true;
            ((HomeSearchActivity_GeneratedInjector) generatedComponent()).injectHomeSearchActivity((HomeSearchActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
