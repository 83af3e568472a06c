package com.cymero.music.ui.sharedcomponent

import com.cymero.music.data.local.db.Song

import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes emitted songs for a specific genre into [SongsSharedViewModel._gDetailWithSongs].
 */
internal class GenreDetailCollector(
    private val viewModel: SongsSharedViewModel,
) : FlowCollector<List<Song>> {

    override suspend fun emit(value: List<Song>) {
        // Every list, including an empty one, is forwarded unchanged, with no sorting or
        // filtering.
        viewModel._gDetailWithSongs.emit(value)
    }
}
