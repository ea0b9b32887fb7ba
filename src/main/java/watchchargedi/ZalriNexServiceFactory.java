/*
 * A Dagger factory for ZalriNexService. get() resolves Retrofit from the stored provider on every
 * call and passes it to the static provide method. That method delegates to ZalriNexModule's
 * shared INSTANCE, so a component that already holds a Retrofit can skip building the factory.
 */
package watchchargedi;

import app.zalrinex.ZalriNexModule;

import com.melrotix.shotshort.playet.model.service.ZalriNexService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies ZalriNexService from a Retrofit instance through ZalriNexModule.
 * Each get() fetches retrofit from the provider again.
 */
@DaggerGenerated
public final class ZalriNexServiceFactory implements Factory<ZalriNexService> {
  private final Provider<Retrofit> retrofitProvider;

  public ZalriNexServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ZalriNexService get() {
    return provideZalriNexService(retrofitProvider.get());
  }

  public static ZalriNexServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ZalriNexServiceFactory(retrofitProvider);
  }

  public static ZalriNexService provideZalriNexService(Retrofit retrofit) {
    // checkNotNullFromProvides throws when the module returns null, so a missing service surfaces
    // at injection time.
    return Preconditions.checkNotNullFromProvides(ZalriNexModule.INSTANCE.provideZalriNexService(retrofit));
  }
}
