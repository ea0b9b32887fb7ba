/*
 * Builds LoginModel instances for Dagger. Each get() takes a LoginService from the injected
 * provider and passes it to newLoginModel, which calls the LoginModel constructor.
 */
package com.melrotix.shotshort.login.model;

import com.melrotix.shotshort.login.model.service.LoginService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginModelFactory implements Factory<LoginModel> {
  private final Provider<LoginService> loginServiceProvider;

  public LoginModelFactory(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public LoginModel get() {
    return newLoginModel(loginServiceProvider.get());
  }

  /**
   * The static helpers let code outside this class build the factory or a model without creating a
   * provider by hand.
   */
  public static LoginModelFactory create(Provider<LoginService> loginServiceProvider) {
    return new LoginModelFactory(loginServiceProvider);
  }

  public static LoginModel newLoginModel(LoginService loginService) {
    return new LoginModel(loginService);
  }
}
