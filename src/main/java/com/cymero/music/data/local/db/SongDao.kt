/*
 * Declares the Room queries on the songs table, where one track may sit in several playlists under
 * one mediaId. Reads return a Flow or LiveData that Room re-emits after table writes, and writes
 * are suspend calls. Most writes match on mediaId alone and so reach every playlist's copy, while
 * the playlist variants also filter on playlist_creator_id.
 */
package com.cymero.music.data.local.db

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface SongDao {
    /**
     * IGNORE skips, without throwing, a song whose row breaks a unique constraint, such as a
     * repeated playlist and mediaId pair.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSong(song: Song)

    /**
     * REPLACE applies here only if an updated row collides with a unique constraint, in which case
     * the colliding row is removed.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateSongs(songs: List<Song>)

    @Update
    suspend fun updateSong(song: Song)

    @Delete
    suspend fun deleteSong(song: Song)


    /**
     * With a null mediaUri the equality test matches no row, so nothing is deleted.
     */
    @Query("DELETE FROM songs WHERE playlist_creator_id = :playlistCreatorId AND mediaUri = :mediaUri")
    suspend fun deleteSongByPlaylistAndUri(playlistCreatorId: Long, mediaUri: Uri?)

    /**
     * REPLACE deletes the conflicting row and inserts the new one, so an existing song's fields
     * are overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSongs(songs: List<Song>)

    /**
     * Returns a list because the same mediaId can appear once per playlist.
     */
    @Query("SELECT * FROM songs WHERE mediaId = :mediaId")
    suspend fun getSongByMediaId(mediaId: String): List<Song>


    @Query("SELECT * FROM songs WHERE isFavorite = 1")
    fun getFavoriteSongs(): Flow<List<Song>>

    @Query("SELECT * FROM songs")
    fun getAllSongs(): Flow<List<Song>>

    @Query("UPDATE songs SET isFavorite = :isFavorite WHERE mediaId = :mediaId")
    suspend fun updateFavoriteStatus(mediaId: String, isFavorite: Boolean)

    @Query("DELETE FROM songs WHERE mediaId = :mediaId")
    suspend fun deleteSongByMediaId(mediaId:String)

    @Query("DELETE FROM songs WHERE mediaId IN (:mediaIds)")
    suspend fun deleteSongsByMediaIds(mediaIds: List<String>)
    /**
     * The values are matched against the mediaId column, removing the track from every playlist.
     */
    @Query("DELETE FROM songs WHERE mediaId IN (:mediaUriList)")
    suspend fun deleteSongFromAllPlaylists(mediaUriList : List<String>)

    @Query("DELETE FROM songs WHERE mediaId IN (:mediaUriList) AND playlist_creator_id = :playlistCreatorId")
    suspend fun deleteSongsFromPlaylist(playlistCreatorId: Long, mediaUriList: List<String>)

    @Query("SELECT * FROM songs WHERE playlist_creator_id = :playlistId")
    fun getSongsByPlaylist(playlistId: Long): LiveData<List<Song>>

    /**
     * Without a playlist filter this sets the same order on every row sharing the mediaId.
     */
    @Query("UPDATE songs SET songOrder = :songOrder WHERE mediaId = :mediaId")
    suspend fun updateSongOrder(mediaId: String, songOrder: Int)


    @Query("UPDATE songs SET songOrder = :songOrder WHERE playlist_creator_id = :playlistCreatorId AND mediaId = :mediaId")
    suspend fun updateSongOrderInPlaylist(playlistCreatorId: Long, mediaId: String, songOrder: Int)


    // Stores each song's list position as its order
    @androidx.room.Transaction
    suspend fun updateSongOrders(songs: List<Song>) {
        // For songs [a, b, c] the orders become 0, 1, 2; an empty list writes nothing, and a
        // failure rolls back every earlier update.
        songs.forEachIndexed { index, song ->
            updateSongOrder(song.mediaId, index)
        }
    }

    // Same as above, limited to one playlist
    @androidx.room.Transaction
    suspend fun updateSongOrders(playlistCreatorId: Long, songs: List<Song>) {
        songs.forEachIndexed { index, song ->
            updateSongOrderInPlaylist(playlistCreatorId, song.mediaId, index)
        }
    }
}
