/*
 * Robolectric tests that start the app with every library tab visible and check what each tab
 * lists from the music folder. They also open details, sort, switch the layout and use row menus.
 * start() writes the tab order and visibility before startApp(), so the activity opens with them.
 * Every test reaches a list through tab(), which pages the ViewPager to a title and finds the
 * shown page's RecyclerView again. assertComesTo polls a reading while the looper runs, because
 * the lists fill in after the screens appear.
 */
package com.cymero.music.ui.fragments.library

import android.app.Application
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.cymero.music.R
import com.cymero.music.host.MediaStoreProvider
import com.cymero.music.host.currentScreen
import com.cymero.music.host.findList
import com.cymero.music.host.idle
import com.cymero.music.host.idleUntil
import com.cymero.music.host.laidOut
import com.cymero.music.host.shownTexts
import com.cymero.music.host.startApp
import com.cymero.music.host.stopApp
import com.cymero.music.host.wav
import com.cymero.music.preferences.Preferences
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.activity.MainActivity
import com.cymero.music.ui.fragments.bottom_sheet.SortBottomSheetFragment
import com.cymero.music.ui.fragments.folder_detail.DetailFolderFragment
import com.cymero.music.ui.fragments.folder_detail.FolderSongListAdapter
import com.cymero.music.ui.fragments.library.albums.AlbumArtistDetailFragment
import com.cymero.music.ui.fragments.library.songs.SongsAdapterWithPaging
import com.google.android.material.appbar.MaterialToolbar
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class LibraryTabsTest {
    @After
    fun stop() = stopApp()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var activity: MainActivity
    /**
     * The host is the activity's primary navigation fragment. Both getters are evaluated again on
     * every access, so they follow fragments rebuilt by navigation.
     */
    private val navHost get() = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
    /**
     * first() throws when the host holds no LibraryFragment.
     */
    private val library get() = navHost.childFragmentManager.fragments.filterIsInstance<LibraryFragment>().first()

    @Before
    fun start() {
        // Every tab shown, Genres (hidden by default) too.
        val tabs = listOf("Songs", "Playlists", "Folders", "Albums", "Artists", "Genres")
        // The same list feeds the saved order and a map from every title to true, so tab() can
        // find any of these six titles.
        Preferences().setTabOrder(app, tabs); SharedPrefs(app).tabVisibility = tabs.associateWith { true }
        // Called only after both preferences are written, so the library it opens reads them.
        activity = startApp()
    }

    /** The list of the tab with this title, once shown, laid out and listing rows (waited for as idleUntil does). */
    private fun tab(title: String): RecyclerView {
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // Picks the first page whose title equals title; first throws NoSuchElementException when
        // no page has it.
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == title }
        idle()
        // A lambda, not a value: each call looks up the library's first resumed child and its list
        // again, so a view rebuilt while waiting is picked up.
        val list = { findList(library.childFragmentManager.fragments.first { it.isResumed }.requireView())!!.laidOut() }
        // The wait ends once the list is on screen and its adapter has at least one row; adapter!!
        // throws if no adapter is set yet.
        idleUntil(activity) { list().run { isShown && adapter!!.itemCount > 0 } }
        // Looked up once more after the wait, and asserted shown.
        return list().also { assertTrue(it.isShown) }
    }

    /** Writes a song into the music folder and tells the media store's observers, as a device's scanner would. */
    private fun addSong(title: String, artist: String, ms: Int = 100) {
        // The folder is named by the DIR_PROPERTY system property, and !! throws if it is unset.
        // ms is the track length, 100 unless given, and every added song gets album Third.
        wav(File(System.getProperty(MediaStoreProvider.DIR_PROPERTY)!!), "$title.wav", title, artist, "Third", ms)
        // Notifies observers of the external audio URI, with no observer left out.
        app.contentResolver.notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null)
    }

    /** Asserts that actual() comes to expected, running the main looper up to 15 s meanwhile (as idleUntil does). */
    private fun <T> assertComesTo(expected: T, actual: () -> T) {
        // The last reading is asserted, so a mismatch is reported with both values.
        idleUntil(activity) { actual() == expected }
        assertEquals(expected, actual())
    }

    @Test
    fun eachTabListsTheMediaStoreAndAnAlbumOpensItsSongs() {
        assertComesTo(4) { tab("Songs").adapter!!.itemCount } // Play all / Shuffle header and 3 songs
        // One folder row: all the songs share one folder.
        assertComesTo(1) { tab("Folders").adapter!!.itemCount }
        // Two artists, Ann and Bob.
        assertComesTo(2) { tab("Artists").adapter!!.itemCount }
        assertComesTo(2) { tab("Albums").adapter!!.itemCount }
        tab("Albums").findViewHolderForAdapterPosition(0)!!.itemView.performClick() // "First", by name
        idle()
        // The cast throws unless the click navigated to the album's detail screen.
        val detail = activity.currentScreen as AlbumArtistDetailFragment
        assertComesTo(3) { detail.songAdapter.itemCount } // header and Alpha, Beta
    }

    @Test
    fun afterBackFromAnAlbumAndFromSearchTheTabsListTheirRows() {
        tab("Albums").findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // Back from the album detail to the library.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Both counts are read in one poll, so they must hold at the same time: 2 albums, and the
        // header with 3 songs.
        assertComesTo(listOf(2, 4)) { listOf(tab("Albums").adapter!!.itemCount, tab("Songs").adapter!!.itemCount) }
        // Opens the search screen from the library toolbar, then goes back the same way as from
        // the album.
        activity.findViewById<MaterialToolbar>(R.id.top_app_bar_lib).menu.performIdentifierAction(R.id.action_search_lib_folder, 0)
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // The same counts, read in the other tab order, so paging to each tab after coming back
        // still finds its rows.
        assertComesTo(listOf(4, 2)) { listOf(tab("Songs").adapter!!.itemCount, tab("Albums").adapter!!.itemCount) }
    }

    /** Opens the sort sheet from the toolbar's item (shown by screen) and applies key in order, as a user's taps do. */
    private fun sort(toolbar: MaterialToolbar, item: Int, screen: Fragment, key: Int, order: Int) {
        // The toolbar item opens the sort sheet as a child of screen.
        toolbar.menu.performIdentifierAction(item, 0)
        idle()
        // last() takes the newest sheet if an earlier one is still in the child fragment manager.
        val sheet = screen.childFragmentManager.fragments.filterIsInstance<SortBottomSheetFragment>().last().requireView()
        // The key and order radio buttons are clicked before Apply, so Apply sees both choices.
        listOf(key, order, R.id.btn_apply).forEach { sheet.findViewById<View>(it).performClick() }
        idle()
    }

    @Test
    fun sortingByDurationArtistAndTitleChangesTheOrder() {
        // Delta lasts 300 ms against the others' 100, and its artist Abe sorts before Ann and Bob,
        // so both the duration and the artist sorts move it.
        addSong("Delta", "Abe", ms = 300)
        // The header plus four songs.
        assertComesTo(5) { tab("Songs").adapter!!.itemCount }
        // Each sort starts from the order the one before it left (equal keys keep it).
        fun sortBy(key: Int, order: Int) = sort(activity.findViewById(R.id.top_app_bar_lib), R.id.action_sort, library, key, order)
        // Titles come from the paging snapshot, which holds the four songs and not the header row.
        val titles = { (tab("Songs").adapter as SongsAdapterWithPaging).snapshot().items.map { it.title } }
        // Alpha, Beta (Ann) and Gamma (Bob) last 0.1 s, Delta (Abe) 0.3 s.
        sortBy(R.id.r_duration, R.id.r_asc)
        // Duration ascending: the three 100 ms songs tie and stay Alpha, Beta, Gamma, and Delta at
        // 300 ms goes last.
        assertComesTo(listOf("Alpha", "Beta", "Gamma", "Delta"), titles)
        sortBy(R.id.r_artist, R.id.r_des)
        // Artist descending: Bob (Gamma), then Ann (Alpha, Beta, kept from the order before), then
        // Abe (Delta).
        assertComesTo(listOf("Gamma", "Alpha", "Beta", "Delta"), titles)
        sortBy(R.id.r_title, R.id.r_des)
        // Title descending over all four: Gamma, Delta, Beta, Alpha.
        assertComesTo(listOf("Gamma", "Delta", "Beta", "Alpha"), titles)
    }

    @Test
    fun aGenresMenuActsOnTheGenresSongs() {
        val prefs = SharedPrefs(app)
        prefs.savePlayingQueue(prefs.getPlayingQueue().take(1)) // the start queued every song: keep Alpha
        tab("Genres").findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.options_genre).performClick() // the one genre, untagged
        // The popup opened by the options button is the latest one Robolectric recorded. Its click
        // listener is called directly with Add to queue.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_add_to_queue))
        idle()
        // Alpha was already queued, yet the expected queue holds it once: of the genre's three
        // songs, only Beta and Gamma are added after it.
        assertComesTo(listOf("Alpha", "Beta", "Gamma")) { prefs.getPlayingQueue().map { it.title } }
    }

    @Test
    fun theLayoutButtonTurnsTheAlbumsGridIntoAList() {
        val grid = tab("Albums")
        // Row 0's view type in grid mode, to compare after the switch.
        val gridRow = grid.adapter!!.getItemViewType(0)
        // Two columns in grid mode.
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        // Switches the layout from the library toolbar.
        activity.findViewById<MaterialToolbar>(R.id.top_app_bar_lib).menu.performIdentifierAction(R.id.action_change_view, 0)
        idle()
        // Fetched again through tab(), as the switch may show a different list.
        val list = tab("Albums")
        assertEquals(1, (list.layoutManager as GridLayoutManager).spanCount)
        // Row 0 gets another view type, so list rows use a different row than grid cells.
        assertNotEquals(gridRow, list.adapter!!.getItemViewType(0))
    }

    @Test
    fun aFolderAndAnArtistOpenTheirSongs() {
        // Opens the only folder.
        tab("Folders").findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // The cast throws unless the click opened the folder's detail screen.
        val folder = activity.currentScreen as DetailFolderFragment
        assertComesTo(4) { findList(folder.requireView())!!.adapter!!.itemCount } // header and the 3 songs
        // The folder's own sort: by title, descending.
        sort(folder.requireView().findViewById(R.id.toolbar), R.id.action_short_by, folder, R.id.r_title, R.id.r_des)
        // Title descending over Alpha, Beta, Gamma.
        assertComesTo(listOf("Gamma", "Beta", "Alpha")) { (findList(folder.requireView())!!.adapter as FolderSongListAdapter).getSongs().map { it.title } }
        val songs = findList(folder.requireView())!!.adapter as FolderSongListAdapter
        // The expected songs after the swipe, Beta and Alpha, taken before it happens.
        val rest = songs.getSongs().drop(1)
        songs.onItemDismiss(1) // a swipe on the first song's row, under the header
        // Position 1 maps to the first song, Gamma, since position 0 is the header.
        assertEquals(rest, songs.getSongs())
        // Back to the library for the Artists tab.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // The two artist rows are searched for the one showing Bob, so the test does not depend on
        // artist order.
        val artists = tab("Artists")
        (0 until 2).map { artists.findViewHolderForAdapterPosition(it)!!.itemView }.first { "Bob" in shownTexts(it) }.performClick()
        idle()
        // The cast throws unless the click opened the artist's detail screen.
        val detail = activity.currentScreen as AlbumArtistDetailFragment
        assertComesTo(2) { detail.songAdapter.itemCount } // header and Gamma
    }

    @Test
    fun aSongAddedToTheMusicFolderShowsUpInTheSongsTab() {
        // Counted before the song is added, so the later 5 can only come from the new file.
        assertComesTo(4) { tab("Songs").adapter!!.itemCount }
        addSong("Delta", "Dan")
        // The header plus the three songs and Delta, read after the media store notification.
        assertComesTo(5) { tab("Songs").adapter!!.itemCount }
    }
}
