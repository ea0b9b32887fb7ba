/*
 * Dagger factory for ShortRecommendViewModel. A ShortRecommendRepository provider is held, and
 * each get() resolves a repository and passes it to the ViewModel's constructor through
 * newInstance.
 */
package com.melrotix.shotshort.recommend.viewmodel;

import com.melrotix.shotshort.recommend.model.ShortRecommendRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ShortRecommendViewModelFactory implements Factory<ShortRecommendViewModel> {
  private final Provider<ShortRecommendRepository> modelProvider;

  public ShortRecommendViewModelFactory(Provider<ShortRecommendRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ShortRecommendViewModel get() {
    // A fresh ViewModel is built per call; the repository's scope depends on what the provider
    // returns.
    return newInstance(modelProvider.get());
  }

  public static ShortRecommendViewModelFactory create(
      Provider<ShortRecommendRepository> modelProvider) {
    return new ShortRecommendViewModelFactory(modelProvider);
  }

  /**
   * Static entry that builds the ViewModel from a repository that has already been resolved.
   */
  public static ShortRecommendViewModel newInstance(ShortRecommendRepository model) {
    return new ShortRecommendViewModel(model);
  }
}
