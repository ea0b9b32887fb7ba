/*
 * A Dagger factory that supplies the ConnectionViewModel key string by calling the key-set
 * module's provider method, which fails if that method returns null. It has one stateless
 * instance, created lazily through the holder class.
 */
package com.melrotix.shotshort.home.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ConnectionViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return providesKey();
  }

  public static ConnectionViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesKey() {
    return Preconditions.checkNotNullFromProvides(ConnectionViewModelModules.ConnectionViewModelKeySetModule.provideConnectionViewModelKey());
  }

  private static final class InstanceHolder {
    private static final ConnectionViewModelKeySetProvider INSTANCE = new ConnectionViewModelKeySetProvider();
  }
}
