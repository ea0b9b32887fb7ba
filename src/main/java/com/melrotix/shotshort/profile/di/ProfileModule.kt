/*
 * Hilt module that exposes ProfileService, which Retrofit generates from the interface's
 * annotations.
 */
package com.melrotix.shotshort.profile.di

import com.melrotix.shotshort.profile.model.service.ProfileService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ProfileModule {

    /**
     * 提供 ProfileService
     */
    @Provides
    @Singleton
    fun provideProfileService(retrofit: Retrofit): ProfileService {
        // @Singleton keeps one ProfileService per SingletonComponent.
        return retrofit.create(ProfileService::class.java)
    }
}
