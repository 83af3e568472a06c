/*
 * Keeps an in-memory list of the device's music, loaded from MediaStore on the IO scope at
 * construction and again whenever refreshSongs runs. Album, artist, genre and folder lists are
 * rebuilt by grouping that cached list each time it changes. Album and artist song lists and the
 * recently added list instead run fresh MediaStore queries through querySongs. Deleting tracks
 * reloads the cache before raising a flag on the shared view model. Editing tags rewrites the file
 * with jaudiotagger and then rescans it, so the cache reloads afterwards. Playlist ordering and
 * removal go straight to the song DAO.
 */
package com.cymero.music.data.local

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.Audio.Media
import com.cymero.music.data.local.db.Song
import com.cymero.music.data.local.db.SongDao
import com.cymero.music.data.local.models.Album
import com.cymero.music.data.local.models.Artist
import com.cymero.music.data.local.models.Folder
import com.cymero.music.data.local.models.Genre
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.utils.VersionUtils
import com.cymero.music.viewmodel.SharedViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey

/**
 * The device's songs as MediaStore.Audio lists them, grouped into albums, artists, genres and
 * folders; tags are read from and written to the files themselves.
 */
@Singleton
class SongsDatasource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val songDao: SongDao,
    @Named("IOScope") private val provideCoroutineScopeIO: CoroutineScope,
    private val preferencesDataSource: SharedPrefs,
) {
    /**
     * Holds the last full music list. It starts empty, so the folder, genre and grouped views see
     * nothing until the first load finishes.
     */
    private val songs = MutableStateFlow<List<Song>>(emptyList())

    init {
        refreshSongs()
    }

    fun getSongsFlow(): StateFlow<List<Song>> = songs

    /**
     * Each call launches its own load; if several overlap, whichever finishes last sets the value.
     */
    fun refreshSongs() {
        provideCoroutineScopeIO.launch { songs.value = getAllSongList() }
    }

    /**
     * IS_MUSIC != 0 keeps only the entries MediaStore marks as music, and rows come back in
     * querySongs' default case-insensitive title order.
     */
    fun getAllSongList(): List<Song> = querySongs("${Media.IS_MUSIC} != 0", null)

    /**
     * Queried directly rather than from the cache, and without the IS_MUSIC filter, so every audio
     * entry with that album id is returned; the query runs on the calling thread, as does the
     * artist query below.
     */
    fun getSongsForAlbum(albumId: Long): List<Song> = querySongs("${Media.ALBUM_ID} = ?", arrayOf(albumId.toString()))

    fun getSongsForArtist(artistId: Long): List<Song> = querySongs("${Media.ARTIST_ID} = ?", arrayOf(artistId.toString()))

    /**
     * Exact match on the parent directory path, so songs in subfolders of path are not included.
     */
    fun getSongsForFolder(path: String): List<Song> = songs.value.filter { it.folder == path }

    /**
     * Songs without a genre count as the empty string, so passing "" returns them and a null name
     * matches no song. Before Android R querySongs reads no genre, so every song falls in the ""
     * group.
     */
    fun getSongsForGenre(name: String?): List<Song> = songs.value.filter { it.genre.orEmpty() == name }

    /** The newest [count] songs added in the last [days] days. */
    suspend fun getRecentlyAddedSongs(count: Int, days: Int): List<Song> = withContext(Dispatchers.IO) {
        // DATE_ADDED is in seconds, so the cut-off is the current time in seconds minus days ×
        // 86,400; for days = 7 that is 604,800 seconds back. days is widened to Long before the
        // multiply.
        val since = System.currentTimeMillis() / 1000 - days * 86_400L
        // Rows come newest first, so take keeps the count most recent; count 0 gives an empty list
        // and a negative count makes take throw.
        querySongs("${Media.IS_MUSIC} != 0 AND ${Media.DATE_ADDED} >= ?", arrayOf(since.toString()), "${Media.DATE_ADDED} DESC")
            .take(count)
    }

    /**
     * Recomputed on each new cached list: one Album per album id, with name, artist and artwork
     * taken from the group's first song in title order, the song count, and the latest date added
     * (a missing date counts as 0).
     */
    fun getAlbums(): Flow<List<Album>> = songs.map { list ->
        list.groupBy { it.albumId }.map { (id, s) ->
            Album(id, s[0].album, s[0].artist, s[0].artworkUri, s.size, s.maxOf { it.date ?: 0 })
        }
    }

    /**
     * Same grouping by artist id; albumName is just the album of that artist's first song.
     */
    fun getArtists(): Flow<List<Artist>> = songs.map { list ->
        list.groupBy { it.artistId }.map { (id, s) ->
            Artist(id, s[0].artist, s[0].album, s.size, s[0].artworkUri, s.maxOf { it.date ?: 0 })
        }
    }

    /**
     * groupBy keeps the order in which genres first appear, so ids are positions in the current
     * list and can change after a refresh. For example, songs tagged Rock, then untagged, then
     * Jazz give Rock 1, "" 2, Jazz 3.
     */
    fun getGenres(): Flow<List<Genre>> = songs.map { list ->
        list.groupBy { it.genre.orEmpty() }.entries.mapIndexed { i, (name, s) ->
            // Ids start at 1: the detail screen loads nothing for genre id 0.
            Genre(i + 1L, name, s[0].artworkUri ?: Uri.EMPTY, s.size)
        }
    }

    /**
     * Folder ids start at 0 and follow first appearance, like genres. Songs without a path fall
     * into a "" folder whose name is empty.
     */
    fun getFolders(): Flow<List<Folder>> = songs.map { list ->
        list.groupBy { it.folder.orEmpty() }.entries.mapIndexed { i, (path, s) ->
            Folder(i.toLong(), File(path).name, path, s.size)
        }
    }

    /**
     * Shared by every MediaStore read; when no order is given, rows are sorted by title ignoring
     * case.
     */
    private fun querySongs(selection: String?, args: Array<String>?, order: String = "${Media.TITLE} COLLATE NOCASE"): List<Song> {
        // The cursor is read by position, so these eleven columns must keep this order: 0 id, 1
        // title, 2 artist, 3 album, 4 artist id, 5 album id, 6 duration, 7 path, 8 date added, 9
        // track, 10 year.
        val columns = mutableListOf(Media._ID, Media.TITLE, Media.ARTIST, Media.ALBUM, Media.ARTIST_ID, Media.ALBUM_ID,
            Media.DURATION, Media.DATA, Media.DATE_ADDED, Media.TRACK, Media.YEAR)
        // On Android R and later, genre and disc number become columns 11 and 12. The column count
        // is what later tells the loop whether to read them.
        if (VersionUtils.hasR()) columns += listOf(Media.GENRE, Media.DISC_NUMBER)
        val list = mutableListOf<Song>()
        // A null cursor yields an empty list; use closes the cursor even if building a Song
        // throws.
        context.contentResolver.query(Media.EXTERNAL_CONTENT_URI, columns.toTypedArray(), selection, args, order)?.use { c ->
            while (c.moveToNext()) {
                val id = c.getLong(0)
                val albumId = c.getLong(5)
                val path = c.getString(7)
                // mediaIndex is the row's 0-based position in this result. TRACK can carry the
                // disc number in its thousands, so % 1000 keeps the track alone: 2005 becomes 5.
                // artworkUri is built from the album id whether or not art exists, and favourite,
                // order and play count start at false, 0 and 0.
                list += Song(
                    playlistCreatorId = null, mediaId = id.toString(), mediaIndex = list.size, artistId = c.getLong(4),
                    albumId = albumId, mediaUri = ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, id),
                    artworkUri = ContentUris.withAppendedId(ALBUM_ART, albumId), title = c.getString(1) ?: "",
                    artist = c.getString(2) ?: "", album = c.getString(3) ?: "", folder = path?.let { File(it).parent },
                    duration = c.getLong(6), date = c.getLong(8), isFavorite = false, songOrder = 0, path = path,
                    genre = if (columns.size > 11) c.getString(11) else null, year = c.getInt(10),
                    discNumber = if (columns.size > 11) c.getInt(12) else null, trackNumber = c.getInt(9) % 1000, playCount = 0,
                )
            }
        }
        return list
    }

    suspend fun updateSongsSortOrder(songs: List<Song>) = songDao.updateSongOrders(songs)

    suspend fun updateSongsSortOrderForPlaylist(playlistId: Long, songs: List<Song>) = songDao.updateSongOrders(playlistId, songs)

    suspend fun deleteSongFromAllPlaylists(mediaUriList: List<String>) = songDao.deleteSongFromAllPlaylists(mediaUriList)

    /** Deletes the songs' files through the media store, then tells the screens. */
    suspend fun deleteTracks(activity: Activity, songsToDelete: List<Song>, sharedViewModel: SharedViewModel) {
        // Deletion and reload run on the IO dispatcher. If a delete throws, the loop stops and the
        // flag below is never set.
        withContext(Dispatchers.IO) {
            // Songs with no mediaUri are skipped.
            songsToDelete.forEach { song -> song.mediaUri?.let { activity.contentResolver.delete(it, null, null) } }
            // Reloads synchronously instead of calling refreshSongs, so the cache already lacks
            // the deleted songs when the flag is raised.
            songs.value = getAllSongList()
        }
        // Set after withContext returns, on the caller's context.
        sharedViewModel.updatedDeleteData.value = true
    }

    /**
     * Returns the file path column of the first row, or null when the query gives no cursor or no
     * rows.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(Media.DATA), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }

    /** Asks the user to let the app change these files; the answer comes back with request code 1002. */
    fun requestModifyPermission(activity: Activity, uris: List<Uri?>) {
        // createWriteRequest exists from Android R on, and null uris are dropped first. The user's
        // answer reaches the activity's result callback with request code 1002.
        val request = MediaStore.createWriteRequest(activity.contentResolver, uris.filterNotNull())
        activity.startIntentSenderForResult(request.intentSender, 1002, null, 0, 0, 0)
    }

    /**
     * Any read failure gives null, and an empty tag value counts as absent, so the getters below
     * fall back to "" or 0.
     */
    private fun tag(path: String, key: FieldKey): String? =
        runCatching { AudioFileIO.read(File(path)).tag?.getFirst(key) }.getOrNull()?.takeIf { it.isNotEmpty() }

    fun getTitleFromMetadata(path: String): String = tag(path, FieldKey.TITLE) ?: ""
    fun getArtistFromMetadata(path: String): String = tag(path, FieldKey.ARTIST) ?: ""
    fun getGenreFromMetadata(path: String): String = tag(path, FieldKey.GENRE) ?: ""
    /**
     * Only the first four characters are parsed, so a year stored as 2019-05-01 gives 2019;
     * anything not numeric gives 0.
     */
    fun getYearFromMetadata(path: String): Int = tag(path, FieldKey.YEAR)?.take(4)?.toIntOrNull() ?: 0
    /**
     * A value that is not a plain integer, such as 3/12, gives 0; the same holds for the disc
     * number.
     */
    fun getTrackNumberFromMetadata(path: String): Int = tag(path, FieldKey.TRACK)?.toIntOrNull() ?: 0
    fun getDiscNumberFromMetadata(path: String): Int = tag(path, FieldKey.DISC_NO)?.toIntOrNull() ?: 0

    /** Writes the tags into the file; a null number leaves that tag as it is. */
    suspend fun updateAudioMetadata(
        context: Context, path: String, title: String, artist: String, genre: String, year: Int?, trackNumber: Int?, discNumber: Int?,
    ): Boolean = withContext(Dispatchers.IO) {
        // Any exception while reading, tagging or writing the file makes the result false.
        runCatching {
            val file = AudioFileIO.read(File(path))
            // Creates a tag when the file has none, so untagged files can still be written.
            val tag = file.tagOrCreateAndSetDefault
            // Title, artist and genre are always written, even when empty.
            tag.setField(FieldKey.TITLE, title)
            tag.setField(FieldKey.ARTIST, artist)
            tag.setField(FieldKey.GENRE, genre)
            year?.let { tag.setField(FieldKey.YEAR, it.toString()) }
            trackNumber?.let { tag.setField(FieldKey.TRACK, it.toString()) }
            discNumber?.let { tag.setField(FieldKey.DISC_NO, it.toString()) }
            file.commit()
            // The rescan runs asynchronously and refreshSongs is called from its callback, so true
            // is returned before the cached list shows the new tags.
            MediaScannerConnection.scanFile(context, arrayOf(path), null) { _, _ -> refreshSongs() }
        }.isSuccess
    }

    companion object {
        /**
         * Base uri for album art; querySongs appends each album id to it.
         */
        private val ALBUM_ART: Uri = Uri.parse("content://media/external/audio/albumart")
    }
}
