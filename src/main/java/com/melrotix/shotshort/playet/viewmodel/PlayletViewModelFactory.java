/*
 * Builds PlayletViewModel instances for Dagger. get() asks the Provider for a PlayletRepository on
 * each call and passes it to the static newInstance, so every call returns a new view model rather
 * than a cached one.
 */
package com.melrotix.shotshort.playet.viewmodel;

import com.melrotix.shotshort.playet.model.PlayletRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PlayletViewModelFactory implements Factory<PlayletViewModel> {
  private final Provider<PlayletRepository> modelProvider;

  public PlayletViewModelFactory(Provider<PlayletRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PlayletViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static PlayletViewModelFactory create(Provider<PlayletRepository> modelProvider) {
    return new PlayletViewModelFactory(modelProvider);
  }

  public static PlayletViewModel newInstance(PlayletRepository model) {
    return new PlayletViewModel(model);
  }
}
