/*
 * Applies the song half of header and song pairs to the detail fragment while its view is resumed.
 * It refreshes the adapter after a pending deletion or rebuilds it through
 * setUpSongsAlbumArtistAdapter.
 */
package com.cymero.music.ui.fragments.library.albums

import androidx.lifecycle.Lifecycle

import com.cymero.music.data.local.db.Song
import com.cymero.music.data.local.models.AlbumArtistHeader
import com.cymero.music.ui.exo_player.PlayerService

import kotlinx.coroutines.flow.FlowCollector

import kotlin.Pair

internal class SongsAdapterCollector(private val fragment: AlbumArtistDetailFragment) :
    FlowCollector<Pair<AlbumArtistHeader, List<Song>>> {

    override suspend fun emit(value: Pair<AlbumArtistHeader, List<Song>>) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
        val (_, songs) = value
        // An empty list changes nothing: values are not cleared and the previous adapter stays,
        // unlike the other collectors.
        if (songs.isNotEmpty()) {
            fragment.clearListValues(songs)
            // songAdapter is lateinit and is not set before the first adapter setup
            val adapter = try {
                fragment.songAdapter
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            // The deletion flag is cleared after one reuse.
            if (adapter != null && PlayerService.trackDeleteState) {
                adapter.updateMusicList(songs)
                PlayerService.trackDeleteState = false
            } else fragment.setUpSongsAlbumArtistAdapter(songs)

        }
    }
}
