/*
 * Supplies the MainViewModel key string as a Dagger factory, backed by MainViewModelKeySetModule.
 * It uses one lazily created shared instance.
 */
package com.melrotix.shotshort.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<String>
{
    public static ViewModelKeySetProvider create() {
        // The holder class is initialised on first access, so every call returns the same instance
        // without locking.
        return InstanceHolder.INSTANCE;
    }

    public static String provideKeySet() {
        // Throws if the provide method returns null; the module returns a constant, so this check
        // always passes.
        return Preconditions.checkNotNullFromProvides(MainViewModelModule.MainViewModelKeySetModule.provideMainViewModelKey());
    }

    @Override
    public String get() {
        return provideKeySet();
    }

    private static final class InstanceHolder {
        private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
    }
}
