/*
 * Persists a new song ordering for the fragment's current playlist through the song data source,
 * suspending until done.
 */
package com.cymero.music.ui.fragments.playlist

import com.cymero.music.data.local.db.Song

internal class UpdateSongsSortOrderTask(private val fragment: AddPlaylistDetailFragment, private val updateSongs: List<Song>) {
    suspend fun execute() {
        fragment.songDataSource.updateSongsSortOrderForPlaylist(fragment.playListID, updateSongs)
    }
}
