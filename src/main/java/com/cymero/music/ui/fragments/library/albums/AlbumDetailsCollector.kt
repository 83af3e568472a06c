/*
 * Applies album header and song pairs from a flow to the detail fragment, but only while its view
 * is resumed. Each emission clears list values, titles the screen with the artist, stores header
 * info flagged true, then refreshes or rebuilds the song adapter.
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

internal class AlbumDetailsCollector(private val fragment: AlbumArtistDetailFragment) :
    FlowCollector<Pair<AlbumArtistHeader, List<Song>>> {

    override suspend fun emit(value: Pair<AlbumArtistHeader, List<Song>>) {
        // Emissions that arrive while the view is not resumed are dropped, not deferred.
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
        val (header, songs) = value
        fragment.clearListValues(songs)

        val extractedTitle = header.albumName
        val extractedArtist = header.artistName
        // Despite its name, this holds the album artwork URI, which may be null.
        val extractedDuration: Uri? = header.albumArtworkUri
        fragment.setupTitle(extractedArtist)
        // set header data
        fragment.headerMusicInfoValue =
            HeaderMusicInfo(extractedArtist, extractedTitle, songs.size, extractedDuration, true)

        // songAdapter is lateinit and is not set before the first adapter setup
        val adapter = try {
            fragment.songAdapter
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // The adapter is reused only if it exists and the PlayerService deletion flag is set; the
        // flag is then cleared, so later emissions rebuild the adapter.
        if (adapter != null && PlayerService.trackDeleteState) {
            adapter.updateMusicList(songs)
            PlayerService.trackDeleteState = false
        } else fragment.setUpSongsAlbumArtistAdapter(songs)
    }
}
