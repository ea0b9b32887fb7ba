package com.melrotix.shotshort.common.di;

import com.draledor.base.network.interceptor.LoggingInterceptor;

import com.melrotix.shotshort.common.interceptor.HeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import inject.Provider;

/**
 * Builds the OkHttpClient from the header and logging interceptors. Each get() asks both providers
 * again, so whether interceptors are shared depends on how those providers are scoped.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HeaderInterceptor> requestInterceptorProvider;

  private final Provider<LoggingInterceptor> httpLoggingInterceptorProvider;

  public OkHttpClientFactory(Provider<HeaderInterceptor> requestInterceptorProvider,
      Provider<LoggingInterceptor> httpLoggingInterceptorProvider) {
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptors are fetched here, not in the constructor, so creating this factory never
    // builds either of them.
    return provideOkHttpClient(requestInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static OkHttpClientFactory create(Provider<HeaderInterceptor> requestInterceptorProvider,
      Provider<LoggingInterceptor> httpLoggingInterceptorProvider) {
    return new OkHttpClientFactory(requestInterceptorProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(HeaderInterceptor requestInterceptor,
      LoggingInterceptor httpLoggingInterceptor) {
    // A null client from the module throws here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(requestInterceptor, httpLoggingInterceptor));
  }
}
