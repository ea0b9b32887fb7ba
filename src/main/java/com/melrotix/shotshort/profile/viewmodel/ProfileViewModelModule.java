/*
 * Registers ProfileViewModel with Hilt in two parts. The key-set module, in the activity-retained
 * component, adds the class name to the set of view-model keys Hilt accepts. The binds module, in
 * the view-model component, maps the same string to a ProfileViewModel instance. The two strings
 * must stay identical so that the key and the map entry refer to the same view model.
 */
package com.melrotix.shotshort.profile.viewmodel;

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
    topLevelClass = ProfileViewModel.class
)
public final class ProfileViewModelModule {
  /**
   * Private constructor: the class only groups the nested modules and is never instantiated.
   */
  private ProfileViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ProfileViewModelKeySetModule {
    private ProfileViewModelKeySetModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.melrotix.shotshort.profile.viewmodel.ProfileViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ProfileViewModelBindsModule {
    private ProfileViewModelBindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melrotix.shotshort.profile.viewmodel.ProfileViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ProfileViewModel viewModel);
  }
}
