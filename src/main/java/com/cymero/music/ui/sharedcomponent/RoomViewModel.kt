package com.cymero.music.ui.sharedcomponent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cymero.music.data.local.db.PlaylistEntity
import com.cymero.music.data.local.db.Song
import com.cymero.music.data.repository.RoomRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoomViewModel @Inject constructor(
    private val roomRepository: RoomRepository
) : ViewModel() {

    private val _playlists = MutableLiveData<List<PlaylistEntity>>()

    val playlists: LiveData<List<PlaylistEntity>> get() = _playlists

    private val _songsInPlaylist = MutableLiveData<List<Song>>()

    val songsInPlaylist: LiveData<List<Song>> get() = _songsInPlaylist

    private val _playlistExists = MutableLiveData<Boolean>()

    val playlistExists: LiveData<Boolean> get() = _playlistExists

    private val _playlistNameUpdated = MutableLiveData<Pair<Long, String>>()

    val playlistNameUpdated: LiveData<Pair<Long, String>> get() = _playlistNameUpdated

    // LiveData to observe playlist ID
    private val _playlistId = MutableLiveData<Long>()
    val playlistId: LiveData<Long> get() = _playlistId

    suspend fun getMaxPriority(): Int{
        // Returns 0 when the repository has no maximum to report.
        return  roomRepository.getMaxPriority() ?: 0
    }

    private var refreshJob: Job? = null

    private fun refreshPlaylists(): Job {
        refreshJob?.cancel()
        return viewModelScope.launch {
            // The collect runs until viewModelScope is cancelled or the next refresh replaces
            // this collector.
            roomRepository.playlists().collect { playlists ->
                _playlists.postValue(playlists)
            }
        }.also { refreshJob = it }
    }

    private fun refreshSongsInPlaylist(playlistId: Long) = viewModelScope.launch {
        val songs = roomRepository.getSongs(playlistId)
        _songsInPlaylist.postValue(songs.value)
    }

    fun addFavoriteSong(song: Song) {
        viewModelScope.launch(Dispatchers.IO) {
            roomRepository.addFavoriteSong(song)
        }
    }

    /**
     * Only two system playlists are created, and only when both are missing; if just one exists,
     * the null check below skips the whole update. A song first goes to Recently Played; playing
     * it again while it is still there moves it on to Most Played. Each list holds at most 10
     * songs.
     */
    fun addRecentlyAndMostlyPlayed(song: Song) {
        viewModelScope.launch(Dispatchers.IO) {
            var recentPlaylistId = roomRepository.getRecentlyId()
            var mostPlayedPlaylistId = roomRepository.getMostPlayId()

            if (recentPlaylistId == null && mostPlayedPlaylistId == null) {
                roomRepository.createPlaylist(
                    PlaylistEntity(playlistName = "Recently Played", priority = 3)
                )

                roomRepository.createPlaylist(
                    PlaylistEntity(playlistName = "Mostly Played", priority = 4)
                )

                // The ids are read back by name because createPlaylist here does not return them.
                recentPlaylistId = roomRepository.getPlaylistIdByName("Recently Played")
                mostPlayedPlaylistId = roomRepository.getPlaylistIdByName("Mostly Played")
            }

            if (recentPlaylistId != null && mostPlayedPlaylistId != null) {
                // Get songs in Recently Played playlist
                val recentSongs = roomRepository.getSongsByPlaylistId(recentPlaylistId)

                if (recentSongs.isEmpty()) {
                    roomRepository.addSongToExitingPlaylist(song, recentPlaylistId)
                } else {
                    // Check if the song exists in Recently Played
                    val songExistsInRecent = recentSongs.any { it.mediaId == song.mediaId }

                    if (songExistsInRecent) {
                        val mostSongs = roomRepository.getSongsByPlaylistId(mostPlayedPlaylistId)

                        if (mostSongs.isEmpty()) {
                            // If the Most Played playlist exists but is empty, add the song
                            roomRepository.addSongToExitingPlaylist(song, mostPlayedPlaylistId)
                        } else {
                            // Most Played is matched by Song equality, not by mediaId, and this
                            // return ends the whole coroutine.
                            if (mostSongs.contains(song)) {
                                // Song is already in Most Played, do nothing
                                return@launch
                            } else if (mostSongs.size >= 10) {
                                // Delete the oldest song (FIFO - First In First Out)
                                roomRepository.deleteSongsInPlaylist(arrayListOf(mostSongs[0]))
                                roomRepository.addSongToExitingPlaylist(song, mostPlayedPlaylistId)
                            } else {
                                // Playlist has space, add the song
                                roomRepository.addSongToExitingPlaylist(song, mostPlayedPlaylistId)
                            }
                        }
                    } else {
                        // Same cap as Most Played: 10 entries means the first one is evicted
                        // before the new song goes in.
                        if (recentSongs.size >= 10) {
                            roomRepository.deleteSongsInPlaylist(arrayListOf(recentSongs[0]))
                            roomRepository.addSongToExitingPlaylist(song, recentPlaylistId)
                        } else {
                            roomRepository.addSongToExitingPlaylist(song, recentPlaylistId)
                        }
                    }
                }
            }
        }
    }

    fun addSongsToPlaylist(songs: List<Song>, playlistId: Long) = viewModelScope.launch {
        // Each Song passed in is changed in place, so the caller's objects now carry this playlist
        // id. The rows are new ones (a song read from another playlist keeps that row), ordered
        // as added.
        songs.forEach {
            it.playlistCreatorId = playlistId
        }
        roomRepository.insertSongs(songs.map { it.copy(songPrimaryKey = 0, songOrder = 0) })
        refreshSongsInPlaylist(playlistId)
    }


    fun allPlayList() {
        refreshPlaylists()
    }

    /** Set once the screen has told the user, so a new view does not tell it again. */
    fun playlistExistsShown() { _playlistExists.value = false }

    /**
     * The name is checked before inserting. A duplicate posts true.
     */
    fun createPlaylist(playlistName: String, playlist: PlaylistEntity) = viewModelScope.launch(Dispatchers.IO) {
        val existingPlaylist = roomRepository.checkPlaylistExists(playlistName)
        if (!existingPlaylist.isEmpty()) {
            // Playlist name already exists
            _playlistExists.postValue((true))
        } else {
            roomRepository.createPlaylist(playlist)
            // This runs before the refresh so observers get the new id as the list reloads.
            fetchPlaylistIdByName(playlistName)
            refreshPlaylists()
        }
    }

    fun deletePlaylists(playlistEntities: List<PlaylistEntity>) = viewModelScope.launch {
        roomRepository.deletePlaylistEntities(playlistEntities)
        refreshPlaylists()
    }

    fun deleteSongInPlayList(songs: List<Song>) = viewModelScope.launch {
        roomRepository.deleteSongsInPlaylist(songs)
    }

    fun getSongsFromPlaylist(playlistId: Long, playlistName: String? = null): LiveData<List<Song>> {
        return roomRepository.getSongs(playlistId)
    }

    fun getSongsFromPlaylistByID(playlistId: Long, playlistName: String? = null, onResult: (List<Song>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val songList = roomRepository.getSongsByPlaylistId(playlistId)
            // Sorting happens off the main thread; the callback then runs on Main with the ordered
            // list.
            val sortedSongList = songList.sortedBy { it.songOrder }
            withContext(Dispatchers.Main) {
                onResult(sortedSongList)
            }
        }
    }

    fun removeFavoriteSong(song: Song) {
        viewModelScope.launch(Dispatchers.IO) {
            roomRepository.removeFavoriteSong(song)
        }
    }

    // Function to update playlist name and trigger LiveData update
    fun renamePlaylist(playlistId: Long, newName: String) {
        // viewModelScope runs on Main, so the direct value assignment below is allowed.
        viewModelScope.launch {
            roomRepository.renamePlaylistEntity(playlistId, newName)
            // Emit the updated playlist name to trigger LiveData update
            _playlistNameUpdated.value = playlistId to newName
        }
    }

    fun updateSongs(songs: List<Song>){
        viewModelScope.launch {
            roomRepository.insertSongs(songs)
        }
    }

    /** Also returns the id: the posted value reaches playlistId only later, on the main thread. */
    suspend fun fetchPlaylistIdByName(name: String): Long? =
        withContext(Dispatchers.IO) {
            val id = roomRepository.getPlaylistIdByName(name)
            // postValue is needed because this runs on the IO dispatcher.
            _playlistId.postValue(id)
            id
        }
}
