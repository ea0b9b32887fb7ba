/*
 * Abstract activity base for SalesPromotionActivity that performs member injection and provides a
 * ViewModel factory that knows about injected view models. On context availability the registered
 * listener calls injectMembers. That method, generatedComponent and the factory all rely on one
 * ActivityComponentManager, which is created on first access and reused afterwards. The subclass
 * must be SalesPromotionActivity, because injectMembers casts to it.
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

public abstract class Hilt_SalesPromotionActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMActivity<DB, VM> implements GeneratedComponentManagerHolder {
    /**
     * Volatile field paired with componentManagerLock; together they make the lazy creation in
     * componentManager run once across threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    Hilt_SalesPromotionActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registration in the constructor ensures the injection listener is in place before the
        // activity's Context is attached.
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SalesPromotionActivity.this.injectMembers();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt activity factory falls back to the superclass factory for any view model it
        // does not create itself.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The fast path reads the volatile field without locking; only the first callers take the
        // lock, and the inner check keeps creation to one instance.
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
        // Injects at most once: later context callbacks see the flag and do nothing, and an
        // exception during injection leaves the flag set.
        if (!this.injected) {
            this.injected = true;
            ((SalesPromotionActivity_GeneratedInjector) generatedComponent()).injectSalesPromotionActivity((SalesPromotionActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
