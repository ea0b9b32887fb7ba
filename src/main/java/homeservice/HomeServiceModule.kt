package homeservice

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import homedi.HomeModule

/**
 * The name the root component lists for the HomeService binding; the binding itself is in
 * HomeModule.
 */
@Module(includes = [HomeModule::class])
@InstallIn(SingletonComponent::class)
object HomeServiceModule
