/*
 * A Dagger factory that supplies the HomeViewModel key string by calling the key-set module's
 * provider method, which fails if that method returns null. It has one stateless instance, created
 * lazily through the holder class.
 */
package com.melrotix.shotshort.home.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HomeViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return providesKey();
  }

  public static HomeViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesKey() {
    return Preconditions.checkNotNullFromProvides(HomeViewModelModules.HomeViewModelKeySetModule.provideHomeViewModelKey());
  }

  private static final class InstanceHolder {
    private static final HomeViewModelKeySetProvider INSTANCE = new HomeViewModelKeySetProvider();
  }
}
