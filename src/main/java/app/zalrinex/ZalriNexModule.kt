package app.zalrinex

import com.melrotix.shotshort.playet.model.service.ZalriNexService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * A singleton scope means every injection point shares one Retrofit-generated ZalriNexService
 * proxy.
 */
@Module
@InstallIn(SingletonComponent::class)
object ZalriNexModule {
    @Provides
    @Singleton
    fun provideZalriNexService(retrofit: Retrofit): ZalriNexService {
        return retrofit.create(ZalriNexService::class.java)
    }
}
