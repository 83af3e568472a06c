package com.cymero.music.ui.exo_player

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cymero.music.R
import com.cymero.music.data.local.db.SongDatabase
import com.cymero.music.host.idle
import com.cymero.music.host.mediaStoreDatasource
import com.cymero.music.host.startApp
import com.cymero.music.host.stopApp
import com.cymero.music.host.wav
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.activity.MainActivity
import com.cymero.music.ui.fragments.library.songs.SongsFragment
import com.cymero.music.ui.fragments.queue.QueueAdapter
import com.cymero.music.ui.fragments.queue.util.RecyclerRowMoveCallBack
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val prefs = SharedPrefs(app)
    private lateinit var service: PlayerService
    private val player get() = service.mediaSession.player
    private val started = mutableListOf<Pair<String, Boolean>>()
    private val titles get() = (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaMetadata.title.toString() }

    /** The helper's tagged WAV, its silence stretched to 60 s so a song stays current while the test looks. */
    private fun song(dir: File, name: String, title: String) = wav(dir, name, title, "Ann", "First").apply {
        val b = readBytes()
        val out = ByteBuffer.wrap(b.copyOf(40) + ByteArray(4) + ByteArray(960_000) + b.copyOfRange(44 + 1600, b.size)).order(ByteOrder.LITTLE_ENDIAN)
        writeBytes(out.putInt(4, out.capacity() - 8).putInt(40, 960_000).array())
    }

    private fun library(vararg titles: String) = Files.createTempDirectory("music").toFile().apply {
        titles.forEach { song(this, "$it.wav", it) }
    }

    @After
    fun stop() = stopApp()

    /** Starts the app over dir; each song is paused as it becomes current, so the test can look at it. */
    private fun start(dir: File = library("Alpha", "Beta", "Gamma")): MainActivity = startApp(dir) {
        service = it
        player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) return
                started += mediaItem?.mediaMetadata?.title.toString() to player.playWhenReady
                player.pause()
            }
        })
    }.also { idle(3000) }

    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1000, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tapSong(activity: MainActivity, title: String) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val row = (1 until list.adapter!!.itemCount).firstOrNull { list.row(it).findViewById<TextView>(R.id.songNameMV)?.text == title }
            ?: error((0 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.songNameMV)?.text })
        list.row(row).performClick()
        idle()
    }

    @Test
    fun tappingASongPlaysItAndTheControlsMoveThroughTheQueue() {
        val activity = start()
        tapSong(activity, "Beta")
        // The host's audio output takes samples at once, so the test pauses each song as it becomes current.
        assertEquals("Beta" to true, started.last())
        assertEquals("Beta", activity.findViewById<TextView>(R.id.audio_name_text_view_min).text.toString())
        val songs = titles
        activity.findViewById<View>(R.id.exo_next).performClick(); idle()
        assertEquals(songs[songs.indexOf("Beta") + 1], player.currentMediaItem!!.mediaMetadata.title)
        activity.findViewById<View>(R.id.exo_prev).performClick(); idle()
        assertEquals("Beta", player.currentMediaItem!!.mediaMetadata.title)
        // Play, then pause at once: the controller takes the play before the session runs it.
        val playPause = activity.findViewById<View>(R.id.exo_play_pause)
        val count = started.size
        playPause.performClick(); playPause.performClick(); idle()
        assertFalse(player.playWhenReady)
        assertEquals("Beta", player.currentMediaItem!!.mediaMetadata.title)
        assertEquals(count, started.size)
    }

    @Test
    fun theFavouriteButtonPutsTheCurrentSongIntoFavorite() {
        val activity = start()
        tapSong(activity, "Beta")
        activity.findViewById<View>(R.id.btn_favorite).performClick(); idle()
        val dao = SongDatabase.getDatabase(app).playlistDao()
        val favorite = runBlocking { dao.getSongsFromPlaylistSync(dao.getPlaylistIdByName("Favorite")!!.playlistId) }
        assertEquals(listOf("Beta"), favorite.map { it.title })
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun playNextAndAddToQueueFromASongsMenuChangeTheQueueInOrder() {
        val dir = library("Alpha", "Beta", "Gamma", "Delta")
        val songs = mediaStoreDatasource(app, dir).getAllSongList().associateBy { it.title }
        prefs.savePlayingQueue(listOf(songs["Alpha"]!!, songs["Beta"]!!)); prefs.savePosition(0)
        val tab = start(dir).supportFragmentManager.all().filterIsInstance<SongsFragment>().single()
        tab.onOptionSelected(emptyList(), 0, songs["Gamma"]!!, R.id.action_play_next); idle()
        tab.onOptionSelected(emptyList(), 0, songs["Delta"]!!, R.id.action_add_to_queue); idle()
        tab.onOptionSelected(emptyList(), 0, songs["Delta"]!!, R.id.action_add_to_queue); idle()
        val order = listOf("Alpha", "Gamma", "Beta", "Delta")
        assertEquals(order, prefs.getPlayingQueue().map { it.title })
        assertEquals(order, titles)
    }

    @Test
    fun theQueueSheetReordersAndRemovesSongs() {
        val activity = start()
        tapSong(activity, "Alpha")
        activity.findViewById<View>(R.id.btn_queue_music).performClick(); idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("QueueMusicBottomSheet")!!
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerViewQueue)
        val before = prefs.getPlayingQueue().map { it.title }
        // Drag row 1 onto row 2, as ItemTouchHelper does through the sheet's callback.
        val drag = RecyclerRowMoveCallBack(list.adapter as QueueAdapter)
        list.row(2)
        val moved = list.findViewHolderForAdapterPosition(2)!!
        drag.onMove(list, list.findViewHolderForAdapterPosition(1)!!, moved)
        drag.clearView(list, moved); idle()
        val reordered = listOf(before[0], before[2], before[1])
        assertEquals(reordered, prefs.getPlayingQueue().map { it.title })
        assertEquals(reordered, titles)
        list.row(2).findViewById<View>(R.id.button_delete).performClick(); idle()
        assertEquals(reordered.take(2), prefs.getPlayingQueue().map { it.title })
        assertEquals(reordered.take(2), titles)
    }

    @Test
    fun theSavedQueueComesBackWhenTheAppStartsAgain() {
        val dir = library("Alpha", "Gamma")
        // What an earlier run left: its queue (two songs) and the second one as current.
        val earlier = mediaStoreDatasource(app, dir).getAllSongList().sortedBy { it.title }.reversed()
        prefs.savePlayingQueue(earlier); prefs.savePosition(1)
        start(dir)
        assertEquals(listOf("Gamma", "Alpha"), titles)
        assertEquals(1, player.currentMediaItemIndex)
        assertFalse(player.playWhenReady)
        assertTrue(player.playbackState != Player.STATE_IDLE)
    }
}
