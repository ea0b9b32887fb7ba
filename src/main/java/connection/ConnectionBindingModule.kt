package connection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Listed by the root component next to ConnectionModule. HomeDataRepository has an @Inject
 * constructor, so there is nothing to bind here.
 */
@Module
@InstallIn(SingletonComponent::class)
object ConnectionBindingModule
