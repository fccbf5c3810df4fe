/*
 * Wraps SnapshotDao so callers never touch Room threads directly. Reads come through one LiveData
 * obtained at construction. Each write launches a coroutine on the main dispatcher, which switches
 * to the IO dispatcher for the blocking DAO call. Callers do not wait for writes; they see the
 * results when allSnapshots re-emits.
 */
package com.cyvavia.data.localdb.snapshot

import androidx.lifecycle.LiveData
import com.cyvavia.data.model.Snapshot
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SnapshotRepository @Inject constructor(private val snapshotDao: SnapshotDao): CoroutineScope {

    // Room executes all queries on a separate thread.
    // Observed LiveData will notify the observer when the data has changed.
    val allSnapshots: LiveData<List<Snapshot>> = snapshotDao.getAllSnapshots()

    // Coroutines launched from this scope start on the main thread.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * Returns before the row is written, and no result reaches the caller.
     */
    fun insert(snapshot: Snapshot) {
        launch {
            insertSuspended(snapshot)
        }
    }

    // Database writes run on the IO dispatcher.
    private suspend fun insertSuspended(snapshot: Snapshot) {
        withContext(Dispatchers.IO) {
            snapshotDao.insert(snapshot)
        }
    }

    /**
     * Works the same way as insert, keyed by snapshotId and returning before the delete runs.
     */
    fun delete(id: String) {
        launch {
            suspendedDelete(id)
        }
    }

    private suspend fun suspendedDelete(id: String) {
        withContext(Dispatchers.IO) {
            snapshotDao.deleteSnapshot(id)
        }
    }

}
