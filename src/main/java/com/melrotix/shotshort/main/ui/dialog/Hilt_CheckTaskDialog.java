/*
 * Base class for CheckTaskDialog that injects dependencies when the dialog attaches and gives
 * Hilt-aware contexts to callers and to view inflation. Both onAttach overloads build the context
 * wrapper once and then call injectIfNeeded. injectIfNeeded uses the lazily created
 * FragmentComponentManager to reach CheckTaskDialogEntryPoint. getContext and onGetLayoutInflater
 * return wrappers tied to this fragment, so inflated views can reach its component. The wrapper is
 * never reset, so a later attach must be to the same activity.
 */
package com.melrotix.shotshort.main.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.draledor.base.base.dialog.BaseBindVMDialog;
import com.draledor.base.base.viewmodel.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckTaskDialog<DB extends ViewDataBinding, VM extends BaseViewModel>
    extends BaseBindVMDialog<DB, VM> implements GeneratedComponentManagerHolder
{
    /**
     * Built on first attach and reused afterwards; it is never cleared on detach.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read once together with the wrapper; getContext uses it to decide what to return while the
     * dialog is detached.
     */
    private boolean fragmentGetContextFixDisabled;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Runs only while no wrapper exists, so the flag keeps the value it was given at first attach.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((CheckTaskDialogEntryPoint) generatedComponent()).injectCheckTaskDialog((CheckTaskDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is false, so a detached call returns null. Once the fix
        // is disabled, a detached call returns the wrapper kept from the earlier attach.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt ViewModels are resolved through the fragment component, and all other ViewModels
        // fall back to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // The superclass runs first so the host context is set before it gets wrapped. If both
        // overloads run, the injected flag makes the second injectIfNeeded do nothing.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but swaps in a wrapper, so views inflated for
        // this dialog see a context that can reach the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment that re-attaches to a new activity would keep a wrapper around the
        // old one, so that case fails with IllegalStateException.
        Preconditions.checkState(contextWrapper == null ||
                FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
