/*
 * Builds a new ProfileRepository on every get() call from whatever ProfileService the provider
 * returns. create wraps a provider, and newProfileRepository serves callers that already hold a
 * service.
 */
package com.melrotix.shotshort.profile.model;

import com.melrotix.shotshort.profile.model.service.ProfileService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final Provider<ProfileService> serviceProvider;

  public ProfileRepositoryFactory(Provider<ProfileService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProfileRepository get() {
    // Each call builds a fresh repository; any sharing of the service comes from the provider, not
    // from this class.
    return newProfileRepository(serviceProvider.get());
  }

  public static ProfileRepositoryFactory create(Provider<ProfileService> serviceProvider) {
    return new ProfileRepositoryFactory(serviceProvider);
  }

  public static ProfileRepository newProfileRepository(ProfileService service) {
    return new ProfileRepository(service);
  }
}
