/*
 * Registers ShortRecommendViewModel with Hilt's ViewModel machinery in two parts. One module puts
 * the class name into the key set held by the activity-retained component. The other module binds
 * the ViewModel into the ViewModel component's map under that same string. Both strings must match
 * exactly, or the ViewModel cannot be looked up.
 */
package com.melrotix.shotshort.recommend.viewmodel;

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
    topLevelClass = ShortRecommendViewModel.class
)
public final class ShortRecommendViewModelModule {
  /**
   * Private constructor; the class only groups the two nested modules.
   */
  private ShortRecommendViewModelModule() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ShortRecommendViewModelKeyModule {
    private ShortRecommendViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "com.melrotix.shotshort.recommend.viewmodel.ShortRecommendViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ShortRecommendViewModelBindingModule {
    private ShortRecommendViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.melrotix.shotshort.recommend.viewmodel.ShortRecommendViewModel")
    public abstract ViewModel bindViewModel(ShortRecommendViewModel vm);
  }
}
