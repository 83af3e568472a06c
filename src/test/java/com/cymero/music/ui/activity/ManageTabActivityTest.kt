/*
 * Follows the library's More sheet to the tab manager, changes which tabs are shown, and checks
 * the library's pager after the main activity resumes. The new Genres tab is then opened and its
 * only genre is tapped, so the genre's detail screen must list the library's songs. Rows are found
 * by laying the list out tall first, so view holders exist for every position used.
 */
package com.cymero.music.ui.activity

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cymero.music.R
import com.cymero.music.host.currentScreen
import com.cymero.music.host.idle
import com.cymero.music.host.laidOut
import com.cymero.music.host.launched
import com.cymero.music.host.openMoreMenu
import com.cymero.music.host.startApp
import com.cymero.music.host.stopApp
import com.cymero.music.ui.fragments.library.albums.AlbumArtistDetailFragment
import com.cymero.music.ui.fragments.library.genres.GenresFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManageTabActivityTest {
    @After
    fun stop() = stopApp()

    /**
     * Lays the list out before the lookup because an unlaid list has no view holders and the !!
     * would fail.
     */
    private fun RecyclerView.row(position: Int) = laidOut().findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun tabsShownAndHiddenInManageTabsAndAGenreOpensItsSongs() {
        val activity = startApp()
        val navHost = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // The first fragment of the nav host is the library, the graph's start screen.
        val library = navHost.childFragmentManager.fragments.first()
        // The More sheet's Manage tabs entry starts ManageTabActivity, which is built from the
        // intent it sent.
        openMoreMenu(activity).requireView().findViewById<View>(R.id.manage_tabs).performClick()
        val manage = Robolectric.buildActivity(ManageTabActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = manage.findViewById<RecyclerView>(R.id.tabs_listView)
        // Default order, then the tabs the saved order lacks: Songs, Playlists, Folders, Albums, Artists, Genres.
        list.row(4).performClick()
        // Row 5 is Genres, which the click turns on; with row 4's click taking Artists off, five
        // titles are expected below.
        list.row(5).performClick()
        // Finishing the tab manager stands for the user leaving it after the changes.
        manage.finish()
        launched.pause().resume() // back in the library, which rebuilds its tabs
        idle()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(listOf("Songs", "Playlists", "Folders", "Albums", "Genres"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        // Index 4 is Genres in the new order, so its page and fragment get created.
        pager.currentItem = 4
        idle()
        // Genres lives in the library's own child fragments, not in the nav host.
        val genres = library.childFragmentManager.fragments.filterIsInstance<GenresFragment>().first()
        (genres.requireView() as RecyclerView).row(0).performClick() // the one genre, untagged
        idle()
        // All three songs from startApp have no genre tag, so they all fall under the one genre; 4
        // is the count the detail screen's adapter gives for them.
        assertEquals(4, (activity.currentScreen as AlbumArtistDetailFragment).songAdapter.itemCount)
    }
}
