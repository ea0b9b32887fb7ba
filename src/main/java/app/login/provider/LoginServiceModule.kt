/*
 * Hilt module for the singleton component: builds LoginService from the app's Retrofit instance,
 * and @Singleton makes every injection share that one implementation.
 */
package app.login.provider

import com.melrotix.shotshort.login.model.service.LoginService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import javax.inject.Singleton

/**
 * Dagger模块，提供登录服务接口
 */
@InstallIn(SingletonComponent::class)
@Module
object LoginServiceModule {

    @Provides
    @Singleton
    fun provideLoginService(retrofit: Retrofit): LoginService {
        return retrofit.create(LoginService::class.java)
    }

}
