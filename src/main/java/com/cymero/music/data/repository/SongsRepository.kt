/*
 * Song search runs over the data source's cached song list, and removing songs from a playlist is
 * passed to the song DAO.
 */
package com.cymero.music.data.repository

import android.content.Context
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.Song
import com.cymero.music.data.local.db.SongDao
import com.cymero.music.preferences.SharedPrefs
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SongsRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val songsDatasource: SongsDatasource,
    private val preferencesDataSource: SharedPrefs,
    private val songDao: SongDao,
) {
    /** Songs whose title, artist or album contains the query, ignoring case. */
    fun searchSongs(query: String): Flow<List<Song>> = songsDatasource.getSongsFlow().map { songs ->
        songs.filter { song -> listOf(song.title, song.artist, song.album).any { it.contains(query, ignoreCase = true) } }
    }

    suspend fun deleteSongsFromPlaylist(playlistId: Long, mediaUriList: List<String>) =
        songDao.deleteSongsFromPlaylist(playlistId, mediaUriList)
}
