/*
 * Assembles a NetworkComponent whose only exposed object is the OkHttpClient. On construction it
 * sets up three SwitchingProviders, each picked by an integer id and wrapped in DoubleCheck, so
 * every binding is built on its first get() and then cached. One component therefore hands out one
 * client, built from one header interceptor and one logging interceptor.
 */
package com.melrotix.shotshort.common.network;

import okhttp3.logging.HttpLoggingInterceptor;

import com.melrotix.shotshort.common.di.LoggingInterceptorFactory;
import com.melrotix.shotshort.common.di.NetworkModule;
import com.melrotix.shotshort.common.di.OkHttpClientFactory;
import com.melrotix.shotshort.common.di.RequestInterceptorFactory;
import com.melrotix.shotshort.common.interceptor.HeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
public final class NetworkComponentFactory {
  private NetworkComponentFactory() {
  }

  public static NetworkComponent create() {
    return new Builder().build();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Builder() {
    }

    @Deprecated
    public Builder appModule(NetworkModule appModule) {
      // The module is only checked for null, which throws NullPointerException, and then dropped,
      // because the factories here reach it through NetworkModule.INSTANCE.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public NetworkComponent build() {
      return new NetworkComponentImpl();
    }
  }

  private static final class NetworkComponentImpl implements NetworkComponent {
    /**
     * Self-reference given to each SwitchingProvider so its get() can read this component's
     * provider fields.
     */
    private final NetworkComponentImpl networkComponentImpl = this;

    private Provider<HeaderInterceptor> requestInterceptorProvider;

    private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider2;

    private Provider<OkHttpClient> okHttpClientProvider;

    private NetworkComponentImpl() {

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.requestInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(networkComponentImpl, 1));
      this.httpLoggingInterceptorProvider2 = DoubleCheck.provider(new SwitchingProvider<>(networkComponentImpl, 2));
      // The client provider is set last, yet case 0 reads the interceptor fields only when get()
      // runs, so all three need only be assigned before getOkHttpClient() is called.
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(networkComponentImpl, 0));
    }

    @Override
    public OkHttpClient getOkHttpClient() {
      return okHttpClientProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final NetworkComponentImpl networkComponentImpl;

      private final int id;

      SwitchingProvider(NetworkComponentImpl networkComponentImpl, int id) {
        this.networkComponentImpl = networkComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 builds the client from the two cached interceptors, 1 the header interceptor and 2
        // the logging interceptor; any other id throws AssertionError.
        switch (id) {
          case 0:  return (T) OkHttpClientFactory.provideOkHttpClient(networkComponentImpl.requestInterceptorProvider.get(), networkComponentImpl.httpLoggingInterceptorProvider2.get());

          case 1:  return (T) RequestInterceptorFactory.provideRequestInterceptor();

          case 2:  return (T) LoggingInterceptorFactory.provideLoggingInterceptor();

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
