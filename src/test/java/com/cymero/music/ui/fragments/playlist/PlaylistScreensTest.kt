package com.cymero.music.ui.fragments.playlist

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cymero.music.R
import com.cymero.music.data.local.db.PlaylistEntity
import com.cymero.music.data.local.db.SongDatabase
import com.cymero.music.host.MediaStoreProvider
import com.cymero.music.host.mediaStoreDatasource
import com.cymero.music.host.wav
import com.cymero.music.ui.activity.AddSongsToPlaylistActivity
import com.cymero.music.ui.activity.MainActivity
import com.cymero.music.ui.exo_player.PlayerService
import com.cymero.music.ui.fragments.bottom_sheet.BottomSheetAddTo
import com.cymero.music.ui.sharedcomponent.RoomViewModel
import com.cymero.music.utils.Utils
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PlaylistScreensTest {
    private val dir: File = Files.createTempDirectory("music").toFile()
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() } }
    private val dao by lazy { SongDatabase.getDatabase(activity).playlistDao() }

    @Before
    fun library() {
        wav(dir, "a.wav", "Alpha", "Ann", "First")
        wav(dir, "b.wav", "Beta", "Ann", "First")
        System.setProperty(MediaStoreProvider.DIR_PROPERTY, dir.path)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // No player is needed here: the media controller's bind to PlayerService is refused.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlayerService::class.java))
    }

    private fun idle() { repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

    /** Opens the editor of playlist id the way PlaylistFragment does. */
    private fun playlist(name: String) = runBlocking { dao.createPlaylist(PlaylistEntity(playlistName = name, priority = 9)) }

    private fun openPlaylist(id: Long, name: String): AddPlaylistDetailFragment {
        val nav = activity.findNavController(R.id.nav_host_fragment_activity_main)
        nav.navigate(R.id.addPlaylistDetailFragment, bundleOf("extraType" to "PlayList", "id" to id, "name" to name, "songSize" to 0))
        idle()
        assertEquals(R.id.addPlaylistDetailFragment, nav.currentDestination?.id)
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as AddPlaylistDetailFragment
    }

    @Test
    fun createAPlaylistFromTheDialog() {
        val room = ViewModelProvider(activity)[RoomViewModel::class.java]
        Utils.showCreatePlaylistDialog(activity, activity.lifecycleScope, room) {}
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(activity.getString(R.string.cant_be_empty), dialog.findViewById<TextInputLayout>(R.id.textField)!!.error)
        dialog.findViewById<TextView>(R.id.editTextPlaylistName)!!.text = "Road"
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(1, runBlocking { dao.getPlaylistByName("Road") }.size)
    }

    @Test
    fun addSongsFromTheAddSongsScreenThenRemoveOne() {
        val id = playlist("Road")
        val fragment = openPlaylist(id, "Road")
        fragment.requireView().findViewById<View>(R.id.btn_add_songs).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(id, started.getLongExtra("PLAYLIST_ID", -1))
        val adder = Robolectric.buildActivity(AddSongsToPlaylistActivity::class.java, started).setup().get()
        idle()
        val rows = adder.findViewById<RecyclerView>(R.id.recyclerView)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        (0 until 2).forEach { rows.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        adder.findViewById<View>(R.id.btnAddSongs).performClick()
        idle()
        assertEquals(setOf("Alpha", "Beta"), runBlocking { dao.getSongsFromPlaylistSync(id) }.map { it.title }.toSet())
        val songs = runBlocking { dao.getSongsFromPlaylistSync(id) }
        fragment.onOptionSelected(songs, 0, songs[0], R.id.action_detail_delete)
        idle()
        assertEquals(1, runBlocking { dao.getSongsFromPlaylistSync(id) }.size)
    }

    @Test
    fun addASongToAnotherPlaylistFromItsMenu() {
        val road = playlist("Road")
        val trip = playlist("Trip")
        val song = mediaStoreDatasource(activity, dir).getAllSongList().first().also { it.playlistCreatorId = road }
        runBlocking { dao.insertSongsToPlaylist(listOf(song)) }
        val fragment = openPlaylist(road, "Road")
        fragment.onOptionSelected(listOf(song), 0, song, R.id.action_detail_add_playlist)
        idle()
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<BottomSheetAddTo>().single()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view_playlist)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.playlist_name).text == "Trip" }.performClick()
        idle()
        assertEquals(listOf(song.title), runBlocking { dao.getSongsFromPlaylistSync(trip) }.map { it.title })
    }
}
