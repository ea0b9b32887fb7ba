/*
 * Dagger factory for HomeService. get pulls a Retrofit from its provider and passes it to the
 * static helper, which delegates to HomeModule and rejects a null result.
 */
package homedi;

import com.melrotix.shotshort.home.model.service.HomeService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies HomeService from a Retrofit instance through HomeModule.
 * Each get() fetches retrofit from the provider again.
 */
@DaggerGenerated
public final class HomeServiceFactory implements Factory<HomeService> {
  /**
   * Not read until get() runs, so Retrofit is resolved lazily.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HomeServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeService get() {
    // The factory stores nothing, so each call builds a new service through retrofit.create.
    return provideHomeService(retrofitProvider.get());
  }

  public static HomeServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new HomeServiceFactory(retrofitProvider);
  }

  /**
   * This method is static so a component holding a resolved Retrofit can call it without building
   * a factory.
   */
  public static HomeService provideHomeService(Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.provideHomeService(retrofit));
  }
}
