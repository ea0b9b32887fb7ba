/*
 * Builds PlayletRechargeViewModel instances for Dagger. get() pulls a PlayletRepository from the
 * injected Provider on every call and hands it to the static newInstance, so each call yields a
 * new view model bound to whatever repository the provider returns at that moment.
 */
package com.melrotix.shotshort.playet.viewmodel;

import com.melrotix.shotshort.playet.model.PlayletRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PlayletRechargeViewModelFactory implements Factory<PlayletRechargeViewModel> {
  private final Provider<PlayletRepository> modelProvider;

  public PlayletRechargeViewModelFactory(Provider<PlayletRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PlayletRechargeViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static PlayletRechargeViewModelFactory create(
      Provider<PlayletRepository> modelProvider) {
    return new PlayletRechargeViewModelFactory(modelProvider);
  }

  public static PlayletRechargeViewModel newInstance(PlayletRepository model) {
    return new PlayletRechargeViewModel(model);
  }
}
