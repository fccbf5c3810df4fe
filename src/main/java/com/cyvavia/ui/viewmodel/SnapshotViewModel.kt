/*
 * Hilt view model over SnapshotRepository: the Room snapshots as LiveData sorted by taken date,
 * and insert and delete, which return before the repository's write runs.
 */
package com.cyvavia.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.cyvavia.data.localdb.snapshot.SnapshotRepository
import com.cyvavia.data.model.Snapshot
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SnapshotViewModel @Inject constructor(private val repository: SnapshotRepository) : ViewModel() {

    val allSnapshots: LiveData<List<Snapshot>> = repository.allSnapshots

    fun insert(snapshot: Snapshot) = repository.insert(snapshot)

    /**
     * Takes the snapshotId as text, the way ImageViewActivity receives it.
     */
    fun delete(id: String) = repository.delete(id)

}
