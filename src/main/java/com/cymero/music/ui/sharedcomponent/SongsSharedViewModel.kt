/*
 * Holds the song library state that the music screens share: songs, albums, artists, folders,
 * genres, detail lists and search results, each kept in a StateFlow whose writable form is
 * internal. Loads go through launchOnce, which gives each load a key, cancels the earlier
 * coroutine under that key and starts the new one on the IO dispatcher. Most loads hand what the
 * playback controller's data source returns to collector objects that receive this view model.
 * Playback commands pass straight through to SongPlaybackController. Each album, artist or genre
 * detail load is counted and must be matched by one clearOldList call before those detail lists
 * are reset.
 */
package com.cymero.music.ui.sharedcomponent

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cymero.music.data.local.db.Song
import com.cymero.music.data.local.models.Album
import com.cymero.music.data.local.models.AlbumArtistHeader
import com.cymero.music.data.local.models.Artist
import com.cymero.music.data.local.models.Folder
import com.cymero.music.data.local.models.Genre
import com.cymero.music.data.repository.SongsRepository
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.exo_player.SongPlaybackController
import com.cymero.music.ui.fragments.search.SearchResultItem
import com.cymero.music.utils.SortBy
import com.cymero.music.utils.SortOrder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

private const val TAG = "SongsSharedViewModel"

@HiltViewModel
class SongsSharedViewModel @Inject constructor(
    internal val playbackController: SongPlaybackController,
    internal val mediaRepository: SongsRepository,
    private val sharedPrefs: SharedPrefs,
    internal val application: Application,
) : ViewModel() {
    /**
     * A getter rather than a stored value, so each access reads whatever data source the
     * controller holds at that moment.
     */
    private val datasource get() = playbackController.songDataSource
    /**
     * Maps each launchOnce key to its running coroutine. A finished job stays in the map until the
     * same key is launched again.
     */
    private val jobs = mutableMapOf<String, Job>()
    // Album, artist and genre screens loaded and not yet cleared: a screen opened in place of another loads before
    // the other's view is destroyed, so only the last one to go clears the lists.
    private var detailScreens = 0

    /**
     * The underscore flows are internal, so any code in the module that holds this view model can
     * write them, while screens read the read-only StateFlow views.
     */
    internal val _songsSystem = MutableStateFlow<List<Song>>(emptyList())
    val songsSystem: StateFlow<List<Song>> = _songsSystem
    internal val _albums = MutableStateFlow<List<Album>>(emptyList())
    val albums: StateFlow<List<Album>> = _albums
    internal val _artistsFlow = MutableStateFlow<List<Artist>>(emptyList())
    val artistsFlow: StateFlow<List<Artist>> = _artistsFlow
    internal val _folders = MutableStateFlow<List<Folder>>(emptyList())
    val folders: StateFlow<List<Folder>> = _folders
    val genres = MutableStateFlow<List<Genre>>(emptyList())
    internal val _folderWithSongs = MutableStateFlow<List<Song>>(emptyList())
    val folderDetailWithSongs: StateFlow<List<Song>> = _folderWithSongs
    internal val _gDetailWithSongs = MutableStateFlow<List<Song>>(emptyList())
    val gDetailWithSongs: StateFlow<List<Song>> = _gDetailWithSongs
    /**
     * Null means no album is loaded or the list was cleared, which is different from a loaded
     * album that has no songs.
     */
    internal val _albumWithSongs = MutableStateFlow<Pair<AlbumArtistHeader?, List<Song>>?>(null)
    val albumWithSongs: StateFlow<Pair<AlbumArtistHeader?, List<Song>>?> = _albumWithSongs
    internal val _getArtistSongsById = MutableStateFlow<Pair<AlbumArtistHeader?, List<Song>>?>(null)
    val getArtistSongsDetail: StateFlow<Pair<AlbumArtistHeader?, List<Song>>?> = _getArtistSongsById
    internal val _searchSong = MutableStateFlow<List<SearchResultItem>>(emptyList())
    val searchSong: StateFlow<List<SearchResultItem>> = _searchSong
    /**
     * Has no value until setNormalView posts one.
     */
    val isNormalView = MutableLiveData<Boolean?>()
    /**
     * Starts with flows holding an empty list, null and false.
     */
    val songsPlaybackUiState = MutableStateFlow(
        SongsPlaybackUiState(MutableStateFlow(emptyList()), MutableStateFlow(null), MutableStateFlow(false))
    )

    init {
        // Each of the two collections runs in its own coroutine in viewModelScope, so neither
        // blocks the other or the song load started below.
        viewModelScope.launch { updateSongsListener(songsPlaybackUiState.value) }
        viewModelScope.launch { playbackController.currentSong.collect(CurrentSongCollector<Song>(this@SongsSharedViewModel)) }
        fetchSongs()
    }

    // Starts block in place of the earlier job under the same key, so repeated loads do not pile up.
    private fun launchOnce(key: String, detail: Boolean = false, block: suspend CoroutineScope.() -> Unit) {
        // Every detail call is counted, even one that replaces a running job under the same key,
        // so each call needs its own clearOldList.
        if (detail) detailScreens++
        jobs.remove(key)?.cancel()
        jobs[key] = viewModelScope.launch(Dispatchers.IO, block = block)
    }

    /**
     * Runs block through UiStateModificationBlock against the current SongsPlaybackUiState value
     * and suspends until it returns.
     */
    internal suspend fun uiStateModificationScope(block: suspend SongsPlaybackUiState.() -> Unit) =
        UiStateModificationBlock(block)(songsPlaybackUiState.value)

    fun onSongClicked(position: Int, resetState: Boolean = true, songs: List<Song>? = null) =
        playbackController.play(position, resetState, songs)

    fun queuesResetClickListChange(songs: List<Song>, index: Int, playWhenReady: Boolean = false) =
        playbackController.queuesResetClickListChange(songs, index, playWhenReady)

    fun resetMediaItemList(songs: List<Song>, checkItemPlay: Pair<Boolean, Int>) =
        playbackController.resetMediaItemList(songs, checkItemPlay)

    fun resetMediaItemListOnDelete(songs: List<Song>, songIndex: Int, playWhenReady: Boolean) =
        playbackController.resetMediaItemListOnDelete(songs, songIndex, playWhenReady)

    fun setControllerMediaItemsOnDelete(songs: List<Song>, songIndex: Int, playWhenReady: Boolean) =
        playbackController.setControllerMediaItemsOnDelete(songs, songIndex, playWhenReady)

    fun clearMediaController() = playbackController.resetMediaItem()

    /**
     * Hands over the list as it stands now and does not wait for a load that is still running.
     */
    fun getSongsListInSystem(callback: (List<Song>) -> Unit) = deliverSongsList(_songsSystem.value, callback)

    fun fetchSongs() = launchOnce("songs") {
        // The sort order and key are read from sharedPrefs inside map, so each emission of
        // songsList is sorted by the preference values current at that moment.
        playbackController.songsList.map { sortSongs(it, sharedPrefs.sortOrder, sharedPrefs.sortBy) }
            .collect(SongsCollector(this@SongsSharedViewModel))
    }

    /**
     * Sorts only the list already held. The next emission collected by fetchSongs is sorted again
     * by the sharedPrefs values.
     */
    fun updateSortSongOrder(sortOrder: SortOrder, sortBy: SortBy) {
        _songsSystem.value = sortSongs(_songsSystem.value, sortOrder, sortBy)
    }

    fun updateSortFolderOrder(sortOrder: SortOrder, sortBy: SortBy) {
        _folderWithSongs.value = sortSongs(_folderWithSongs.value, sortOrder, sortBy)
    }

    private fun sortSongs(songs: List<Song>, sortOrder: SortOrder, sortBy: SortBy): List<Song> {
        // The when has no else branch, so it must name every SortBy case.
        val comparator: Comparator<Song> = when (sortBy) {
            SortBy.TITLE -> SongTitleComparator()
            SortBy.DATE -> SongDateComparator()
            SortBy.DURATION -> compareBy { it.duration }
            // Lowercasing makes artist and album order ignore case.
            SortBy.ARTIST -> compareBy { it.artist.lowercase() }
            SortBy.ALBUM -> compareBy { it.album.lowercase() }
        }
        // sortedWith is stable and returns a new list. Descending reverses the whole comparator,
        // so durations 3000, 1000 and 2000 come out as 3000, 2000, 1000, and songs with equal keys
        // keep their input order.
        return songs.sortedWith(if (sortOrder == SortOrder.DESCENDING) comparator.reversed() else comparator)
    }

    /**
     * sortBy picks the string key each album is ordered by. The collector applies it together with
     * sortOrder to every emission.
     */
    fun fetchAlbums(sortBy: (Album) -> String, sortOrder: SortOrder) = launchOnce("albums") {
        datasource.getAlbums().collect(AlbumsCollector(sortOrder, sortBy, this@SongsSharedViewModel))
    }

    fun fetchArtists(sortBy: (Artist) -> String, sortOrder: SortOrder) = launchOnce("artists") {
        datasource.getArtists().collect { emitSortedArtists(it, sortOrder, sortBy) }
    }

    fun fetchFolders(sortBy: (Folder) -> String, sortOrder: SortOrder) = launchOnce("folders") {
        datasource.getFolders().collect(FoldersCollector(sortOrder, sortBy, this@SongsSharedViewModel))
    }

    fun fetchGenres(sortBy: (Genre) -> String, sortOrder: SortOrder) = launchOnce("genres") {
        datasource.getGenres().collect(GenresCollector(sortOrder, sortBy, this@SongsSharedViewModel))
    }

    fun loadAlbumDetails(albumId: Long) = launchOnce("album", detail = true) {
        // The songs are fetched once rather than collected as a flow, so later library changes do
        // not refresh this detail.
        AlbumDetailsCollector<Song>(this@SongsSharedViewModel).emit(withHeader(datasource.getSongsForAlbum(albumId)))
    }

    fun loadArtistSongsDetailById(artistId: Long) = launchOnce("artist", detail = true) {
        ArtistSongsDetailCollector<Song>(this@SongsSharedViewModel).emit(withHeader(datasource.getSongsForArtist(artistId)))
    }

    /**
     * With 12 songs the header takes the first song's album, artist and artwork and the count 12.
     * An empty list gives a null header and an empty list.
     */
    private fun withHeader(songs: List<Song>) = Pair(
        songs.firstOrNull()?.let { AlbumArtistHeader(it.album, it.artist, it.artworkUri, songs.size) }, songs
    )

    fun getGenresDetailsById(genreId: Long) = launchOnce("genre", detail = true) {
        // Uses only the first emission of the genre list. If no genre has genreId, the name is
        // null and null is passed to getSongsForGenre.
        val name = datasource.getGenres().first().find { it.id == genreId }?.name
        GenreDetailCollector(this@SongsSharedViewModel).emit(datasource.getSongsForGenre(name))
    }

    /**
     * Not counted as a detail screen, and clearOldList leaves the folder list as it is.
     */
    fun geFolderDetailById(path: String) = launchOnce("folder") {
        FolderDetailCollector(this@SongsSharedViewModel).emit(datasource.getSongsForFolder(path))
    }

    fun clearOldList() {
        // Example: album opened (1), then an artist opened from it (2). The album view goes and
        // the count drops to 1, so nothing is cleared; when the artist view goes it drops to 0 and
        // the lists are cleared.
        if (--detailScreens > 0) return
        // A call with no detail load pending takes the count below zero, so it is reset here
        // before the lists are cleared.
        detailScreens = 0
        _albumWithSongs.value = null
        _getArtistSongsById.value = null
        _gDetailWithSongs.value = emptyList()
    }

    /**
     * A new query cancels the search still running for the previous one.
     */
    fun searchSongs(query: String) = launchOnce("search") { runSongSearch(query) }

    /**
     * postValue can be called from any thread. If several posts arrive before the main thread
     * runs, observers get only the last value.
     */
    fun setNormalView(isNormal: Boolean) = isNormalView.postValue(isNormal)

    /**
     * The delete calls use plain launch rather than launchOnce, so later calls never cancel one
     * that is still running.
     */
    fun deleteSongFromAllPlaylists(mediaUris: List<String>) =
        viewModelScope.launch(Dispatchers.IO) { datasource.deleteSongFromAllPlaylists(mediaUris) }

    fun deleteSongsFromPlaylist(playlistId: Long, mediaUris: List<String>) =
        viewModelScope.launch(Dispatchers.IO) { mediaRepository.deleteSongsFromPlaylist(playlistId, mediaUris) }
}
