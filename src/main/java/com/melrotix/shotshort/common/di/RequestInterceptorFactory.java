/*
 * Supplies the HeaderInterceptor built by NetworkModule, the same way LoggingInterceptorFactory
 * supplies its interceptor: get() and the static provider method both delegate to
 * NetworkModule.INSTANCE on every call.
 */
package com.melrotix.shotshort.common.di;

import com.melrotix.shotshort.common.interceptor.HeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestInterceptorFactory implements Factory<HeaderInterceptor> {
  @Override
  public HeaderInterceptor get() {
    return provideRequestInterceptor();
  }

  public static RequestInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HeaderInterceptor provideRequestInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRequestInterceptor());
  }

  // The holder class is loaded on the first create(), so the single factory is built lazily and,
  // by JVM class-initialization rules, once across threads.
  private static final class InstanceHolder {
    static final RequestInterceptorFactory INSTANCE = new RequestInterceptorFactory();
  }
}
