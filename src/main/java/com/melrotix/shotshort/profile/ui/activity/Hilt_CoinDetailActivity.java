/*
 * Base class that injects CoinDetailActivity's dependencies. The constructor registers a listener
 * that calls inject() once the activity's context is available. inject() obtains the component
 * from a lazily built ActivityComponentManager and has it fill the activity. ViewModels are
 * created by Hilt's factory, which wraps the superclass factory as its fallback.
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

public abstract class Hilt_CoinDetailActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMActivity<DB, VM> implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so a manager published under the lock is seen fully constructed by threads that
     * read it without locking.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_CoinDetailActivity() {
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
        // The first null test avoids locking once the manager exists, and the second one, inside
        // the lock, keeps a racing thread from creating a second manager.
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
        // Guards against injecting twice if the listener runs again; the component must implement
        // CoinDetailActivityEntryPoint, or the cast below fails.
        if (!injected) {
            injected = true;
            ((CoinDetailActivityEntryPoint) generatedComponent()).injectCoinDetailActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
