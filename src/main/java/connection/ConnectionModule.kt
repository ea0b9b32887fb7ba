package connection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import homedi.ConnectionDiModule

/**
 * The name the root component lists for the ConnectionService binding; the binding itself is in
 * ConnectionDiModule.
 */
@Module(includes = [ConnectionDiModule::class])
@InstallIn(SingletonComponent::class)
object ConnectionModule
