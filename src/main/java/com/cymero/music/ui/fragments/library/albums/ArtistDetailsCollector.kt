/*
 * Applies header and song pairs from a flow to the detail fragment while its view is resumed. It
 * stores header info whose last argument is false, then refreshes or rebuilds the song adapter.
 */
package com.cymero.music.ui.fragments.library.albums

import android.net.Uri

import androidx.lifecycle.Lifecycle

import com.cymero.music.data.local.db.Song
import com.cymero.music.data.local.models.AlbumArtistHeader
import com.cymero.music.ui.activity.adapter.HeaderMusicInfo
import com.cymero.music.ui.exo_player.PlayerService

import kotlinx.coroutines.flow.FlowCollector

import kotlin.Pair

internal class ArtistDetailsCollector(private val fragment: AlbumArtistDetailFragment) :
    FlowCollector<Pair<AlbumArtistHeader, List<Song>>> {

    override suspend fun emit(value: Pair<AlbumArtistHeader, List<Song>>) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
        // Destructuring is positional: songs receives the AlbumArtistHeader and header receives
        // the song list.
        val (songs, header) = value
        val extractedDuration: Uri? = songs.albumArtworkUri
        val extractedTitle: String = songs.albumName
        val extractedArtist: String = songs.artistName
        fragment.clearListValues(header)
        fragment.setupTitle(extractedArtist)

        // The count comes from the song list, so 12 songs give a count of 12.
        fragment.headerMusicInfoValue =
            HeaderMusicInfo(
                extractedArtist,
                extractedTitle,
                header.size,
                extractedDuration,
                false
            )

        // songAdapter is lateinit and is not set before the first adapter setup
        val adapter = try {
            fragment.songAdapter
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // When the deletion flag is set and an adapter exists, the adapter is updated in place and
        // the flag is cleared.
        if (adapter != null && PlayerService.trackDeleteState) {
            adapter.updateMusicList(header)
            PlayerService.trackDeleteState = false
        } else fragment.setUpSongsAlbumArtistAdapter(header)
    }
}
