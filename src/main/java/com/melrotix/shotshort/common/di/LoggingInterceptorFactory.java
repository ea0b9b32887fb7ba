/*
 * Hands out the HttpLoggingInterceptor that NetworkModule builds, behind Dagger's Factory
 * interface. Both get() and the static provideLoggingInterceptor() call NetworkModule.INSTANCE on
 * every call, while create() always returns the same factory object.
 */
package com.melrotix.shotshort.common.di;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's HttpLoggingInterceptor; the factory keeps no fields, so one shared instance
 * serves every caller.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  public static LoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives a null interceptor.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoggingInterceptor());
  }

  private static final class InstanceHolder {
    static final LoggingInterceptorFactory INSTANCE = new LoggingInterceptorFactory();
  }
}
