/*
 * Registers PlayletRechargeViewModel with Hilt's view model machinery in two halves. The key
 * module adds the class name to the key set in the activity-retained component. The binds module
 * maps the same string to the view model instance in the view-model component. The two string
 * literals must match exactly, or Hilt advertises a key for which no binding can be found.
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
    topLevelClass = PlayletRechargeViewModel.class
)
public final class PlayletRechargeViewModelModule {
  private PlayletRechargeViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class PlayletRechargeViewModelKeyModule {
    private PlayletRechargeViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "com.melrotix.shotshort.playet.viewmodel.PlayletRechargeViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melrotix.shotshort.playet.viewmodel.PlayletRechargeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PlayletRechargeViewModel vm);
  }
}
