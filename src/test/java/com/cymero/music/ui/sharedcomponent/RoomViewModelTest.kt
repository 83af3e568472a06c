/*
 * Robolectric tests of RoomViewModel and RoomRepository over a newly built database. They cover
 * creating, filling, emptying and deleting playlists, refusing a duplicate name, and the recently
 * and mostly played lists. seededDatabase() replaces the database singleton and waits until four
 * playlists are listed, then builds the repository and the view model. View model calls return a
 * Job that settle() waits on by running the main looper; repository calls run directly in
 * runBlocking.
 */
package com.cymero.music.ui.sharedcomponent

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cymero.music.data.local.db.PlaylistEntity
import com.cymero.music.data.local.db.Song
import com.cymero.music.data.local.db.SongDatabase
import com.cymero.music.data.repository.RoomRepository
import com.cymero.music.di.DatabaseModule
import com.cymero.music.preferences.SharedPrefs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoomViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: SongDatabase
    private lateinit var repository: RoomRepository
    private lateinit var viewModel: RoomViewModel

    @Before
    fun seededDatabase() = runBlocking {
        // The singleton field is read by reflection. The open database is closed and cleared, so
        // provideDatabase builds a new one.
        val instance = SongDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as SongDatabase?)?.close()
        instance.set(null, null)
        db = DatabaseModule.provideDatabase(context)
        // Waits up to 10 s for the playlist flow to list four playlists, so the tests start after
        // those rows exist.
        withTimeout(10_000) { db.playlistDao().getAllPlaylists().first { it.size == 4 } }
        // The repository works on the same DAO the tests read.
        repository = DatabaseModule.provideRoomRepository(context, db.playlistDao(), SharedPrefs(context))
        viewModel = RoomViewModel(repository)
    }

    /**
     * Every field is fixed except mediaId, which also sets the title and URI; for example,
     * song("7") has the title t7.
     */
    private fun song(mediaId: String) = Song(
        playlistCreatorId = null, mediaId = mediaId, mediaIndex = 0, artistId = 1, albumId = 1,
        mediaUri = Uri.parse("content://media/external/audio/media/$mediaId"), artworkUri = null, title = "t$mediaId",
        artist = "a", album = "b", folder = null, duration = 1000, date = null, isFavorite = false, songOrder = 0,
        path = null, genre = null, year = null, discNumber = null, trackNumber = null, playCount = 0,
    )

    /** Runs the main looper until the view model's job is done (its Room calls resume on Main). */
    private fun settle(job: Job) {
        // Up to 1000 rounds of idling and a 5 ms sleep while the job is unfinished; once it
        // completes, the rounds stop idling.
        for (i in 1..1000) if (!job.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        // One more idle runs any work posted as the job finished.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun create(name: String) =
        settle(viewModel.createPlaylist(name, PlaylistEntity(playlistName = name, priority = runBlocking { viewModel.getMaxPriority() } + 1)))

    @Test
    fun createAddRemoveAndDeleteAPlaylist() {
        val dao = db.playlistDao()
        create("Road")
        val road = runBlocking { dao.getPlaylistByName("Road").single() }
        // The view model's playlistId holds the new playlist's id.
        assertEquals(road.playlistId, viewModel.playlistId.value)
        settle(viewModel.addSongsToPlaylist(listOf(song("1"), song("2")), road.playlistId))
        // Deletes the first row read back, song 1.
        settle(viewModel.deleteSongInPlayList(runBlocking { dao.getSongsFromPlaylistSync(road.playlistId) }.take(1)))
        // Only song 2 is left.
        assertEquals(listOf("2"), runBlocking { dao.getSongsFromPlaylistSync(road.playlistId) }.map { it.mediaId })
        settle(viewModel.deletePlaylists(listOf(road)))
        runBlocking {
            assertTrue(dao.getPlaylistByName("Road").isEmpty())
            // Deleting the playlist also removed its rows.
            assertTrue(dao.getSongsFromPlaylistSync(road.playlistId).isEmpty())
        }
    }

    @Test
    fun aNameThatExistsIsRefused() {
        create("Road")
        // null after the first create, not false.
        assertEquals(null, viewModel.playlistExists.value)
        create("Road")
        // true once the name is already taken.
        assertEquals(true, viewModel.playlistExists.value)
        // Still one Road.
        assertEquals(1, runBlocking { db.playlistDao().getPlaylistByName("Road") }.size)
    }

    @Test
    fun playedSongsAreCappedAtTenAndMostlyPlayedIsItsOwnList() = runBlocking {
        (1..11).forEach { repository.addRecentlyPlayed(song("$it")) }
        // Eleven different songs played, and ten kept.
        assertEquals(10, db.playlistDao().getSongsFromPlaylistSync(repository.getRecentlyId()!!).size)
        // Playing song 5 again, which is already listed, keeps the count at ten.
        repository.addRecentlyPlayed(song("5"))
        assertEquals(10, db.playlistDao().getSongsFromPlaylistSync(repository.getRecentlyId()!!).size)
        // Adds song 7 directly to the Most Played playlist.
        repository.addSongToExitingPlaylist(song("7"), repository.getMostPlayId()!!)
        // Mostly played lists only 7, and none of the eleven plays.
        assertEquals(listOf("7"), repository.getMostlyPlayedSongs().map { it.mediaId })
    }
}
