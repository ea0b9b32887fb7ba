/*
 * Supplies, as a Dagger Factory, the string key of PlayletRechargeViewModel taken from the key
 * module's provider method. create() always returns one shared instance, built through the holder
 * class. provideKey throws if that method ever returns null.
 */
package com.melrotix.shotshort.playet.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PlayletRechargeViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static PlayletRechargeViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(PlayletRechargeViewModelModule.PlayletRechargeViewModelKeyModule.provideViewModelKey());
  }

  /**
   * The holder idiom: the JVM initializes INSTANCE only when create() first touches this nested
   * class.
   */
  private static final class InstanceHolder {
    private static final PlayletRechargeViewModelKeyFactory INSTANCE = new PlayletRechargeViewModelKeyFactory();
  }
}
