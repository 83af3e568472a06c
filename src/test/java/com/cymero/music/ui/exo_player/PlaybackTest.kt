package com.cymero.music.ui.exo_player

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.DefaultTimeBar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cymero.music.R
import com.cymero.music.data.local.db.SongDatabase
import com.cymero.music.host.idle
import com.cymero.music.host.laidOut
import com.cymero.music.host.launched
import com.cymero.music.host.mediaStoreDatasource
import com.cymero.music.host.startApp
import com.cymero.music.host.stopApp
import com.cymero.music.host.waitFor
import com.cymero.music.host.wav
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.activity.EqualizerActivity
import com.cymero.music.ui.activity.MainActivity
import com.cymero.music.ui.fragments.library.songs.SongsFragment
import com.cymero.music.ui.fragments.queue.QueueAdapter
import com.cymero.music.ui.fragments.queue.util.RecyclerRowMoveCallBack
import com.cymero.music.ui.helper.PlayerScreenMotionLayout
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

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

    /**
     * Starts the app over dir; each song is paused as it becomes current, so the test can look at it.
     * With pauseAtEnd the host player also pauses at the end of each song (but the first of a queue set anew: tests that must stay
     * paused add playedSongs). A tap plays the queue's first song until the player is ready to seek to the tapped one, and the
     * host's output, faster than real time, can finish it first: its automatic move on can replace the tapped song, or play it to
     * its end before the test's pause lands, so that a later queue change moves on from it.
     * Pausing at the end keeps the tapped song current (tests that check the tap's play itself go without it).
     */
    private fun start(dir: File = library("Alpha", "Beta", "Gamma"), pauseAtEnd: Boolean = false): MainActivity = startApp(dir) {
        service = it
        (player as ExoPlayer).pauseAtEndOfMediaItems = pauseAtEnd
        player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) return
                started += mediaItem?.mediaMetadata?.title.toString() to player.playWhenReady
                player.pause()
            }
        })
    }.also { idle(3000) }

    private fun RecyclerView.row(position: Int): View = laidOut().findViewHolderForAdapterPosition(position)!!.itemView

    private fun shownSongs(list: RecyclerView) = (1 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.songNameMV).text.toString() }

    /** The Songs tab's row of the song titled title. */
    private fun rowOf(activity: MainActivity, title: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        return list.row(shownSongs(list).indexOf(title).takeIf { it >= 0 }?.plus(1) ?: error(shownSongs(list)))
    }

    private fun tapSong(activity: MainActivity, title: String) {
        rowOf(activity, title).performClick()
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
        val activity = start(pauseAtEnd = true)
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

    /** Taps the full player's queue button; returns the queue sheet it opens. */
    private fun openQueue(activity: MainActivity): Fragment {
        activity.findViewById<View>(R.id.btn_queue_music).performClick(); idle()
        return activity.supportFragmentManager.findFragmentByTag("QueueMusicBottomSheet")!!
    }

    @Test
    fun theQueueSheetReordersAndRemovesSongs() {
        val activity = start()
        // The tapped first song is paused as the tap plays it: while a song plays, the queue reaches the player when it ends.
        playedSongs()
        tapSong(activity, "Alpha")
        val sheet = openQueue(activity)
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
        launched.recreate(); idle() // as a rotation does: Android rebuilds the shown sheet
        val rebuilt = launched.get().supportFragmentManager.findFragmentByTag("QueueMusicBottomSheet")!!
        assertEquals(2, rebuilt.requireView().findViewById<RecyclerView>(R.id.recyclerViewQueue).adapter!!.itemCount)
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

    @Test
    fun aDestroyedServiceQuitsItsPlaybackThread() {
        val threads = { Thread.getAllStackTraces().keys.count { it.name == "PlaybackHandler" } }
        val before = threads()
        start()
        assertEquals(before + 1, threads())
        service.onDestroy()
        waitFor { threads() == before }
        assertEquals(before, threads())
    }

    /** Watches the player: each time it is set to play, the song it starts is noted and paused at its start. */
    private fun playedSongs() = mutableListOf<String>().also { played ->
        player.addListener(object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                if (playWhenReady) { played += player.currentMediaItem?.mediaMetadata?.title.toString(); player.pause() }
            }
        })
    }

    private fun listIn(view: View): ListView? =
        view as? ListView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }

    @Test
    fun theSongsTabsPlayAllAndShuffleButtonsPlayTheWholeListFromItsFirstSong() {
        val activity = start()
        val played = playedSongs()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val shown = shownSongs(list)
        list.row(0).findViewById<View>(R.id.btn_play_all).performClick(); idle()
        assertEquals(shown, titles)
        assertEquals(shown[0], played.last())
        assertEquals(0, player.currentMediaItemIndex)
        list.row(0).findViewById<View>(R.id.btn_shuffle).performClick(); idle()
        assertEquals(shown.sorted(), titles.sorted())
        assertEquals(titles, prefs.getPlayingQueue().map { it.title })
        assertEquals(titles[0], played.last())
        assertEquals(0, player.currentMediaItemIndex)
        assertTrue(prefs.restorePlayerState().second)
        assertEquals(titles[0], activity.findViewById<TextView>(R.id.audio_name_text_view_min).text.toString())
    }

    /** Runs the looper, drawing the player's frames as a screen would (Robolectric draws none), until it is in state. */
    private fun moveTo(motion: PlayerScreenMotionLayout, state: Int, shown: Int) {
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        waitFor { motion.draw(frame); motion.currentState == state && motion.findViewById<View>(shown).isShown && motion.progress == motion.targetPosition }
    }

    /** Taps the mini player and waits for the full player to open. */
    private fun openFullPlayer(activity: MainActivity) = activity.findViewById<PlayerScreenMotionLayout>(R.id.root_layout).apply {
        findViewById<View>(R.id.llControlView).performClick()
        moveTo(this, R.id.play_screen_expanded_normal, R.id.player_background_view)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theMiniPlayerOpensTheFullPlayerWhoseSeekBarMovesThePlayback() {
        val activity = start(pauseAtEnd = true)
        tapSong(activity, "Beta")
        val bar = activity.findViewById<DefaultTimeBar>(R.id.exo_progress)
        assertFalse(bar.isShown)
        val motion = openFullPlayer(activity)
        assertEquals(R.id.play_screen_expanded_normal, motion.currentState)
        assertTrue(bar.isShown)
        assertEquals("Beta", activity.findViewById<TextView>(R.id.song_title).text.toString())
        // On a phone's window the title, the seek bar and the down button lie within it.
        val bottoms = listOf(R.id.song_title, R.id.exo_progress, R.id.button_back).map { activity.findViewById<View>(it).run { IntArray(2).also(::getLocationInWindow)[1] + height } }
        assertTrue(bottoms.toString(), bottoms.all { it <= activity.window.decorView.height })
        // Drag the seek bar's thumb from its start to its middle.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0.1f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.5f).forEach { (action, at) ->
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, bar.width * at, bar.height / 2f, 0))
        }
        idle()
        assertEquals(30_000.0, player.currentPosition.toDouble(), 500.0)
        assertEquals("00:30", activity.findViewById<TextView>(R.id.exo_position).text.toString())
        activity.findViewById<View>(R.id.button_back).performClick()
        moveTo(motion, R.id.play_screen_minimized, R.id.llControlView)
        assertFalse(bar.isShown)
    }

    @Test
    @Config(qualifiers = "h1400dp") // taller than the full player's content
    fun theLibraryFillsTheWindowAboveTheMiniPlayerAndBackClosesTheFullPlayerThatCoversIt() {
        val activity = start()
        tapSong(activity, "Beta")
        val library = activity.findViewById<View>(R.id.nav_host_fragment_activity_main)
        val player = activity.findViewById<View>(R.id.play_screen_frame_layout)
        val window = (library.parent as View).height
        val mini = activity.findViewById<View>(R.id.llControlView)
        assertEquals(listOf(window - mini.height, mini.height), listOf(library.height, player.height))
        val motion = openFullPlayer(activity).also { idle() }
        assertEquals(listOf(0, window), listOf(library.height, player.height))
        activity.onBackPressedDispatcher.onBackPressed()
        moveTo(motion, R.id.play_screen_minimized, R.id.llControlView); idle()
        assertEquals(listOf(window - mini.height, mini.height), listOf(library.height, player.height))
    }

    @Test
    fun theFullPlayersRepeatAndShuffleButtonsSetThePlayersModes() {
        val activity = start()
        tapSong(activity, "Alpha")
        openFullPlayer(activity)
        val played = playedSongs()
        val repeat = activity.findViewById<View>(R.id.exo_repeat_toggle)
        val shuffle = activity.findViewById<View>(R.id.exo_shuffle)
        assertTrue(repeat.isShown && repeat.isEnabled && shuffle.isShown && shuffle.isEnabled)
        repeat.performClick(); idle()
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        repeat.performClick(); idle()
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        assertEquals(app.getString(androidx.media3.ui.R.string.exo_controls_repeat_all_description), repeat.contentDescription)
        shuffle.performClick(); idle()
        assertTrue(player.shuffleModeEnabled)
        assertEquals(app.getString(androidx.media3.ui.R.string.exo_controls_shuffle_on_description), shuffle.contentDescription)
        // Shuffle on also deals the queue anew and plays it from its first song.
        assertEquals(listOf("Alpha", "Beta", "Gamma"), titles.sorted())
        assertEquals(titles, prefs.getPlayingQueue().map { it.title })
        assertTrue(played.isNotEmpty())
        assertEquals(0, player.currentMediaItemIndex)
        assertEquals(Player.REPEAT_MODE_ALL to true, prefs.restorePlayerState().let { it.first to it.second })
    }

    @Test
    fun theFullPlayersEqualizerButtonAndMoreMenuServeThePlayingSong() {
        val activity = start(pauseAtEnd = true)
        tapSong(activity, "Beta")
        openFullPlayer(activity)
        activity.findViewById<View>(R.id.ic_equalizer).performClick()
        assertEquals(EqualizerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.more_option).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.menu_share, 0)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(prefs.getPlayingQueue().single { it.title == "Beta" }.mediaUri, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun theQueueSheetsClearEmptiesTheQueueAndThePlayer() {
        val activity = start()
        tapSong(activity, "Alpha")
        val sheet = openQueue(activity)
        sheet.requireView().findViewById<View>(R.id.more_menu).performClick(); idle()
        // The sheet's menu is a popup window: tap its "Clear play queue" row.
        val menu = WindowManagerGlobal.getInstance().run { viewRootNames.map { getRootView(it) } }.firstNotNullOf { listIn(it) }
        val row = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).title == app.getString(R.string.clear_play_queue) }
        menu.performItemClick(menu.getChildAt(row), row, menu.adapter.getItemId(row)); idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        assertEquals(0, player.mediaItemCount)
        assertTrue(prefs.getPlayingQueue().isEmpty())
        assertFalse(sheet.isAdded)
        assertTrue(openQueue(activity).requireView().findViewById<View>(R.id.empty_view).isShown)
    }

    /** Taps item id of the menu of title's row in the Songs tab. */
    private fun rowMenu(activity: MainActivity, title: String, id: Int) {
        rowOf(activity, title).findViewById<View>(R.id.options_button).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(id, 0)
    }

    @Test
    fun queueChangesWhilePausedKeepTheCurrentSong() {
        val activity = start(library("Alpha", "Beta", "Gamma", "Delta", "Epsilon"), pauseAtEnd = true)
        // Kept paused: a play the app asks for would run on, faster than real time, past the song it starts.
        playedSongs()
        val shown = shownSongs(activity.findViewById(R.id.recyclerView))
        tapSong(activity, shown[2])
        // The queue the tap built (the tab may have listed the library in another order a moment before).
        val queue = titles.let { val at = it.indexOf(shown[2]) + 1; it.take(at) + shown[4] + it.drop(at) }
        rowMenu(activity, shown[4], R.id.action_play_next); idle()
        assertEquals(queue, titles)
        assertEquals(shown[2], player.currentMediaItem!!.mediaMetadata.title)
        // Removing a song from the queue sheet keeps the current one; removing that one makes the next current.
        val list = openQueue(activity).requireView().findViewById<RecyclerView>(R.id.recyclerViewQueue)
        list.row(0).findViewById<View>(R.id.button_delete).performClick(); idle()
        assertEquals(queue.drop(1), titles)
        assertEquals(shown[2], player.currentMediaItem!!.mediaMetadata.title)
        list.row(titles.indexOf(shown[2])).findViewById<View>(R.id.button_delete).performClick(); idle()
        assertEquals(queue.drop(1) - shown[2], titles)
        assertEquals(shown[4], player.currentMediaItem!!.mediaMetadata.title)
    }

    @Test
    fun songsDeletedFromTheDeviceThroughTheirMenuLeaveThePlayersQueue() {
        val activity = start(library("Alpha", "Beta", "Gamma", "Delta"), pauseAtEnd = true)
        // Kept paused: a play the app asks for would run on, faster than real time, past the song it starts.
        playedSongs()
        tapSong(activity, "Beta")
        val queue = titles
        fun delete(title: String) {
            rowMenu(activity, title, R.id.action_delete)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitFor { title !in titles }; idle()
        }
        // A song other than the current one: the current one stays.
        val other = queue.first { it != "Beta" }
        delete(other)
        val left = queue - other
        assertEquals(left, titles)
        assertEquals(left, prefs.getPlayingQueue().map { it.title })
        assertEquals("Beta", player.currentMediaItem!!.mediaMetadata.title)
        // The current song: the one after it takes its place.
        delete("Beta")
        assertEquals(left - "Beta", titles)
        assertEquals(left - "Beta", prefs.getPlayingQueue().map { it.title })
        assertEquals(left[left.indexOf("Beta") + 1], player.currentMediaItem!!.mediaMetadata.title)
    }
}
