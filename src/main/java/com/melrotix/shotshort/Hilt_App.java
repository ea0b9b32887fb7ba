/*
 * Base application class that owns the app's singleton component and injects the App subclass into
 * it during onCreate. componentManager builds the component from the supplier on first request,
 * and generatedComponent returns that instance. injectIfNecessary casts the component to
 * AppEntryPoint to call injectApp.
 */
package com.melrotix.shotshort;

import androidx.annotation.CallSuper;

import com.melrotix.shotshort.common.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_App extends BaseApplication implements GeneratedComponentManagerHolder {
    /**
     * Guards against a second injection if injectIfNecessary is called again, for example from a
     * subclass.
     */
    private boolean injected = false;
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return ShotShortHiltComponent.builder()
                            .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
                            .build();
                }
            });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Set before injecting, so a nested call made during injectApp finds it true and
            // returns at once.
            injected = true;
            Object ep = generatedComponent();
            ((AppEntryPoint) ep).injectApp(UnsafeCasts.<App>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection runs before super.onCreate, so BaseApplication's onCreate and later code
        // already see injected fields.
        injectIfNecessary();
        super.onCreate();
    }
}
