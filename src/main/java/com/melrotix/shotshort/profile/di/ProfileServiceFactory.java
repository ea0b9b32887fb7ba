/*
 * Supplies ProfileService instances. get() takes a Retrofit from the provider and passes it to
 * ProfileModule.INSTANCE.provideProfileService on every call; this class does no caching.
 */
package com.melrotix.shotshort.profile.di;

import com.melrotix.shotshort.profile.model.service.ProfileService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ProfileServiceFactory implements Factory<ProfileService> {
  private final Provider<Retrofit> retrofitProvider;

  public ProfileServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    return provideProfileService(retrofitProvider.get());
  }

  public static ProfileServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProfileServiceFactory(retrofitProvider);
  }

  public static ProfileService provideProfileService(Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null service.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideProfileService(retrofit));
  }
}
