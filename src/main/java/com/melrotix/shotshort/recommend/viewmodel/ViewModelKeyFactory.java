/*
 * Dagger factory for the ViewModel key string. It delegates to the key module's provider method
 * and checks that the result is not null.
 */
package com.melrotix.shotshort.recommend.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideInstance();
  }

  /**
   * Returns one shared stateless instance. The holder class is initialized lazily on first access.
   */
  public static ViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideInstance() {
    // Throws if the provider method returns null.
    return Preconditions.checkNotNullFromProvides(ShortRecommendViewModelModule.ShortRecommendViewModelKeyModule.provideViewModelKey());
  }

  private static final class InstanceHolder {
    private static final ViewModelKeyFactory INSTANCE = new ViewModelKeyFactory();
  }
}
