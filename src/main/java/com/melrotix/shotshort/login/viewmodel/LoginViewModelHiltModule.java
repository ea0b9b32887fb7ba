/*
 * Registers LoginViewModel with Hilt's view-model lookup in two parts: ViewModelBindingModule puts
 * the instance into a map keyed by its fully qualified class name within the view-model component,
 * and KeySetModule adds that same name to a key set in the activity-retained component. The two
 * strings must match exactly, or the key in the set will not find its map entry.
 */
package com.melrotix.shotshort.login.viewmodel;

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
    topLevelClass = LoginViewModel.class
)
public final class LoginViewModelHiltModule {
  /**
   * The private constructor leaves the outer class as a holder for the two nested modules only.
   */
  private LoginViewModelHiltModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melrotix.shotshort.login.viewmodel.LoginViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LoginViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    private KeySetModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provideLoginViewModelKey() {
      return "com.melrotix.shotshort.login.viewmodel.LoginViewModel";
    }
  }
}
