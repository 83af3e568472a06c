/*
 * Collects album lists, orders each one by the string key that sortBy returns in the direction
 * sortOrder sets, logs it and emits the sorted copy to the view model's albums flow.
 */
package com.cymero.music.ui.sharedcomponent

import android.util.Log

import com.cymero.music.data.local.models.Album
import com.cymero.music.utils.SortOrder

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sorts emitted albums and writes them to [SongsSharedViewModel._albums].
 */
internal class AlbumsCollector(
    private val sortOrder: SortOrder,
    private val sortBy: (Album) -> String,
    private val viewModel: SongsSharedViewModel,
) : FlowCollector<List<Album>> {

    override suspend fun emit(value: List<Album>) {
        // Keys compare case-sensitively, so ascending puts "Zed" before "abba".
        val sorted = when (sortOrder) {
            SortOrder.ASCENDING -> value.sortedBy { sortBy(it) }
            SortOrder.DESCENDING -> value.sortedByDescending { sortBy(it) }
        }
        Log.d("fffkkkk", "fetchAlbums: $sorted")
        viewModel._albums.emit(sorted)
    }
}
