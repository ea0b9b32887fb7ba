/*
 * Dagger Factory for the string key of PlayletViewModel, read from the key module's provider
 * method. It is exposed as one lazily created instance, and provideKey throws if the provided key
 * is null.
 */
package com.melrotix.shotshort.playet.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PlayletViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static PlayletViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(PlayletViewModelModule.PlayletViewModelKeyModule.provideViewModelKey());
  }

  private static final class InstanceHolder {
    private static final PlayletViewModelKeyFactory INSTANCE = new PlayletViewModelKeyFactory();
  }
}
