package com.melrotix.shotshort;

import androidx.annotation.CallSuper;

import com.melrotix.shotshort.common.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Application base that creates the Hilt singleton component on demand and injects App exactly
 * once.
 */
public abstract class Hilt_App extends BaseApplication implements j4.c_2 {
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
    public final ApplicationComponentManager n() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return n().generatedComponent();
    }

    /**
     * The flag is set before injecting, so repeat calls do nothing and a failed injection is not
     * retried.
     */
    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            Object ep = generatedComponent();
            ((AppEntryPoint) ep).injectApp((App) j4.g.a(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are already set when the
        // superclass onCreate runs.
        injectIfNecessary();
        super.onCreate();
    }
}
