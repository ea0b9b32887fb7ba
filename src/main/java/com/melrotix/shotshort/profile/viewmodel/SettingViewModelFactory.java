/*
 * Dagger factory for SettingViewModel. get() asks the provider for a ProfileRepository and passes
 * it to newInstance, so each call constructs a new view model. The static create and newInstance
 * let other graph code build the factory, or the view model, directly.
 */
package com.melrotix.shotshort.profile.viewmodel;

import com.melrotix.shotshort.profile.model.ProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SettingViewModelFactory implements Factory<SettingViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  public SettingViewModelFactory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SettingViewModelFactory create(Provider<ProfileRepository> repositoryProvider) {
    return new SettingViewModelFactory(repositoryProvider);
  }

  public static SettingViewModel newInstance(ProfileRepository repository) {
    return new SettingViewModel(repository);
  }
}
