/*
 * Tests the song options that act on files and the library: sharing, deleting, going to album and
 * artist, editing tags and setting a ringtone. Each test starts from two generated WAV files,
 * Alpha and Beta by Ann on album First, scanned into a MediaStore datasource. Share and ringtone
 * run on a bare FragmentActivity made on first use, while delete and navigation start the full app
 * over the folder and drive its menus and dialogs through Robolectric shadows; the app is stopped
 * after each test.
 */
package com.cymero.music.extensions

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.SongDatabase
import com.cymero.music.host.currentScreen
import com.cymero.music.host.findList
import com.cymero.music.host.idle
import com.cymero.music.host.idleUntil
import com.cymero.music.host.laidOut
import com.cymero.music.host.mediaStoreDatasource
import com.cymero.music.host.rowShowing
import com.cymero.music.host.shownTexts
import com.cymero.music.host.startApp
import com.cymero.music.host.stopApp
import com.cymero.music.host.waitFor
import com.cymero.music.host.wav
import com.cymero.music.ui.activity.EditTagActivity
import com.cymero.music.ui.activity.MainActivity
import com.cymero.music.ui.sharedcomponent.RoomViewModel
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class SongOptionsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val dir: File = Files.createTempDirectory("music").toFile()
    private lateinit var datasource: SongsDatasource
    /**
     * Built lazily, so tests that start the full app never create this bare activity.
     */
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    @Before
    fun library() {
        wav(dir, "a.wav", "Alpha", "Ann", "First")
        wav(dir, "b.wav", "Beta", "Ann", "First")
        datasource = mediaStoreDatasource(context, dir)
    }

    @Test
    fun shareHandsTheChooserContentUrisOfTheFiles() {
        val songs = datasource.getAllSongList()
        activity.shareAudioFiles(songs)
        // Sharing goes through a chooser, so the real intent sits in the chooser's EXTRA_INTENT,
        // with several files as an EXTRA_STREAM list.
        val uris = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Each file must be offered through the app's FileProvider, and reading each URI must give
        // the same bytes as the matching file on disk.
        assertEquals(listOf("com.cymero.music.fileprovider", "com.cymero.music.fileprovider"), uris.map { it.authority })
        uris.zip(songs).forEach { (uri, song) ->
            assertArrayEquals(File(song.path!!).readBytes(), activity.contentResolver.openInputStream(uri)!!.readBytes())
        }
        activity.shareSong(songs[0])
        val one = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // A single song is shared by its MediaStore URI instead.
        assertEquals(songs[0].mediaUri, one.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @After
    fun stop() = stopApp()

    private fun row(activity: MainActivity, title: String) = activity.findViewById<RecyclerView>(R.id.recyclerView).laidOut().rowShowing(title)

    /** Confirms the delete dialog, then runs the looper until done (or 15 s pass). */
    private fun confirm(done: () -> Boolean) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor(done)
    }

    /** Alpha from its row's menu, Beta from the Songs tab's selection: each leaves disk, library and playlists. */
    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    fun deleteFromASongsMenuAndFromTheSelectionRemovesTheFilesFromDiskLibraryAndPlaylists() {
        val activity = startApp(dir).also { idle() }
        // Sorted by title so the pair unpacks as Alpha, then Beta.
        val (alpha, beta) = datasource.getAllSongList().sortedBy { it.title }
        // Both songs are made favorites first, so the test can show that deleting also drops them
        // from playlists.
        ViewModelProvider(activity)[RoomViewModel::class.java].apply { addFavoriteSong(alpha); addFavoriteSong(beta) }
        idle()
        val dao = SongDatabase.getDatabase(activity).playlistDao()
        val favorite = runBlocking { dao.getPlaylistIdByName("Favorite")!!.playlistId }
        // Reads Favorite straight from the DAO on each call, so confirm can poll it until the
        // delete lands.
        val inFavorite = { runBlocking { dao.getSongsFromPlaylistSync(favorite) }.map { it.title }.sorted() }
        assertEquals(listOf("Alpha", "Beta"), inFavorite())
        row(activity, "Alpha").findViewById<View>(R.id.options_button).performClick()
        // First path: the row's own popup menu, then Delete, then the dialog's positive button.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_delete, 0)
        confirm { inFavorite() == listOf("Beta") }
        assertFalse(File(alpha.path!!).exists())
        assertEquals(listOf("Beta"), datasource.getAllSongList().map { it.title })
        assertEquals(listOf("Beta"), inFavorite())
        // The screen must stop showing Alpha too, not only the data sources.
        assertFalse("Alpha" in idleUntil(activity) { "Alpha" !in it })
        // Second path: a long press starts selection with Beta selected, and Delete on the
        // selection toolbar removes it.
        row(activity, "Beta").performLongClick()
        activity.findViewById<MaterialToolbar>(R.id.selectionToolbar).menu.performIdentifierAction(R.id.action_delete, 0)
        confirm { inFavorite().isEmpty() }
        assertFalse(File(beta.path!!).exists())
        // Joining the library and Favorite checks that both are empty in one assertion.
        assertEquals(emptyList<String>(), datasource.getAllSongList() + inFavorite())
    }

    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    fun goToAlbumFromASongsMenuOpensTheAlbumWithItsSongsOnlyAndFromThereGoToArtistTheArtists() {
        // Gamma is by Ann but on album Second, so the album screen must leave it out while the
        // artist screen shows it.
        wav(dir, "c.wav", "Gamma", "Ann", "Second")
        val activity = startApp(dir).also { idle() }
        val songsShown = { shownTexts(activity.currentScreen.requireView()).filter { it in setOf("Alpha", "Beta", "Gamma") }.toSet() }
        row(activity, "Alpha").findViewById<View>(R.id.options_button).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_album, 0)
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Waits for the album detail screen and for Beta among the shown texts, since the list
        // fills after navigation.
        idleUntil(activity) { host.navController.currentDestination?.id == R.id.albumArtistDetailFragment && "Beta" in it }
        assertEquals(setOf("Alpha", "Beta"), songsShown())
        // The artist screen takes the album screen's place: it loads before the album's view is destroyed.
        findList(activity.currentScreen.requireView())!!.laidOut().rowShowing("Alpha").findViewById<View>(R.id.options_button).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_artist, 0)
        idleUntil(activity) { "Gamma" in it }
        assertEquals(setOf("Alpha", "Beta", "Gamma"), songsShown())
        activity.onBackPressedDispatcher.onBackPressed()
        // One back press must return to the library, showing the artist screen took the album
        // screen's place.
        idleUntil(activity) { host.navController.currentDestination?.id == R.id.navigation_library }
        assertEquals(R.id.navigation_library, host.navController.currentDestination?.id)
        // The last detail screen gone, its list is cleared: the next one opened does not show it first.
        assertNull(ViewModelProvider(activity)[SongsSharedViewModel::class.java].getArtistSongsDetail.value)
    }

    @Test
    fun tagEditIsWrittenAfterTheModifyRequestAndANonNumericYearWritesNone() {
        val song = datasource.getAllSongList().first { it.title == "Alpha" }
        // The song reaches the editor as a parcelable extra under object_song_key.
        val edit = Robolectric.buildActivity(EditTagActivity::class.java,
            Intent(context, EditTagActivity::class.java).putExtra("object_song_key", song)).setup().get()
        assertEquals("Alpha", edit.findViewById<TextInputLayout>(R.id.txt_title).editText!!.text.toString())
        edit.findViewById<TextInputLayout>(R.id.txt_title).editText!!.setText("Delta")
        edit.findViewById<TextInputLayout>(R.id.txt_track_no).editText!!.setText("4")
        // 19x9 is not a number; the file must end up with no year, which reads back as 0.
        edit.findViewById<TextInputLayout>(R.id.txt_year).editText!!.setText("19x9")
        edit.findViewById<View>(R.id.button_save).performClick()
        // Delivers RESULT_OK for request 1002, the modify request, which lets the editor write the
        // tags.
        shadowOf(edit).callOnActivityResult(1002, Activity.RESULT_OK, null)
        // Pumps the main looper in 5 ms steps, for about 5 s at most, until the editor finishes.
        for (i in 1..1000) if (!edit.isFinishing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        assertEquals("Delta", datasource.getTitleFromMetadata(song.path!!))
        assertEquals(4, datasource.getTrackNumberFromMetadata(song.path!!))
        assertEquals(0, datasource.getYearFromMetadata(song.path!!))
        // The editor's own datasource must pick up the new title; the list then holds Beta
        // followed by Delta, and no Alpha.
        waitFor { edit.songDataSource.getSongsFlow().value.any { it.title == "Delta" } }
        assertEquals(listOf("Beta", "Delta"), edit.songDataSource.getSongsFlow().value.map { it.title })
    }

    @Test
    fun ringtoneSettingNamesTheSong() {
        // With WRITE_SETTINGS granted, requestPermissionsForRingtone is expected to set the
        // ringtone at once, and the result is read back below.
        shadowOf(context as Application).grantPermissions(Manifest.permission.WRITE_SETTINGS)
        val song = datasource.getAllSongList().first { it.title == "Beta" }
        activity.requestPermissionsForRingtone(song)
        val uri = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE)!!
        // The default ringtone URI must lead to a row whose display name is the song's title.
        activity.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("Beta", it.getString(0))
        }
    }
}
