/*
 * Room data-access interface for snapshot_table, offering a bulk delete, a per-id delete, a
 * title-sorted observable read and an insert that replaces conflicting rows.
 */
package com.cyvavia.data.localdb.snapshot

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyvavia.data.model.Snapshot

@Dao
interface SnapshotDao {

    /**
     * Empties the table of every row.
     */
    @Query("DELETE FROM snapshot_table")
    fun deleteAll()

    /**
     * Deletes only the row whose snapshotId matches, and an unknown id removes nothing.
     */
    @Query("DELETE FROM snapshot_table WHERE snapshotId =:id")
    fun deleteSnapshot(id: String)

    // LiveData is a data holder class that can be observed within a given lifecycle.
    // Always holds/caches latest version of data. Notifies its active observers when the
    // data has changed. Since we are getting all the contents of the database,
    // we are notified whenever any of the database contents have changed.
    @Query("SELECT * FROM snapshot_table ORDER BY snapshotTitle ASC")
    fun getAllSnapshots(): LiveData<List<Snapshot>>

    // Replace to retain newer data
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(snapshot: Snapshot)

}
