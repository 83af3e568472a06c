/*
 * Checks SongsDatasource against a MediaStore built over three generated WAV files: Alpha and Beta
 * by Ann on album First, and Gamma by Bob on album Second. One test compares titles plus per-album
 * and per-artist song counts; the other writes new tags to Gamma's file and reads them back both
 * from the file and from the song list.
 */
package com.cymero.music.data.local

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.cymero.music.host.mediaStoreDatasource
import com.cymero.music.host.wav
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SongsDatasourceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val dir: File = Files.createTempDirectory("music").toFile()
    private lateinit var datasource: SongsDatasource

    @Before
    fun mediaStoreOverAudioFiles() {
        wav(dir, "a.wav", "Alpha", "Ann", "First")
        wav(dir, "b.wav", "Beta", "Ann", "First")
        wav(dir, "c.wav", "Gamma", "Bob", "Second")
        datasource = mediaStoreDatasource(context, dir)
    }

    @Test
    fun listsSongsAlbumsAndArtists() = runBlocking {
        // first { it.isNotEmpty() } skips any empty list the flow emits before the scan results
        // arrive.
        assertEquals(listOf("Alpha", "Beta", "Gamma"), datasource.getSongsFlow().first { it.isNotEmpty() }.map { it.title })
        assertEquals(mapOf("First" to 2, "Second" to 1), datasource.getAlbums().first().associate { it.name to it.sizeOfSongs })
        assertEquals(mapOf("Ann" to 2, "Bob" to 1), datasource.getArtists().first().associate { it.artistName to it.songsSize })
    }

    @Test
    fun tagEditIsWrittenToTheFile() = runBlocking {
        val song = datasource.getAllSongList().first { it.title == "Gamma" }
        val path = datasource.getPathFromUri(context, song.mediaUri!!)!!
        // The year 1999 and track 4 sent here are read back from the file below, and the new
        // artist must also show in a fresh song list.
        assertTrue(datasource.updateAudioMetadata(context, path, "Delta", "Cleo", "Jazz", 1999, 4, 2))
        assertEquals("Delta", datasource.getTitleFromMetadata(path))
        assertEquals(1999, datasource.getYearFromMetadata(path))
        assertEquals(4, datasource.getTrackNumberFromMetadata(path))
        assertEquals("Cleo", datasource.getAllSongList().first { it.path == path }.artist)
    }
}
