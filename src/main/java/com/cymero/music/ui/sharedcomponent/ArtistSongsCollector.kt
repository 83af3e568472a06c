package com.cymero.music.ui.sharedcomponent

import com.cymero.music.data.local.db.Song

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters songs by artist name before forwarding to the downstream collector.
 */
private class ArtistSongsCollector(
    private val downstream: FlowCollector<List<Song>>,
    private val artistName: String
) : FlowCollector<List<Song>> {
    override suspend fun emit(value: List<Song>) {
        // Exact, case-sensitive match: "Abc" does not match "abc". If nothing matches, an empty
        // list is still forwarded.
        val filtered = value.filter { it.artist == artistName }
        downstream.emit(filtered)
    }
}
