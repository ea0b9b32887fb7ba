/*
 * Builds a LoginViewModel from a LoginModel: get asks the injected provider for a model on each
 * call and passes it to newInstance, so every get constructs a new view model.
 */
package com.melrotix.shotshort.login.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import com.melrotix.shotshort.login.model.LoginModel;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  /**
   * Queried on every get; whether it returns the same LoginModel each time depends on how that
   * model is bound.
   */
  private final Provider<LoginModel> loginModelProvider;

  public LoginViewModelFactory(Provider<LoginModel> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(loginModelProvider.get());
  }

  public static LoginViewModelFactory create(Provider<LoginModel> loginModelProvider) {
    return new LoginViewModelFactory(loginModelProvider);
  }

  public static LoginViewModel newInstance(LoginModel loginModel) {
    return new LoginViewModel(loginModel);
  }
}
