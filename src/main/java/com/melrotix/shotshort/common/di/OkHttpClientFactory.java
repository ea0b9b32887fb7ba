/*
 * Builds the OkHttpClient by passing a HeaderInterceptor and an HttpLoggingInterceptor to
 * NetworkModule.provideOkHttpClient. An instance holds one Provider per dependency and pulls from
 * both on every get(). The static provideOkHttpClient lets a caller that already holds both
 * interceptors skip the providers.
 */
package com.melrotix.shotshort.common.di;

import okhttp3.logging.HttpLoggingInterceptor;

import com.melrotix.shotshort.common.interceptor.HeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HeaderInterceptor> requestInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public OkHttpClientFactory(Provider<HeaderInterceptor> requestInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are asked again on each call, so whether interceptors are shared depends on
    // the providers passed in, such as the DoubleCheck-wrapped ones in NetworkComponentFactory.
    return provideOkHttpClient(requestInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  // Returns a new factory on each call, unlike the argument-free factories that hand back one held
  // instance.
  public static OkHttpClientFactory create(Provider<HeaderInterceptor> requestInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new OkHttpClientFactory(requestInterceptorProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(HeaderInterceptor requestInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(requestInterceptor, httpLoggingInterceptor));
  }
}
