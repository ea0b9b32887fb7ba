/*
 * Holds the two Hilt modules that make ConnectionViewModel available to Hilt's ViewModel factory.
 * The key-set module, installed in the activity-retained component, adds the class name to the set
 * of ViewModel keys. The binding module, installed in the ViewModel component, puts the ViewModel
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
    topLevelClass = ConnectionViewModel.class
)
public final class ConnectionViewModelModules {
  private ConnectionViewModelModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ConnectionViewModelKeySetModule {
    private ConnectionViewModelKeySetModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideConnectionViewModelKey(
    ) {
      // This string is added to the HiltViewModelMap key set. It must equal the StringKey on
      // bindConnectionViewModel so the set entry and the map entry match.
      return "com.melrotix.shotshort.home.viewmodel.ConnectionViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ConnectionViewModelBindingModule {
    private ConnectionViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melrotix.shotshort.home.viewmodel.ConnectionViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindConnectionViewModel(ConnectionViewModel vm);
  }
}
