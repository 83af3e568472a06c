/*
 * Collects genre lists, sorts each one by the string that sortBy returns in the direction
 * sortOrder sets, and emits the sorted copy to the view model's genres flow.
 */
package com.cymero.music.ui.sharedcomponent

import com.cymero.music.data.local.models.Genre
import com.cymero.music.utils.SortOrder

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sorts emitted genres and writes them to [SongsSharedViewModel.genres].
 */
internal class GenresCollector(
    private val sortOrder: SortOrder,
    private val sortBy: (Genre) -> String,
    private val viewModel: SongsSharedViewModel,
) : FlowCollector<List<Genre>> {

    override suspend fun emit(value: List<Genre>) {
        // An empty list sorts to an empty list and is still emitted.
        val sorted = when (sortOrder) {
            SortOrder.ASCENDING -> value.sortedBy { sortBy(it) }
            SortOrder.DESCENDING -> value.sortedByDescending { sortBy(it) }
        }
        viewModel.genres.emit(sorted)
    }
}
