/*
 * Dagger factory for MainService. get pulls a Retrofit from its provider and passes it to the
 * static helper, which delegates to MainServiceModule and rejects a null result.
 */
package maindi;

import app.dialog.MainServiceModule;

import com.melrotix.shotshort.main.model.service.MainService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies MainService from a Retrofit instance through MainServiceModule.
 * Each get() fetches retrofit from the provider again.
 */
@DaggerGenerated
public final class MainServiceFactory implements Factory<MainService> {
  /**
   * Not read until get() runs, so Retrofit is resolved lazily.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MainServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainService get() {
    // The factory stores nothing, so each call obtains a new result from the module method.
    return provideMainService(retrofitProvider.get());
  }

  public static MainServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new MainServiceFactory(retrofitProvider);
  }

  /**
   * This method is static so a component holding a resolved Retrofit can call it without building
   * a factory.
   */
  public static MainService provideMainService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MainServiceModule.INSTANCE.provideMainService(retrofit));
  }
}
