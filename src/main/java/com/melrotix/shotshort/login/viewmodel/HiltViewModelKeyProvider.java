/*
 * Supplies the string key from KeySetModule.provideLoginViewModelKey as a Dagger factory; create
 * hands back one instance built lazily in InstanceHolder, and both get and provideKey throw if
 * that key is null.
 */
package com.melrotix.shotshort.login.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HiltViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static HiltViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(LoginViewModelHiltModule.KeySetModule.provideLoginViewModelKey());
  }

  private static final class InstanceHolder {
    private static final HiltViewModelKeyProvider INSTANCE = new HiltViewModelKeyProvider();
  }
}
