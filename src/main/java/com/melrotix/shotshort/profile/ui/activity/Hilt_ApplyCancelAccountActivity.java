/*
 * Base class that performs dependency injection for ApplyCancelAccountActivity. The constructor
 * registers a listener so that inject() runs once the activity's context is available. inject()
 * gets the activity component through a lazily created ActivityComponentManager and asks it to
 * fill the activity. Default ViewModel creation is routed through Hilt's factory, with the
 * superclass factory as the fallback.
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

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ApplyCancelAccountActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMActivity<DB, VM> implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so a manager created under the lock is seen fully built by threads that skip the
     * lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_ApplyCancelAccountActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked test avoids taking the lock once the manager
        // exists, and the second test inside the lock stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        // The flag limits injection to once even if the context listener fires again; the cast
        // below requires the component to implement the entry point interface.
        if (!injected) {
            injected = true;
            ((ApplyCancelAccountActivityEntryPoint) generatedComponent()).injectApplyCancelAccountActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
