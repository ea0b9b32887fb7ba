/*
 * Each get() call asks the held provider for a ZalriNexService and passes it to newInstance, so
 * injected and direct construction both build the repository the same way.
 */
package com.melrotix.shotshort.playet.model;

import com.melrotix.shotshort.playet.model.service.ZalriNexService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PlayletRepository around a ZalriNexService taken from the provider.
 */
@DaggerGenerated
public final class ZalriNexFactory implements Factory<PlayletRepository> {
  /**
   * Kept as a provider rather than a resolved service, so the service is fetched only when get()
   * runs.
   */
  private final Provider<ZalriNexService> serviceProvider;

  public ZalriNexFactory(Provider<ZalriNexService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PlayletRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static ZalriNexFactory create(Provider<ZalriNexService> serviceProvider) {
    return new ZalriNexFactory(serviceProvider);
  }

  public static PlayletRepository newInstance(ZalriNexService service) {
    return new PlayletRepository(service);
  }
}
