/*
 * Stores each album header and song-list pair that an upstream flow emits in the view model's
 * album-with-songs holder, replacing the previous pair.
 */
package com.cymero.music.ui.sharedcomponent

import com.cymero.music.data.local.db.Song
import com.cymero.music.data.local.models.AlbumArtistHeader
import kotlinx.coroutines.flow.FlowCollector

internal class AlbumDetailsCollector<T>(
    private val model: SongsSharedViewModel
) : FlowCollector<Pair<AlbumArtistHeader?, List<Song>>> {
    override suspend fun emit(value: Pair<AlbumArtistHeader?, List<Song>>) {
        model._albumWithSongs.value = value
        return
    }
}
