/*
 * Builds HomeViewModel instances for Dagger. get() pulls a HomeModel from the stored provider on
 * each call and passes it to newInstance(), so each call yields a new ViewModel. create() builds
 * the factory and newInstance() builds the ViewModel directly.
 */
package com.melrotix.shotshort.home.viewmodel;

import com.melrotix.shotshort.home.model.HomeModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeModel> modelProvider;

  public HomeViewModel_Factory(Provider<HomeModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<HomeModel> modelProvider) {
    return new HomeViewModel_Factory(modelProvider);
  }

  public static HomeViewModel newInstance(HomeModel model) {
    return new HomeViewModel(model);
  }
}
