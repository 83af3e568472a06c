/*
 * Robolectric tests of creating, filling, reordering and deleting playlists, and of how playlists
 * and playback affect each other. Each test runs on a new database and a temporary folder of two
 * songs, Alpha and Beta by Ann, served by MediaStoreProvider. library() prepares the folder, the
 * provider and permissions. The activity and dao are lazy, so most tests build MainActivity on
 * first use after that setup, while the tests that need the player start their own activity with
 * startApp(dir). Helpers drive the dialogs and popup menus the screens open, and the DAO is read
 * directly inside runBlocking to check what was saved.
 */
package com.cymero.music.ui.fragments.playlist

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import com.cymero.music.R
import com.cymero.music.data.local.db.PlaylistDao
import com.cymero.music.data.local.db.PlaylistEntity
import com.cymero.music.data.local.db.Song
import com.cymero.music.data.local.db.SongDatabase
import com.cymero.music.host.MediaStoreProvider
import com.cymero.music.host.currentScreen
import com.cymero.music.host.idle
import com.cymero.music.host.laidOut
import com.cymero.music.host.mediaStoreDatasource
import com.cymero.music.host.rowShowing
import com.cymero.music.host.shownTexts
import com.cymero.music.host.startApp
import com.cymero.music.host.stopApp
import com.cymero.music.host.waitFor
import com.cymero.music.host.wav
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.activity.AddSongsToPlaylistActivity
import com.cymero.music.ui.activity.MainActivity
import com.cymero.music.ui.activity.adapter.PlayListDetailAdapter
import com.cymero.music.ui.exo_player.PlayerService
import com.cymero.music.ui.fragments.bottom_sheet.BottomSheetAddTo
import com.cymero.music.ui.fragments.playlist.util.RecyclerPlaylistDetailRowMoveCallBack
import com.cymero.music.ui.sharedcomponent.RoomViewModel
import com.cymero.music.utils.Utils
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlaylistScreensTest {
    /**
     * A new temporary folder for each test, since JUnit makes one instance of the class per test.
     */
    private val dir: File = Files.createTempDirectory("music").toFile()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Built on first use, which comes after library() has registered the provider and granted
     * permissions.
     */
    private val activity by lazy {
        // No player is needed here: the media controller's bind to PlayerService is refused.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlayerService::class.java))
        // setup() drives the activity to resumed; idle() then runs its queued main-thread work.
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }
    /**
     * Lazy through activity, so reading dao also builds the activity. Tests that use another
     * activity pass that activity's DAO instead.
     */
    private val dao by lazy { SongDatabase.getDatabase(activity).playlistDao() }

    @Before
    fun library() {
        // Each test starts on a new database, as a new install would.
        SongDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        wav(dir, "a.wav", "Alpha", "Ann", "First")
        wav(dir, "b.wav", "Beta", "Ann", "First")
        // The provider's folder property is set before the provider is created.
        System.setProperty(MediaStoreProvider.DIR_PROPERTY, dir.path)
        // Registered under the authority media, the one MediaStore URIs use, so the app's media
        // queries reach it.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // Audio reading and notifications are granted before the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stop() = stopApp()

    /** Types name into the create-playlist dialog shown last and taps Create. */
    private fun createInDialog(name: String) = (ShadowDialog.getLatestDialog() as AlertDialog).apply {
        // !! throws if the dialog has no name field.
        findViewById<TextView>(R.id.editTextPlaylistName)!!.text = name
        // apply returns the dialog, so a caller can check it after Create, for example the error
        // an empty name leaves on it.
        getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Taps the item of the popup menu shown last (an appcompat PopupMenu lists its items in a ListView). */
    private fun tapPopupItem(id: Int) = (shadowOf(app).latestPopupWindow.contentView as ListView).run {
        // Scans the adapter for the position of the item with id, and first throws when no item
        // has it. The row view passed to the click is null.
        performItemClick(null, (0 until adapter.count).first { (adapter.getItem(it) as MenuItem).itemId == id }, 0)
        idle()
    }

    /**
     * Titles of playlist id's rows in the order the DAO returns them, so callers can check order.
     */
    private fun songsOf(id: Long) = runBlocking { dao.getSongsFromPlaylistSync(id) }.map { it.title }

    /** Opens the editor of playlist id the way PlaylistFragment does. */
    private fun playlist(name: String) = runBlocking { dao.createPlaylist(PlaylistEntity(playlistName = name, priority = 9)) }

    /**
     * Navigates as a tap would, with extraType PlayList, the id, the name and songSize 0. It then
     * checks the destination and returns the shown fragment. activity defaults to the lazy one.
     */
    private fun openPlaylist(id: Long, name: String, activity: MainActivity = this.activity): AddPlaylistDetailFragment {
        val nav = activity.findNavController(R.id.nav_host_fragment_activity_main)
        nav.navigate(R.id.addPlaylistDetailFragment, bundleOf("extraType" to "PlayList", "id" to id, "name" to name, "songSize" to 0))
        idle()
        // Fails here if navigation did not reach the editor.
        assertEquals(R.id.addPlaylistDetailFragment, nav.currentDestination?.id)
        return activity.currentScreen as AddPlaylistDetailFragment
    }

    @Test
    fun createAPlaylistFromTheDialogAndAgainWithItsName() {
        // The view model is scoped to the activity and passed to the dialog.
        val room = ViewModelProvider(activity)[RoomViewModel::class.java]
        Utils.showCreatePlaylistDialog(activity, activity.lifecycleScope, room) {}
        idle()
        // An empty name keeps the dialog open with the cant_be_empty error on its field.
        val dialog = createInDialog("")
        assertEquals(activity.getString(R.string.cant_be_empty), dialog.findViewById<TextInputLayout>(R.id.textField)!!.error)
        // The same dialog is still the latest one, so Road is typed into it.
        createInDialog("Road")
        // single() fails unless exactly one playlist is named Road.
        val road = runBlocking { dao.getPlaylistByName("Road") }.single()
        Utils.showCreatePlaylistDialog(activity, activity.lifecycleScope, room) {}
        idle()
        // A second dialog, given the same name.
        createInDialog("Road")
        // Still one Road, and the refusal comes as a toast.
        assertEquals(1, runBlocking { dao.getPlaylistByName("Road") }.size)
        assertEquals(activity.getString(R.string.playlist_already_exists), ShadowToast.getTextOfLatestToast())
        // The library shows again after a playlist is opened and left: the toast is not repeated.
        openPlaylist(road.playlistId, "Road")
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // One toast in the whole test: the duplicate-name one.
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun addSongsFromTheAddSongsScreenThenRemoveOne() {
        val id = playlist("Road")
        val fragment = openPlaylist(id, "Road")
        fragment.requireView().findViewById<View>(R.id.btn_add_songs).performClick()
        // The Add songs button starts an activity, and Robolectric records its intent instead of
        // running it.
        val started = shadowOf(activity).nextStartedActivity
        // getLongExtra gives -1 when the intent has no PLAYLIST_ID.
        assertEquals(id, started.getLongExtra("PLAYLIST_ID", -1))
        // The add screen is built from that intent, so it gets the playlist id.
        val adder = Robolectric.buildActivity(AddSongsToPlaylistActivity::class.java, started).setup().get()
        idle()
        val rows = adder.findViewById<RecyclerView>(R.id.recyclerView)
        // Laid out so the two song rows have view holders to click.
        rows.laidOut()
        (0 until 2).forEach { rows.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        // Adds the two selected songs.
        adder.findViewById<View>(R.id.btnAddSongs).performClick()
        idle()
        // Compared as a set, so the order of insertion is not checked.
        assertEquals(setOf("Alpha", "Beta"), runBlocking { dao.getSongsFromPlaylistSync(id) }.map { it.title }.toSet())
        val songs = runBlocking { dao.getSongsFromPlaylistSync(id) }
        // Delete on the first row, called as the row menu would call it.
        fragment.onOptionSelected(songs, 0, songs[0], R.id.action_detail_delete)
        idle()
        // One of the two rows is left.
        assertEquals(1, runBlocking { dao.getSongsFromPlaylistSync(id) }.size)
    }

    @Test
    fun addASongToAnotherPlaylistFromItsMenu() {
        val road = playlist("Road")
        val trip = playlist("Trip")
        // The first song the media store lists, given Road's id before it is inserted.
        val song = mediaStoreDatasource(activity, dir).getAllSongList().first().also { it.playlistCreatorId = road }
        runBlocking { dao.insertSongsToPlaylist(listOf(song)) }
        val fragment = openPlaylist(road, "Road")
        // Add to playlist on that row opens a BottomSheetAddTo as a child of the editor; single()
        // requires exactly one sheet.
        fragment.onOptionSelected(listOf(song), 0, song, R.id.action_detail_add_playlist)
        idle()
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<BottomSheetAddTo>().single()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view_playlist)
        // Laid out so every playlist row has a view holder. The row named Trip must be unique, and
        // clicking it adds the song there.
        rows.laidOut()
        (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.playlist_name).text == "Trip" }.performClick()
        idle()
        // Trip holds only that song.
        assertEquals(listOf(song.title), runBlocking { dao.getSongsFromPlaylistSync(trip) }.map { it.title })
    }

    /** Playlist Road holding Alpha and Beta in that order. */
    private fun road(dao: PlaylistDao = this.dao) = runBlocking { dao.createPlaylist(PlaylistEntity(playlistName = "Road", priority = 9)).also { id ->
        dao.insertSongsToPlaylist(mediaStoreDatasource(app, dir).getAllSongList().sortedBy { it.title }.mapIndexed { i, song -> song.apply { playlistCreatorId = id; songOrder = i } }) } }

    /** The editor's More menu, Delete, and OK in the dialog it asks with. */
    private fun deleteAllFromTheMenu(fragment: AddPlaylistDetailFragment) {
        // Opens the More popup from the editor toolbar.
        fragment.requireView().findViewById<MaterialToolbar>(R.id.top_app_bar_add_playlist).menu.performIdentifierAction(R.id.action_more, 0)
        // Delete in that popup, then OK on the confirmation dialog it shows.
        tapPopupItem(R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun deletingAllOfAnEmptyFixedPlaylistKeepsItsScreen() {
        // A playlist named Favorites with no songs, deleted through the menu.
        deleteAllFromTheMenu(openPlaylist(playlist("Favorites"), "Favorites"))
        // The editor stays the current destination, unlike Road in the drag test, which goes back
        // to the library.
        assertEquals(R.id.addPlaylistDetailFragment, activity.findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id)
    }

    @Test
    fun aDragKeepsTheNewOrderAndTheMenuDeletesThePlaylist() {
        // road() inserts the two songs sorted by title with songOrder 0 and 1, so Road starts as
        // Alpha, Beta.
        val id = road()
        val fragment = openPlaylist(id, "Road")
        // Laid out so rows 1 and 2 have view holders.
        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.musicRV).laidOut()
        // Row 1 (Alpha) dragged onto row 2, as ItemTouchHelper does through the screen's callback.
        val drag = RecyclerPlaylistDetailRowMoveCallBack(rows.adapter as PlayListDetailAdapter)
        val dragged = rows.findViewHolderForAdapterPosition(1)!!
        // onMove moves Alpha's row onto Beta's in the adapter.
        drag.onMove(rows, dragged, rows.findViewHolderForAdapterPosition(2)!!)
        // clearView is the call ItemTouchHelper makes when a drag ends. The saved order is checked
        // only after it.
        drag.clearView(rows, dragged)
        idle()
        // Saved as Beta, Alpha.
        assertEquals(listOf("Beta", "Alpha"), songsOf(id))
        deleteAllFromTheMenu(fragment)
        // Road is gone, and navigation has returned to the library.
        assertTrue(runBlocking { dao.getPlaylistByName("Road") }.isEmpty())
        assertEquals(R.id.navigation_library, activity.findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id)
    }

    @Test
    fun theQueueSavedAsAPlaylistKeepsItsOrderAndGoesIntoThatPlaylistOnly() {
        // Road holding Alpha, Beta.
        val road = road()
        // Read from Road, so each row carries Road's playlist id.
        val rows = runBlocking { dao.getSongsFromPlaylistSync(road) }
        // Saves queue (Road's own rows, as playing Road leaves them) from the queue sheet as playlist name.
        fun saveAs(name: String, queue: List<Song>): List<String> {
            // The queue is saved to preferences before the sheet opens.
            SharedPrefs(app).savePlayingQueue(queue)
            // Opens the queue bottom sheet.
            activity.findViewById<View>(R.id.btn_queue_music).performClick()
            idle()
            // Found by its tag; !! throws if the sheet is not shown.
            activity.supportFragmentManager.findFragmentByTag("QueueMusicBottomSheet")!!.requireView().findViewById<View>(R.id.more_menu).performClick()
            tapPopupItem(R.id.action_save_queue)
            createInDialog(name)
            // single() requires exactly one playlist of that name.
            val id = runBlocking { dao.getPlaylistByName(name) }.single().playlistId
            // Polls until every queued row has been saved under the new playlist.
            waitFor { songsOf(id).size >= queue.size }
            return songsOf(id)
        }
        // Both orders: one of them is not the order of the table's index on media ids.
        assertEquals(listOf("Beta", "Alpha"), saveAs("Trip", rows.reversed()))
        assertEquals(listOf("Alpha", "Beta"), saveAs("Walk", rows))
        // Trip is unchanged after Walk is saved.
        assertEquals(listOf("Beta", "Alpha"), songsOf(runBlocking { dao.getPlaylistByName("Trip") }.single().playlistId))
        // Road keeps its two songs in order, although the saved rows carried its id.
        assertEquals(listOf("Alpha", "Beta"), songsOf(road))
    }

    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    fun aPlayedSongIsListedInRecentlyPlayed() {
        // Starts a separate activity on this test's folder, so the lazy activity is not used.
        val activity = startApp(dir).also { idle() }
        // Tapping the Beta row starts playback.
        activity.findViewById<RecyclerView>(R.id.recyclerView).laidOut().rowShowing("Beta").performClick()
        // The player records the song on IO once it plays: wait for it (up to 15 s).
        val played = SongDatabase.getDatabase(app).playlistDao()
        // Empty while no Recently Played playlist exists.
        val recent = { runBlocking { played.getPlaylistIdByName("Recently Played")?.let { played.getSongsFromPlaylistSync(it.playlistId) } }.orEmpty().map { it.title } }
        waitFor { "Beta" in recent() }
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // first throws if no page is titled Playlists.
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == "Playlists" }
        idle()
        val playlists = activity.findViewById<RecyclerView>(R.id.playlistRecyclerView).laidOut()
        idle() // each row opens its playlist once the row's songs are read
        playlists.rowShowing(activity.getString(R.string.recently_played)).performClick()
        idle()
        // The cast throws unless the row opened the playlist detail screen.
        val detail = activity.currentScreen as PlayListDetailFragment
        assertTrue("Beta" in shownTexts(detail.requireView()))
    }

    @Test
    fun songsRemovedFromThePlayingPlaylistLeaveTheQueue() {
        // Set by startApp's callback to the running service.
        lateinit var service: PlayerService
        val started = startApp(dir) { service = it }.also { idle() }
        // road() gets the DAO of the app's database, since this.dao would build the lazy second
        // activity.
        val fragment = openPlaylist(road(SongDatabase.getDatabase(app).playlistDao()), "Road", started)
        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.musicRV)
        // Tapping Alpha plays Road, so the queue holds Road's songs.
        rows.laidOut().rowShowing("Alpha").performClick()
        idle()
        // A long click selects Beta and shows the selection toolbar.
        rows.laidOut().rowShowing("Beta").performLongClick()
        // Delete on the selection, then confirm.
        fragment.requireView().findViewById<MaterialToolbar>(R.id.selectionToolbar).menu.performIdentifierAction(R.id.action_delete, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Beta has left the saved queue.
        assertEquals(listOf("Alpha"), SharedPrefs(app).getPlayingQueue().map { it.title })
        // The player holds only one item.
        assertEquals(1, service.mediaSession.player.mediaItemCount)
        // Removing the last song stops its playing.
        val last = fragment.requireView().findViewById<RecyclerView>(R.id.musicRV).adapter as PlayListDetailAdapter
        // Deletes the remaining song, Alpha, through the row menu's delete.
        fragment.onOptionSelected(last.getList(), 0, last.getList().single(), R.id.action_detail_delete)
        idle()
        // The player holds no items.
        assertEquals(0, service.mediaSession.player.mediaItemCount)
    }
}
