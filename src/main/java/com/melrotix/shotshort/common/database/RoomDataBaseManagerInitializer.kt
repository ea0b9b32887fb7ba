/*
 * Builds the Room database; implementing the function type lets RoomDataBaseManager's lazy
 * instance call it like a factory.
 */
package com.melrotix.shotshort.common.database

import androidx.room.Room
import com.draledor.base.ext.android.AppContextHolder

internal object RoomDataBaseManagerInitializer : () -> RoomDataBaseManager {
    /**
     * Perform the initialization.
     *
     * @return The lazy initialized object.
     */
    override operator fun invoke():RoomDataBaseManager {
        // Each call builds a separate database object, and sharing comes only from the lazy
        // instance. Where the registered migrations cannot carry the stored version to the
        // declared one, fallbackToDestructiveMigration drops and recreates the tables, losing
        // saved rows.
        return Room.databaseBuilder(
            AppContextHolder.appContext.applicationContext,
            RoomDataBaseManager::class.java,
            RoomDataBaseManager.DATABASE_NAME
        )
            .allowMainThreadQueries() // 允许在主线程执行，生产环境不建议
            .fallbackToDestructiveMigration()
            .addMigrations(getMigration1To2())
            .addMigrations(getMigration2To3())
            .addMigrations(getMigration3To4())
            .addMigrations(getMigration3To4PayToken())
            .build()
    }
}
