package com.melrotix.shotshort.profile.di

import com.melrotix.shotshort.profile.model.service.ProfileService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import hilt.AppSingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(AppSingletonComponent::class)
object ProfileModule {

    /**
     * 提供 ProfileService
     */
    @Provides
    @Singleton
    fun provideProfileService(retrofit: Retrofit): ProfileService {
        // @Singleton keeps one ProfileService per AppSingletonComponent.
        return retrofit.create(ProfileService::class.java)
    }
}
