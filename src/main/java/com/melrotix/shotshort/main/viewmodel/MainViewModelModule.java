/*
 * Registers MainViewModel with Hilt's ViewModel machinery in two parts. The first adds
 * MainViewModel to the string-keyed ViewModel map in the ViewModel component. The second adds the
 * same class-name key to a key set in the activity-retained component. Both use the same string,
 * so the factory can match a requested class to its binding.
 */
package com.melrotix.shotshort.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = MainViewModel.class
)
public final class MainViewModelModule {
  private MainViewModelModule() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MainViewModelBindsModule {
    private MainViewModelBindsModule() {
    }

    /**
     * Binds the injected MainViewModel into the map under its fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.melrotix.shotshort.main.viewmodel.MainViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindMainViewModel(MainViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MainViewModelKeySetModule {
    private MainViewModelKeySetModule() {
    }

    /**
     * Contributes the key with IntoSet, so several ViewModels can each add their own entry to one
     * set.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideMainViewModelKey() {
      return "com.melrotix.shotshort.main.viewmodel.MainViewModel";
    }
  }
}
