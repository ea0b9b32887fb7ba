/*
 * Base class for the splash screen that injects dependencies into the activity as soon as its
 * context becomes available. Both constructors register a listener that calls injectIfNeeded.
 * injectIfNeeded takes the component from a lazily created, lock-guarded ActivityComponentManager
 * and passes this activity to SplashActivityEntryPoint. ViewModel lookups go through a Hilt
 * factory backed by the superclass factory.
 */
package com.melrotix.shotshort.main.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards against a second injection if the context-available callback fires again.
     */
    private boolean injected = false;

    Hilt_SplashActivity() {
        registerContextListener();
    }

    Hilt_SplashActivity(int contentLayoutId) {
        // AppCompatActivity inflates the given layout as content during onCreate. The listener is
        // still registered here so injection also runs on this path.
        super(contentLayoutId);
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first call creates the manager under componentLock; every later call returns the
        // same instance.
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

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag flips before the call, so a reentrant callback does nothing. The cast only
            // succeeds when this object is a SplashActivity.
            injected = true;
            ((SplashActivityEntryPoint) generatedComponent()).injectSplashActivity((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates non-Hilt ViewModels to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
