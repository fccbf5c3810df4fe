/*
 * Builds the Room database once and exposes its snapshot DAO. Any class asking for SnapshotDao
 * gets one drawn from that single database instance.
 */
package com.cyvavia.di

import android.content.Context
import androidx.room.Room
import com.cyvavia.data.localdb.snapshot.SnapshotDao
import com.cyvavia.data.localdb.snapshot.SnapshotRoomDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext context: Context): SnapshotRoomDatabase {
        // "snapshot_db" is the on-disk file name; renaming it would open a new, empty database
        // instead of the existing one.
        return Room.databaseBuilder(
            context,
            SnapshotRoomDatabase::class.java,
            "snapshot_db"
        ).build()
    }

    /**
     * Unscoped, so every request calls snapshotDao() on the singleton database.
     */
    @Provides
    fun provideSnapshotDao(snapshotRoomDatabase: SnapshotRoomDatabase): SnapshotDao {
        return snapshotRoomDatabase.snapshotDao()
    }

}
