/*
 * Hilt module installed in SingletonComponent that creates ShortRecommendService from the injected
 * Retrofit through retrofit.create; it needs a Retrofit binding in that component, and each call
 * to the method returns a new proxy.
 */
package shortsdi

import com.melrotix.shotshort.recommend.model.service.ShortRecommendService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ShortsModule {

    /**
     * 提供 ShortRecommendService
     */
    @Provides
    @Singleton
    fun provideShortRecommendService(retrofit: Retrofit): ShortRecommendService {
        // @Singleton keeps one ShortRecommendService per SingletonComponent.
        return retrofit.create(ShortRecommendService::class.java)
    }
}
