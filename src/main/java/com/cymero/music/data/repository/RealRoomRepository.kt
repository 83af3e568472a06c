/*
 * Stores and reads playlists and their songs through PlaylistDao, with a few built-in playlists
 * found by the fixed names "Favorite", "Mostly Played" and "Recently Played" through
 * getPlaylistIdByName. A song is tied to a playlist by setting its playlistCreatorId before it is
 * passed to insertSongs. Each play count update can also add the song to "Mostly Played".
 * addRecentlyPlayed creates "Recently Played" when it is missing, and uses the in-memory
 * lastPlayedSong to skip a repeat call for the same song. playlistWithSongs sorts its result by
 * name, following the sort order in SharedPrefs.
 */
package com.cymero.music.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cymero.music.data.local.db.PlaylistDao
import com.cymero.music.data.local.db.PlaylistEntity
import com.cymero.music.data.local.db.PlaylistWithSongs
import com.cymero.music.data.local.db.Song
import com.cymero.music.preferences.SharedPrefs
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class RealRoomRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val playlistDao: PlaylistDao,
    private val sharedPrefs: SharedPrefs,
) : RoomRepository {

    /**
     * Starts as null and lives only as long as this instance; addRecentlyPlayed compares it with
     * ==, so the skip depends on how Song defines equality.
     */
    private var lastPlayedSong: Song? = null

    override fun playlists(): Flow<List<PlaylistEntity>> {
        return playlistDao.getAllPlaylists()
    }

    /**
     * Keeps the playlist near a cap of 10. At 10 or more songs, the song with the lowest playCount
     * is removed before the insert, unless the song is already in the playlist. With counts 1 to
     * 10, the count-1 song goes. On ties, the first one found goes. With fewer than 10 songs
     * nothing is removed.
     */
    private suspend fun addSongToPlaylist(song: Song, playlistId: Long) {
        // A one-off read, so the size check and the eviction below both work on this snapshot of
        // the playlist.
        val currentSongs = playlistDao.getSongsFromPlaylistSync(playlistId)
        // Because of the mediaId check, a full playlist that already holds this song is not
        // trimmed; with 10 songs including this one, all 10 stay.
        if (currentSongs.size >= 10 && currentSongs.none { it.mediaId == song.mediaId }) {
            // Remove the song with the smallest play count
            val songToRemove = currentSongs.minByOrNull { it.playCount }
            songToRemove?.let {
                playlistDao.deleteSongFromPlaylist(playlistId, it.mediaId)
            }
        }
        // Add the new song to the playlist
        song.playlistCreatorId = playlistId
        insertSongs(listOf(song))
    }

    /**
     * Unlike addSongToPlaylist, this applies no cap, so the playlist can grow past 10 songs.
     */
    override suspend fun addSongToExitingPlaylist(song: Song, playlistId: Long) {
        song.playlistCreatorId = playlistId
        insertSongs(listOf(song))

    }

    override suspend fun updatePlayCountAndAddToMostlyPlayed(song: Song) {
        // The new count is stored before the threshold check, so it is saved even when "Mostly
        // Played" does not exist.
        val updatedSong = song.incrementPlayCount()
        playlistDao.updateSong(updatedSong)
        // From 3 plays on, every call tries to add the song; when "Mostly Played" is missing the
        // method returns, and the playlist is not created here.
        if (updatedSong.playCount >= 3) {
            val playlistId = getPlaylistIdByName("Mostly Played") ?: return
            addSongToPlaylist(updatedSong, playlistId)
        }
    }

    override suspend fun addRecentlyPlayed(song: Song) {
       // All the DAO calls in this block run on the IO dispatcher.
       withContext(Dispatchers.IO) {
           var playlistId = getPlaylistIdByName("Recently Played")
           if (playlistId == null) {
               // Create the "Recently Played" playlist if it does not exist
               val playlist = PlaylistEntity(playlistName = "Recently Played", priority = 2)
               playlistDao.insertPlaylists(listOf(playlist))
               // The id is looked up again by name because the result of insertPlaylists is not
               // used.
               playlistId = getPlaylistIdByName("Recently Played")
           }

           playlistId?.let {
               // When the song is already in the playlist, the call below inserts it again without
               // evicting anything, because of the mediaId check in addSongToPlaylist.
               val songsInPlaylistList =playlistDao.getSongsFromPlaylistSync(it)
               val check = songsInPlaylistList.any { it.mediaId == song.mediaId }
               if (check) {
                   addSongToPlaylist(song, it)
               }
           }
           // Skip the rest when the last played song is the same as the new one
           if (lastPlayedSong == song) {
               return@withContext
           }
           playlistId?.let { addSongToPlaylist(song, it) }
           // Update the last played song
           lastPlayedSong = song
       }
    }

    override suspend fun deletePlaylistSongs(playlists: List<PlaylistEntity>) {
        for (playlist in playlists)
            playlistDao.deletePlaylistSongs(playlist.playlistId)
    }

    override suspend fun removeSongFromPlaylist(songEntity: Song) {
        // The !! throws a NullPointerException for a song that was never linked to a playlist.
        playlistDao.deleteSongFromPlaylist(songEntity.playlistCreatorId!!, songEntity.mediaId)
    }

    /**
     * With no "Favorite" playlist, a fixed empty list is returned, and it will not update if that
     * playlist is created later.
     */
    override suspend fun getFavoriteSongs(): LiveData<List<Song>> {
        val playlistId = getPlaylistIdByName("Favorite")
        playlistId?.let {
            return playlistDao.getSongsFromPlaylist(it)
        }
        return MutableLiveData(emptyList())
    }

    override suspend fun addFavoriteSong(song: Song) {
        val playlistId = getPlaylistIdByName("Favorite")
        // If "Favorite" is missing, the song is still inserted and marked favorite, with a null
        // playlistCreatorId.
        song.playlistCreatorId = playlistId
        song.isFavorite = true
        insertSongs(listOf(song))
    }

    override suspend fun removeFavoriteSong(song: Song) {
        val playlistId = getPlaylistIdByName("Favorite") ?: return
        // The flag is changed only on the object; the stored row is deleted rather than updated.
        song.isFavorite = false
        playlistDao.deleteSongFromPlaylist(playlistId, song.mediaId)
    }

    override suspend fun insertSongs(songs: List<Song>) {
        playlistDao.insertSongsToPlaylist(songs)
    }

    override suspend fun getMostlyPlayedSongs(): List<Song> {
        val playlistId = getPlaylistIdByName("Mostly Played")
        // The !! throws when no "Mostly Played" playlist exists.
        return playlistDao.getSongsFromPlaylistSync(playlistId!!)
    }

    override suspend fun deleteSongs(songs: List<Song>) {
        for (song in songs) {
        }
    }

    override suspend fun deleteSongsInPlaylist(songs: List<Song>) {
        for (song in songs) {
            // Each song is removed from its own playlist; a null playlistCreatorId throws and
            // leaves the remaining songs untouched.
            playlistDao.deleteSongFromPlaylist(song.playlistCreatorId!!, song.mediaId)
        }
    }

    override suspend fun clearSongHistory() {
    }

    override suspend fun getMaxPriority(): Int {
        return playlistDao.getMaxPriority()
    }

    override suspend fun getMostPlayId(): Long? {
        return getPlaylistIdByName("Mostly Played")
    }

    override suspend fun getRecentlyId(): Long? {
        return getPlaylistIdByName("Recently Played")
    }

    override suspend fun checkPlaylistExists(playlistName: String): List<PlaylistEntity> {
        return playlistDao.getPlaylistByName(playlistName)
    }

    /**
     * This overload takes an id and returns observable LiveData, while the String overload returns
     * the matching rows once.
     */
    override fun checkPlaylistExists(playListId: Long): LiveData<Boolean> {
        return playlistDao.checkPlaylistExists(playListId)
    }

    override fun getSongs(playListId: Long): LiveData<List<Song>> {
        return playlistDao.getSongsFromPlaylist(playListId)
    }

    override fun getSongsByPlaylistId(playListId: Long): List<Song> {
        return playlistDao.getSongsByPlaylistId(playListId)
    }

    override suspend fun getPlaylistIdByName(name: String): Long? {
        return playlistDao.getPlaylistIdByName(name)?.playlistId
    }

    override fun getPlaylist(playlistId: Long): LiveData<PlaylistWithSongs> {
        return playlistDao.getPlaylist(playlistId)
    }

    override suspend fun playlistWithSongs(): List<PlaylistWithSongs> {
        // Only the exact value "name DESC" gives descending order; any other value sorts by
        // playlistName ascending.
        val playListsSortOrder = sharedPrefs.getPlaylistSortOrder()
        val resultPlaylist = playlistDao.playlistsWithSongs()
        return if (playListsSortOrder == "name DESC") resultPlaylist.sortedByDescending { it.playlistEntity.playlistName } else resultPlaylist.sortedBy { it.playlistEntity.playlistName }
    }

    override suspend fun deletePlaylistEntities(playlistEntities: List<PlaylistEntity>) {
        playlistDao.deletePlaylists(playlistEntities)
    }

    /**
     * Returns the Long produced by the DAO unchanged.
     */
    override suspend fun createPlaylist(playlistEntity: PlaylistEntity): Long {
        return playlistDao.createPlaylist(playlistEntity)
    }

    override suspend fun renamePlaylistEntity(playlistId: Long, name: String) {
        playlistDao.renamePlaylist(playlistId, name)
    }
}
