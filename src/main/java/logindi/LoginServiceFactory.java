/*
 * Dagger factory for LoginService. get pulls a Retrofit from its provider and passes it to the
 * static helper, which delegates to LoginServiceModule and rejects a null result.
 */
package logindi;

import app.login.provider.LoginServiceModule;

import com.melrotix.shotshort.login.model.service.LoginService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies LoginService from a Retrofit instance through LoginServiceModule.
 * Each get() fetches retrofit from the provider again.
 */
@DaggerGenerated
public final class LoginServiceFactory implements Factory<LoginService> {
  /**
   * Not read until get() runs, so Retrofit is resolved lazily.
   */
  private final Provider<Retrofit> retrofitProvider;

  public LoginServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    // The factory stores nothing, so each call obtains a new result from the module method.
    return provideLoginService(retrofitProvider.get());
  }

  public static LoginServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new LoginServiceFactory(retrofitProvider);
  }

  /**
   * This method is static so a component holding a resolved Retrofit can call it without building
   * a factory.
   */
  public static LoginService provideLoginService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LoginServiceModule.INSTANCE.provideLoginService(retrofit));
  }
}
