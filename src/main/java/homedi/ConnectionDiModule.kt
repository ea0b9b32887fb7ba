/*
 * Hilt module installed in SingletonComponent that turns the injected Retrofit into a
 * ConnectionService through retrofit.create; a Retrofit binding must exist in that component.
 */
package homedi

import com.melrotix.shotshort.home.model.service.ConnectionService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ConnectionDiModule {

    /**
     * 提供 ConnectionService
     */
    @Provides
    @Singleton
    fun provideConnectionService(retrofit: Retrofit): ConnectionService {
        // @Singleton keeps one ConnectionService per SingletonComponent.
        return retrofit.create(ConnectionService::class.java)
    }
}
