/*
 * Passes each artist header and song-list pair from an upstream flow on to the view model's
 * artist-songs holder by re-emitting it there.
 */
package com.cymero.music.ui.sharedcomponent

import com.cymero.music.data.local.db.Song
import com.cymero.music.data.local.models.AlbumArtistHeader
import kotlinx.coroutines.flow.FlowCollector

internal class ArtistSongsDetailCollector<T>(
    private val model: SongsSharedViewModel
) : FlowCollector<Pair<AlbumArtistHeader?, List<Song>>> {
    override suspend fun emit(value: Pair<AlbumArtistHeader?, List<Song>>) {
        model._getArtistSongsById.emit(value)
        return
    }
}
