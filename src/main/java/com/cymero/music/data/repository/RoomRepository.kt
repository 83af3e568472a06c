/*
 * Declares the database-backed operations on playlists and their songs, on favourites, on play
 * counts and on song history. Most operations suspend. The Flow and LiveData getters return
 * streams that callers observe, and getSongsByPlaylistId returns its list directly.
 */
package com.cymero.music.data.repository

import androidx.lifecycle.LiveData
import com.cymero.music.data.local.db.PlaylistEntity
import com.cymero.music.data.local.db.PlaylistWithSongs
import com.cymero.music.data.local.db.Song
import kotlinx.coroutines.flow.Flow

interface RoomRepository {
    fun playlists(): Flow<List<PlaylistEntity>>
    suspend fun addSongToExitingPlaylist(song: Song, playlistId: Long)
    suspend fun updatePlayCountAndAddToMostlyPlayed(song: Song)
    suspend fun addRecentlyPlayed(song: Song)
    suspend fun deletePlaylistSongs(playlists: List<PlaylistEntity>)
    suspend fun removeSongFromPlaylist(songEntity: Song)
    suspend fun getFavoriteSongs(): LiveData<List<Song>>
    suspend fun addFavoriteSong(song: Song)
    suspend fun removeFavoriteSong(song: Song)
    suspend fun insertSongs(songs: List<Song>)
    suspend fun getMostlyPlayedSongs(): List<Song>
    suspend fun deleteSongs(songs: List<Song>)
    suspend fun deleteSongsInPlaylist(songs: List<Song>)
    suspend fun clearSongHistory()
    suspend fun getMaxPriority(): Int
    suspend fun getMostPlayId(): Long?
    suspend fun getRecentlyId(): Long?
    suspend fun checkPlaylistExists(playlistName: String): List<PlaylistEntity>
    /**
     * Same name as the suspend overload above, but it takes an id and returns an observable yes or
     * no instead of the rows that share a name.
     */
    fun checkPlaylistExists(playListId: Long): LiveData<Boolean>
    fun getSongs(playListId: Long): LiveData<List<Song>>
    /**
     * Not suspending, so the caller's thread waits for the list.
     */
    fun getSongsByPlaylistId(playListId: Long): List<Song>
    suspend fun getPlaylistIdByName(name: String): Long?
    fun getPlaylist(playlistId: Long): LiveData<PlaylistWithSongs>
    suspend fun playlistWithSongs(): List<PlaylistWithSongs>
    suspend fun deletePlaylistEntities(playlistEntities: List<PlaylistEntity>)
    suspend fun createPlaylist(playlistEntity: PlaylistEntity): Long
    suspend fun renamePlaylistEntity(playlistId: Long, name: String)
}
