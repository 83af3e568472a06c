/*
 * Room access to playlists and to the songs rows that belong to a playlist through
 * playlist_creator_id. Reads come in three forms: a Flow or LiveData that re-emits when the tables
 * change, suspend one-shot queries, and a plain blocking call. Playlist ids are generated by
 * createPlaylist, and priority sets the order of the playlist list.
 */
package com.cymero.music.data.local.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface PlaylistDao {
    /**
     * Ascending priority; rows with equal priority have no defined order between them.
     */
    @Query("SELECT * FROM PlaylistEntity ORDER BY priority")
    fun getAllPlaylists(): Flow<List<PlaylistEntity>>

    /**
     * Songs follow their saved songOrder, with song_key breaking ties. The next two queries return
     * the same rows, as a suspend call and as a direct blocking call.
     */
    @Query("SELECT * FROM songs WHERE playlist_creator_id = :playlistId ORDER BY songOrder, song_key")
    fun getSongsFromPlaylist(playlistId: Long): LiveData<List<Song>>

    @Query("SELECT * FROM songs WHERE playlist_creator_id = :playlistId ORDER BY songOrder, song_key")
    suspend fun getSongsFromPlaylistSync(playlistId: Long): List<Song>

    @Query("SELECT * FROM songs WHERE playlist_creator_id = :playlistId ORDER BY songOrder, song_key")
    fun getSongsByPlaylistId(playlistId: Long): List<Song>

    /**
     * Removes the song only from this playlist; rows with the same mediaId in other playlists
     * stay.
     */
    @Query("DELETE FROM songs WHERE playlist_creator_id = :playlistId AND mediaId = :mediaId")
    suspend fun deleteSongFromPlaylist(playlistId: Long, mediaId: String)

    @Query("DELETE FROM songs WHERE playlist_creator_id = :playlistId")
    suspend fun deletePlaylistSongs(playlistId: Long)

    @Update
    suspend fun updateSong(song: Song)

    /**
     * Playlists whose key already exists are skipped, not overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPlaylists(playlists: List<PlaylistEntity>)

    /**
     * A song row with an existing key replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSongsToPlaylist(songs: List<Song>)

    /**
     * Returns the generated playlist_id of the new row.
     */
    @Insert
    suspend fun createPlaylist(playlist: PlaylistEntity): Long

    @Delete
    suspend fun deletePlaylists(playlists: List<PlaylistEntity>)

    @Query("UPDATE PlaylistEntity SET name = :name WHERE playlist_id = :playlistId")
    suspend fun renamePlaylist(playlistId: Long, name: String)

    /**
     * IFNULL makes an empty table give 0 rather than null.
     */
    @Query("SELECT IFNULL(MAX(priority), 0) FROM PlaylistEntity")
    suspend fun getMaxPriority(): Int

    /**
     * Names are not unique, so every match is returned; the next query returns just one of them.
     */
    @Query("SELECT * FROM PlaylistEntity WHERE name = :name")
    suspend fun getPlaylistByName(name: String): List<PlaylistEntity>

    @Query("SELECT * FROM PlaylistEntity WHERE name = :name LIMIT 1")
    suspend fun getPlaylistIdByName(name: String): PlaylistEntity?

    @Query("SELECT EXISTS(SELECT 1 FROM PlaylistEntity WHERE playlist_id = :playlistId)")
    fun checkPlaylistExists(playlistId: Long): LiveData<Boolean>

    /**
     * The transaction reads the playlist row and its songs as one consistent view.
     */
    @Transaction
    @Query("SELECT * FROM PlaylistEntity WHERE playlist_id = :playlistId")
    fun getPlaylist(playlistId: Long): LiveData<PlaylistWithSongs>

    @Transaction
    @Query("SELECT * FROM PlaylistEntity")
    suspend fun playlistsWithSongs(): List<PlaylistWithSongs>
}
