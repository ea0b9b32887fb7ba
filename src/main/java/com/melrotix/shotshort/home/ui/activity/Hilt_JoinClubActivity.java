/*
 * Abstract activity base that injects dependencies into its JoinClubActivity subclass and supplies
 * a ViewModel factory that can build injected view models. Registering the listener in the
 * constructor makes injectMembers run as soon as a Context is attached. Injection uses the
 * activity component held by one lazily created ActivityComponentManager, which generatedComponent
 * also exposes to callers.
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

public abstract class Hilt_JoinClubActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMActivity<DB, VM> implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    /**
     * Package-private, so the subclass that injectMembers casts to JoinClubActivity must live in
     * this package.
     */
    Hilt_JoinClubActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // The listener has to be registered here, before the activity gets its Context, or the
        // callback would be missed and no fields would be injected.
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_JoinClubActivity.this.injectMembers();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as a fallback for view models that the Hilt factory does
        // not create.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unsynchronized null check skips the lock once the manager
        // exists, and the second check inside the lock stops two threads from each creating one.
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
        // Guards against a second injection when the context-available callback fires again; the
        // flag is set first, so a failed injection is not retried.
        if (!this.injected) {
            this.injected = true;
            ((JoinClubActivity_GeneratedInjector) generatedComponent()).injectJoinClubActivity((JoinClubActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
