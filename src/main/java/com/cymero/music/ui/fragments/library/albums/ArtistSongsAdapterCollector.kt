/*
 * Applies only the song half of header and song pairs to the detail fragment while its view is
 * resumed. It leaves the header and title alone and rebuilds through setUpSongsAdapter rather than
 * the album-artist setup.
 */
package com.cymero.music.ui.fragments.library.albums

import androidx.lifecycle.Lifecycle

import com.cymero.music.data.local.db.Song
import com.cymero.music.data.local.models.AlbumArtistHeader
import com.cymero.music.ui.exo_player.PlayerService

import kotlinx.coroutines.flow.FlowCollector

import kotlin.Pair

internal class ArtistSongsAdapterCollector(private val fragment: AlbumArtistDetailFragment) :
    FlowCollector<Pair<AlbumArtistHeader, List<Song>>> {

    override suspend fun emit(value: Pair<AlbumArtistHeader, List<Song>>) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
        val (_, songs) = value
        fragment.clearListValues(songs)
        // songAdapter is lateinit and is not set before the first adapter setup
        val adapter = try {
            fragment.songAdapter
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // After a deletion the existing adapter is refreshed once and the shared flag reset;
        // otherwise the list is rebuilt.
        if (adapter != null && PlayerService.trackDeleteState) {
            adapter.updateMusicList(songs)
            PlayerService.trackDeleteState = false
        } else fragment.setUpSongsAdapter(songs)
    }
}
