/*
 * Collects folder lists, sorts each one by the sortBy key in the direction of sortOrder, and emits
 * the new list to the view model's folders flow; the incoming list is left unchanged.
 */
package com.cymero.music.ui.sharedcomponent

import com.cymero.music.data.local.models.Folder
import com.cymero.music.utils.SortOrder

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sorts emitted folders and writes them to [SongsSharedViewModel._folders].
 */
internal class FoldersCollector(
    private val sortOrder: SortOrder,
    private val sortBy: (Folder) -> String,
    private val viewModel: SongsSharedViewModel,
) : FlowCollector<List<Folder>> {

    override suspend fun emit(value: List<Folder>) {
        // Folders with equal keys keep their input order.
        val sorted = when (sortOrder) {
            SortOrder.ASCENDING -> value.sortedBy { sortBy(it) }
            SortOrder.DESCENDING -> value.sortedByDescending { sortBy(it) }
        }
        viewModel._folders.emit(sorted)
    }
}
