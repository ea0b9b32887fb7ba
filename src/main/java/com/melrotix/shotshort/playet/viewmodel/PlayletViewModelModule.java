/*
 * Declares PlayletViewModel to Hilt in two halves. The key set in the activity-retained component
 * gets the class name. The view-model component gets a map entry from that same name to the view
 * model. Both literals have to stay identical, since the key and the map entry are matched by
 * string.
 */
package com.melrotix.shotshort.playet.viewmodel;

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
    topLevelClass = PlayletViewModel.class
)
public final class PlayletViewModelModule {
  private PlayletViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class PlayletViewModelKeyModule {
    private PlayletViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "com.melrotix.shotshort.playet.viewmodel.PlayletViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melrotix.shotshort.playet.viewmodel.PlayletViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PlayletViewModel vm);
  }
}
