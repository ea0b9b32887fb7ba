package com.melrotix.shotshort.common.di;

import com.draledor.base.network.interceptor.LoggingInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the module's LoggingInterceptor; the factory keeps no fields, so one shared instance
 * serves every caller.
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
public final class LoggingInterceptorFactory implements Factory<LoggingInterceptor> {
  @Override
  public LoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  public static LoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoggingInterceptor provideLoggingInterceptor() {
    // A null from the module throws here, so a null interceptor never reaches the client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoggingInterceptor());
  }

  private static final class InstanceHolder {
    static final LoggingInterceptorFactory INSTANCE = new LoggingInterceptorFactory();
  }
}
