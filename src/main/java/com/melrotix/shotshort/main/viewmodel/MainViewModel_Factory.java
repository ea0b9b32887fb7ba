/*
 * Builds MainViewModel instances for Dagger: each get call takes a fresh MainRepository from the
 * provider and passes it to the constructor.
 */
package com.melrotix.shotshort.main.viewmodel;

import com.melrotix.shotshort.main.model.MainRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
    private final Provider<MainRepository> repositoryProvider;

    public MainViewModel_Factory(Provider<MainRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MainViewModel get() {
        // Resolves the repository on every call, so each instance receives whatever the provider
        // returns at that moment.
        return newInstance(repositoryProvider.get());
    }

    public static MainViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
        return new MainViewModel_Factory(repositoryProvider);
    }

    public static MainViewModel newInstance(MainRepository repository) {
        return new MainViewModel(repository);
    }
}
