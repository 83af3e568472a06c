/*
 * Exercises the database through DatabaseModule: a fresh database must seed four named playlists,
 * a hand-made version 1 file must open with its rows kept, and the repository must add songs to
 * and remove them from a new playlist and from Favorite. Before each test the instance held in
 * SongDatabase's private static INSTANCE field is closed and cleared by reflection, so each test
 * opens the database anew instead of reusing one from an earlier test.
 */
package com.cymero.music.data.local.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.cymero.music.di.DatabaseModule
import com.cymero.music.preferences.SharedPrefs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SongDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun forgetOpenDatabase() {
        // The field is reached by name; if SongDatabase's field is named otherwise, every test
        // fails here.
        val instance = SongDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as SongDatabase?)?.close()
        instance.set(null, null)
    }

    /**
     * The media id also names the content URI and title; the tests below check only the media id.
     */
    private fun song(mediaId: String) = Song(
        playlistCreatorId = null, mediaId = mediaId, mediaIndex = 0, artistId = 1, albumId = 1,
        mediaUri = Uri.parse("content://media/external/audio/media/$mediaId"), artworkUri = null, title = "t$mediaId",
        artist = "a", album = "b", folder = null, duration = 1000, date = null, isFavorite = false, songOrder = 0,
        path = null, genre = null, year = null, discNumber = null, trackNumber = null, playCount = 0,
    )

    @Test
    fun opensAndSeedsTheFourPlaylists() = runBlocking {
        val db = DatabaseModule.provideDatabase(context)
        // The seed rows may arrive after the first emission, so the test waits up to 10 s for
        // exactly four playlists.
        val names = withTimeout(10_000) { db.playlistDao().getAllPlaylists().first { it.size == 4 } }.map { it.playlistName }
        assertEquals(listOf("Favorite", "Recently Added", "Recently Played", "Mostly Played"), names)
    }

    @Test
    fun migratesVersion1KeepingSongs() = runBlocking {
        // Writes a version 1 file under the name the app opens, song_database, with one Favorite
        // playlist and one song in it.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("song_database").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE PlaylistEntity (playlist_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, priority INTEGER NOT NULL)")
            it.execSQL("CREATE TABLE songs (song_key INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, playlist_creator_id INTEGER, mediaId TEXT NOT NULL, mediaIndex INTEGER NOT NULL, artistId INTEGER NOT NULL, albumId INTEGER NOT NULL, mediaUri TEXT, artworkUri TEXT, title TEXT NOT NULL, artist TEXT NOT NULL, album TEXT NOT NULL, folder TEXT, duration INTEGER NOT NULL, date INTEGER, isFavorite INTEGER, songOrder INTEGER NOT NULL, path TEXT, genre TEXT, year INTEGER, discNumber INTEGER, trackNumber INTEGER, playCount INTEGER NOT NULL)")
            it.execSQL("INSERT INTO PlaylistEntity VALUES (1, 'Favorite', 1)")
            it.execSQL("INSERT INTO songs (playlist_creator_id, mediaId, mediaIndex, artistId, albumId, title, artist, album, duration, songOrder, playCount) VALUES (1, '7', 0, 1, 1, 'old', 'a', 'b', 5, 0, 0)")
            // Setting the file's user version to 1 makes opening it through provideDatabase
            // migrate from version 1; the song titled old must still be there afterwards.
            it.version = 1
        }
        val db = DatabaseModule.provideDatabase(context)
        assertEquals("old", db.songDao().getSongByMediaId("7").single().title)
    }

    @Test
    fun playlistsAndFavourites() = runBlocking {
        val db = DatabaseModule.provideDatabase(context)
        val repository = DatabaseModule.provideRoomRepository(context, db.playlistDao(), SharedPrefs(context))
        withTimeout(10_000) { db.playlistDao().getAllPlaylists().first { it.size == 4 } }
        // The new playlist takes the priority one above the current highest.
        val id = repository.createPlaylist(PlaylistEntity(playlistName = "Road", priority = repository.getMaxPriority() + 1))
        repository.addSongToExitingPlaylist(song("1"), id)
        repository.addSongToExitingPlaylist(song("2"), id)
        assertEquals(listOf("1", "2"), db.playlistDao().getSongsFromPlaylistSync(id).map { it.mediaId })
        // Deleting the first entry must leave only song 2.
        repository.deleteSongsInPlaylist(db.playlistDao().getSongsFromPlaylistSync(id).take(1))
        assertEquals(listOf("2"), db.playlistDao().getSongsFromPlaylistSync(id).map { it.mediaId })

        val favorite = repository.getPlaylistIdByName("Favorite")!!
        // Favorites go to the seeded playlist named Favorite; removing song 3 must leave it empty.
        repository.addFavoriteSong(song("3"))
        assertEquals(listOf("3"), db.playlistDao().getSongsFromPlaylistSync(favorite).map { it.mediaId })
        repository.removeFavoriteSong(song("3"))
        assertTrue(db.playlistDao().getSongsFromPlaylistSync(favorite).isEmpty())
    }
}
