/*
 * Captures a song list and, on each update call, hands it to the fragment's
 * songDataSource.updateSongsSortOrder.
 */
package com.cymero.music.ui.fragments.library.albums

import com.cymero.music.data.local.db.Song

internal class SongsSortOrderUpdater(
    private val fragment: AlbumArtistDetailFragment,
    private val updateSongs: List<Song>,
) {
    suspend fun update() {
        fragment.songDataSource.updateSongsSortOrder(updateSongs)
    }
}
