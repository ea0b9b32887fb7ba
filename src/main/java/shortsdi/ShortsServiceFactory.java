/*
 * A Dagger factory for ShortRecommendService. The constructor and create() only store the Retrofit
 * provider. get() resolves a Retrofit on each call and passes it to the static provide method,
 * which asks ShortsModule's shared INSTANCE for the service.
 */
package shortsdi;

import com.melrotix.shotshort.recommend.model.service.ShortRecommendService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies ShortRecommendService from a Retrofit instance through ShortsModule, with singleton
 * scope declared in the metadata. Each get() fetches retrofit from the provider again.
 */
@DaggerGenerated
public final class ShortsServiceFactory implements Factory<ShortRecommendService> {
  private final Provider<Retrofit> retrofitProvider;

  public ShortsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShortRecommendService get() {
    return provideShortRecommendService(retrofitProvider.get());
  }

  public static ShortsServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ShortsServiceFactory(retrofitProvider);
  }

  /**
   * This method is static so a component holding a resolved Retrofit can call it without building
   * a factory.
   */
  public static ShortRecommendService provideShortRecommendService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing service
    // shows up when it is injected rather than later at a call site.
    return Preconditions.checkNotNullFromProvides(ShortsModule.INSTANCE.provideShortRecommendService(retrofit));
  }
}
