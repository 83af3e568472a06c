/*
 * Wraps a song-list flow so that collecting it sends the upstream lists through a
 * SongsByArtistCollector built from the downstream collector and the artist name.
 */
package com.cymero.music.ui.sharedcomponent

import com.cymero.music.data.local.db.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SongsByArtistFlow(
    private val flow: Flow<List<Song>>,
    private val artistName: String
) : Flow<List<Song>> {
    override suspend fun collect(collector: FlowCollector<List<Song>>) {
        flow.collect(SongsByArtistCollector(collector, artistName))
    }
}
