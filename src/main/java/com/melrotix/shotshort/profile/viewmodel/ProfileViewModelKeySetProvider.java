/*
 * Supplies the ProfileViewModel key string from ProfileViewModelKeySetModule.provideKey() and
 * rejects a null result through checkNotNullFromProvides. The provider holds no state, so create()
 * returns one shared instance, which the holder class initializes on first use.
 */
package com.melrotix.shotshort.profile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ProfileViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static ProfileViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(ProfileViewModelModule.ProfileViewModelKeySetModule.provideKey());
  }

  private static final class InstanceHolder {
    private static final ProfileViewModelKeySetProvider INSTANCE = new ProfileViewModelKeySetProvider();
  }
}
