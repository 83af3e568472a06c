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
import com.cymero.music.host.wav
import com.cymero.music.ui.activity.AddSongsToPlaylistActivity
import com.cymero.music.ui.activity.MainActivity
import com.cymero.music.ui.exo_player.PlayerService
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

    @Test
    fun createAPlaylistFromTheDialog() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val room = ViewModelProvider(activity)[RoomViewModel::class.java]
        Utils.showCreatePlaylistDialog(activity, activity.lifecycleScope, room) {}
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(activity.getString(R.string.cant_be_empty), dialog.findViewById<TextInputLayout>(R.id.textField)!!.error)
        dialog.findViewById<TextView>(R.id.editTextPlaylistName)!!.text = "Road"
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val dao = SongDatabase.getDatabase(activity).playlistDao()
        assertEquals(1, runBlocking { dao.getPlaylistByName("Road") }.size)
    }

    @Test
    fun addSongsFromTheAddSongsScreenThenRemoveOne() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val dao = SongDatabase.getDatabase(activity).playlistDao()
        val id = runBlocking { dao.createPlaylist(PlaylistEntity(playlistName = "Road", priority = 9)) }
        val nav = activity.findNavController(R.id.nav_host_fragment_activity_main)
        nav.navigate(R.id.addPlaylistDetailFragment, bundleOf("extraType" to "PlayList", "id" to id, "name" to "Road", "songSize" to 0))
        idle()
        assertEquals(R.id.addPlaylistDetailFragment, nav.currentDestination?.id)
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as AddPlaylistDetailFragment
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
}
