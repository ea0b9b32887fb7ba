/*
 * Hilt module installed in SingletonComponent that builds HomeService from the injected Retrofit
 * through retrofit.create; a Retrofit binding must be present in that component.
 */
package homedi

import com.melrotix.shotshort.home.model.service.HomeService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object HomeModule {

    /**
     * 提供 HomeService
     */
    @Provides
    @Singleton
    fun provideHomeService(retrofit: Retrofit): HomeService {
        // @Singleton keeps one HomeService per SingletonComponent.
        return retrofit.create(HomeService::class.java)
    }
}
