/*
 * Holds the two Hilt modules that make HomeViewModel available to Hilt's ViewModel factory. The
 * key-set module, installed in the activity-retained component, adds the class name to the set of
 * ViewModel keys. The binding module, installed in the ViewModel component, puts the ViewModel
 * into a map under the same string.
 */
package com.melrotix.shotshort.home.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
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
    topLevelClass = HomeViewModel.class
)
public final class HomeViewModelModules {
  private HomeViewModelModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class HomeViewModelKeySetModule {
    private HomeViewModelKeySetModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideHomeViewModelKey(
    ) {
      // This string must equal the StringKey on bindHomeViewModel so the key-set entry and the map
      // entry match.
      return "com.melrotix.shotshort.home.viewmodel.HomeViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class HomeViewModelBindingModule {
    private HomeViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melrotix.shotshort.home.viewmodel.HomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindHomeViewModel(HomeViewModel vm);
  }
}
