/*
 * Room database that declares only the Snapshot entity at schema version 1, without exporting its
 * schema.
 */
package com.cyvavia.data.localdb.snapshot

import androidx.room.Database
import androidx.room.RoomDatabase
import com.cyvavia.data.model.Snapshot

// Annotates class to be a Room Database with a table (entity) of the Snapshot class
@Database(entities = [Snapshot::class], version = 1, exportSchema = false)
abstract class SnapshotRoomDatabase : RoomDatabase() {
    /**
     * Room generates the body, and this is the only way in this code to reach SnapshotDao.
     */
    abstract fun snapshotDao(): SnapshotDao

}
