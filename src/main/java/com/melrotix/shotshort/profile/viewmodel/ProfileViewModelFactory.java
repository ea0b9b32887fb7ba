/*
 * Dagger factory for ProfileViewModel. get() asks the provider for a ProfileRepository and passes
 * it to newInstance, so each call constructs a new view model. The static create and newInstance
 * let other graph code build the factory, or the view model, directly.
 */
package com.melrotix.shotshort.profile.viewmodel;

import com.melrotix.shotshort.profile.model.ProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileViewModelFactory implements Factory<ProfileViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  public ProfileViewModelFactory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ProfileViewModelFactory create(Provider<ProfileRepository> repositoryProvider) {
    return new ProfileViewModelFactory(repositoryProvider);
  }

  public static ProfileViewModel newInstance(ProfileRepository repository) {
    return new ProfileViewModel(repository);
  }
}
