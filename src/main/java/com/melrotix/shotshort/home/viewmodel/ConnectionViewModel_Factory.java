/*
 * Builds ConnectionViewModel instances for Dagger. get() pulls a HomeDataRepository from the
 * stored provider on each call and passes it to newInstance(), so each call yields a new
 * ViewModel. create() builds the factory and newInstance() builds the ViewModel directly.
 */
package com.melrotix.shotshort.home.viewmodel;

import com.melrotix.shotshort.home.model.HomeDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConnectionViewModel_Factory implements Factory<ConnectionViewModel> {
  private final Provider<HomeDataRepository> modelProvider;

  public ConnectionViewModel_Factory(Provider<HomeDataRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ConnectionViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static ConnectionViewModel_Factory create(Provider<HomeDataRepository> modelProvider) {
    return new ConnectionViewModel_Factory(modelProvider);
  }

  public static ConnectionViewModel newInstance(HomeDataRepository model) {
    return new ConnectionViewModel(model);
  }
}
