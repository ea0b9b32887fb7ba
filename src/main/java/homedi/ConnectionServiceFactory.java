/*
 * Dagger factory for ConnectionService. get pulls a Retrofit from its provider and passes it to
 * the static helper, which delegates to ConnectionDiModule and rejects a null result.
 */
package homedi;

import com.melrotix.shotshort.home.model.service.ConnectionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies ConnectionService from a Retrofit instance through ConnectionDiModule.
 * Each get() fetches retrofit from the provider again.
 */
@DaggerGenerated
public final class ConnectionServiceFactory implements Factory<ConnectionService> {
  /**
   * Not read until get() runs, so Retrofit is resolved lazily.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ConnectionServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConnectionService get() {
    // The factory stores nothing, so each call builds a new service through retrofit.create.
    return provideConnectionService(retrofitProvider.get());
  }

  public static ConnectionServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ConnectionServiceFactory(retrofitProvider);
  }

  /**
   * This method is static so a component holding a resolved Retrofit can call it without building
   * a factory.
   */
  public static ConnectionService provideConnectionService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ConnectionDiModule.INSTANCE.provideConnectionService(retrofit));
  }
}
