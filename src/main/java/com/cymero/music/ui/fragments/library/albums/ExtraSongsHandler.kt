/*
 * Applies a song list to the detail fragment without any lifecycle check. It refreshes the
 * existing adapter once after a pending deletion and otherwise rebuilds it through
 * setUpSongsAlbumArtistAdapter.
 */
package com.cymero.music.ui.fragments.library.albums

import com.cymero.music.data.local.db.Song
import com.cymero.music.ui.exo_player.PlayerService

internal class ExtraSongsHandler(private val fragment: AlbumArtistDetailFragment) {
    fun handle(list: List<Song>) {
        // songAdapter is lateinit and is not set before the first adapter setup
        val adapter = try {
            fragment.songAdapter
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (adapter != null && PlayerService.trackDeleteState) {
            adapter.updateMusicList(list)
            PlayerService.trackDeleteState = false
        } else fragment.setUpSongsAlbumArtistAdapter(list)
    }
}
