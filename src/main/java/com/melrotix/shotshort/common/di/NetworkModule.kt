/*
 * Hilt module that builds the app-wide networking stack, each piece once per singleton component.
 * The header and logging interceptors are injected into the OkHttp client, and that client is
 * injected into Retrofit, so every Retrofit call passes through the same interceptors, cache, pool
 * and timeouts.
 */
package com.melrotix.shotshort.common.di

import com.hjq.gson.factory.GsonFactory
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.common.interceptor.HeaderInterceptor
import com.melrotix.shotshort.common.interceptor.HttpLogger
import com.melrotix.shotshort.common.interceptor.TokenInterceptor
import com.melrotix.shotshort.common.network.NetworkOkhttpUtil
import app.config.AppConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Singleton
    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(HttpLogger()).also {
            // BODY level sends headers and full request and response bodies to HttpLogger.
            it.setLevel(HttpLoggingInterceptor.Level.BODY)
        }
    }

    /**
     * Read, write and connect timeouts are each 30000 ms, which is 30 seconds.
     */
    @Singleton
    @Provides
    fun provideOkHttpClient(
        requestInterceptor: HeaderInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Reads BaseApplication.instance, so the application must be set up before the client is
        // first injected.
        val okCacheFile = File(BaseApplication.instance.cacheDir, "HttpCache")
        // Disk cache limit is 10 × 1024 × 1024 = 10,485,760 bytes (10 MiB); the L keeps the
        // product a Long.
        val okCache = Cache(okCacheFile, 10L * 1024 * 1024)

        // Interceptors run in the order added, so logging comes last: it sees each request after
        // the header and token steps have changed it, and each response before they
        // handle it. Reordering changes what gets logged. Each !! throws if its
        // factory returns null.
        val builder = OkHttpClient.Builder()
                .addInterceptor(requestInterceptor)
                .addInterceptor(TokenInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .cache(okCache)
                .retryOnConnectionFailure(true)
                .connectionPool(NetworkOkhttpUtil.createConnectionPool()!!)
                .dispatcher(Dispatcher(NetworkOkhttpUtil.createExecutorService()!!))
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS)
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .hostnameVerifier(NetworkOkhttpUtil.createHostnameVerifier()!!)
        return builder.build()
    }

    @Provides
    @Singleton
    fun provideRequestInterceptor(): HeaderInterceptor {
        // Marked @Singleton, so the one instance injected into provideOkHttpClient is shared by
        // all.
        return HeaderInterceptor()
    }


    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient
    ): Retrofit {

        // Retrofit requires a base URL ending in "/", so one is appended to the AppConfig value;
        // responses are parsed with the shared Gson from GsonFactory.
        return Retrofit.Builder()
            .baseUrl(AppConfig.getSensorsUrl() + "/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
            .build()
    }

}
