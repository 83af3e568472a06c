/*
 * Turns a search query into the view model's sectioned search results: a tracks section, then an
 * album section, then an artist section. Each list the repository's song search emits rebuilds the
 * whole result, so a later emission replaces the earlier one. An empty query or an empty hit list
 * clears the results.
 */
package com.cymero.music.ui.sharedcomponent

import android.net.Uri
import com.cymero.music.R
import com.cymero.music.data.local.db.Song
import com.cymero.music.ui.fragments.search.SearchResultItem
import com.cymero.music.utils.MusicUtil
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SongsSharedViewModel.runSongSearch(query: String) {
    // An empty query clears the results without calling the repository.
    if (query.isEmpty()) {
        _searchSong.value = emptyList()
        return@runSongSearch
    }
    mediaRepository.searchSongs(query).collect(object : FlowCollector<List<Song>> {
        override suspend fun emit(value: List<Song>) {
            if (value.isEmpty()) {
                _searchSong.value = emptyList()
                return@emit
            }
            var items = mutableListOf<SearchResultItem>()
            var tracksLabel = application.getString(R.string.tracks)
            items.add(SearchResultItem.Header(tracksLabel))
            // Only the first four hits are shown, and each row keeps the full hit list. For
            // example, ten hits give four rows plus a view-all entry.
            var topSongs = value.take(4)
            items.addAll(topSongs.map { SearchResultItem.SongItem(it, value) })
            if (value.size > 4) {
                var viewAllLabel = application.getString(R.string.view_all)
                items.add(SearchResultItem.ViewAll(viewAllLabel, value))
            }
            // groupBy keeps keys in first-seen order, and each song falls into exactly one album
            // group and one artist group.
            var albums = value.groupBy { it.album }
            var artists = value.groupBy { it.artist }
            if (albums.isNotEmpty()) {
                var albumLabel = application.getString(R.string.album)
                items.add(SearchResultItem.Header(albumLabel))
                albums.forEach({ var (key, songs) = it
                    items.add(SearchResultItem.SongList(key, songs, "album", songs.firstOrNull()?.artist ?: "Unknown Artist", MusicUtil.getAlbumArtworkByName(application, key) ?: Uri.EMPTY))
                })
            }
            if (artists.isNotEmpty()) {
                var artistLabel = application.getString(R.string.artist)
                items.add(SearchResultItem.Header(artistLabel))
                artists.forEach({ var (key, songs) = it
                    // The subtitle counts the artist's distinct albums and all of its songs. For
                    // example, five songs on two albums give "2 albums • 5 tracks".
                    items.add(SearchResultItem.SongList(key, songs, "artist", "${songs.map { it.album }.distinct().size} albums • ${songs.size} tracks", songs.firstOrNull()?.artworkUri ?: Uri.EMPTY))
                })
            }
            _searchSong.value = items
        }
    })
}
