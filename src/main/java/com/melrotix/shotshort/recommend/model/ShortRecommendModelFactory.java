package com.melrotix.shotshort.recommend.model;

import com.melrotix.shotshort.recommend.model.service.ShortRecommendService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ShortRecommendModelFactory implements Factory<ShortRecommendRepository> {
  private final Provider<ShortRecommendService> serviceProvider;

  public ShortRecommendModelFactory(Provider<ShortRecommendService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ShortRecommendRepository get() {
    // The service is fetched on every get() call, so each call builds a new repository unless the
    // provider itself caches.
    return newInstance(serviceProvider.get());
  }

  public static ShortRecommendModelFactory create(Provider<ShortRecommendService> serviceProvider) {
    return new ShortRecommendModelFactory(serviceProvider);
  }

  /**
   * This static path lets callers build the repository directly from an already resolved service
   * without a provider.
   */
  public static ShortRecommendRepository newInstance(ShortRecommendService service) {
    return new ShortRecommendRepository(service);
  }
}
