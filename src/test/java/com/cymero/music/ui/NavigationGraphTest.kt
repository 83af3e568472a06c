/*
 * Checks the navigation graph on its own, with no activity or fragments: a NavController loads
 * mobile_navigation with a navigator that only records destinations, then fires the generated
 * direction actions each screen uses and checks where each lands. Actions fired from the library
 * are each undone with popBackStack so every one starts from the graph's start destination. The
 * later steps chain screens to check actions whose source is not the library and how arguments
 * reach the back stack entry.
 */
package com.cymero.music.ui

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import com.cymero.music.R
import com.cymero.music.ui.fragments.folder.FolderFragmentDirections
import com.cymero.music.ui.fragments.library.LibraryFragmentDirections
import com.cymero.music.ui.fragments.player.PlayScreenFragmentDirections
import com.cymero.music.ui.fragments.playlist.PlaylistFragmentDirections
import com.cymero.music.ui.fragments.search.SearchMusicFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The name "fragment" makes this navigator serve the graph's fragment destinations in place of
 * FragmentNavigator, which would need a fragment host.
 */
@Navigator.Name("fragment")
private class PlainNavigator : Navigator<NavDestination>() {
    /**
     * A plain NavDestination is enough because Navigator's own navigate returns the destination
     * unchanged, so the controller still pushes a back stack entry without creating any fragment.
     */
    override fun createDestination() = NavDestination(this)
}

@RunWith(RobolectricTestRunner::class)
class NavigationGraphTest {
    @Test
    fun graphResolvesEveryActionTheScreensFire() {
        // Without the added navigator, setGraph would fail on the graph's fragment destinations,
        // so addNavigator must come first.
        val nav = NavController(ApplicationProvider.getApplicationContext())
        nav.navigatorProvider.addNavigator(PlainNavigator())
        nav.setGraph(R.navigation.mobile_navigation)
        // The graph's start destination is the library, which every action in the list below is
        // fired from.
        assertEquals(R.id.navigation_library, nav.currentDestination?.id)
        // The library's tabs fire these while the library is the current destination.
        val fromLibrary = listOf<Pair<NavDirections, Int>>(
            LibraryFragmentDirections.actionNavigationMainToSearchMusicFragment() to R.id.searchMusicFragment,
            LibraryFragmentDirections.actionNavigationFolderToDetailFolderFragment("Music", "/music") to R.id.detailFolderFragment,
            LibraryFragmentDirections.actionNavigationLibraryToAlbumArtistDetailFragment("A", "B", 2, "album", null, 7L)
                to R.id.albumArtistDetailFragment,
            LibraryFragmentDirections.actionNavigationPlaylistToDetailPlaylistFragment("Favorite") to R.id.detailPlaylistFragment,
            LibraryFragmentDirections.actionNavigationPlayListToAddPlaylistDetailFragment("PlayList", "Mine", 3)
                to R.id.addPlaylistDetailFragment,
            PlaylistFragmentDirections.actionNavigationPlayListToSearchMusicFragment2() to R.id.searchMusicFragment,
            FolderFragmentDirections.actionNavigationFolderToSearchMusicFragment() to R.id.searchMusicFragment,
        )
        // Each action is checked in turn against its expected destination id.
        for ((action, target) in fromLibrary) {
            nav.navigate(action)
            assertEquals(target, nav.currentDestination?.id)
            // Popping returns to the library, so the next action's source matches again; without
            // it an action whose source is the library could fail from another screen.
            nav.popBackStack()
        }
        // Search is reached first so that its own action to the playlist detail has the right
        // source.
        nav.navigate(LibraryFragmentDirections.actionNavigationMainToSearchMusicFragment())
        nav.navigate(SearchMusicFragmentDirections.actionSearchMusicFragmentToDetailPlaylistFragment("Rock", 4L))
        // The Long argument 4 passed to the action arrives under "id" in the new entry's
        // arguments.
        assertEquals(4L, nav.currentBackStackEntry!!.arguments!!.getLong("id"))
        // Navigating by destination id reaches the player so that the player's own queue action
        // can be fired next.
        nav.navigate(R.id.playerFragment)
        nav.navigate(PlayScreenFragmentDirections.actionPlayerFragmentToPlayngQueueFragment())
        assertEquals(R.id.playngQueueFragment, nav.currentDestination?.id)
        // The bundle leaves out "id"; the -9 fallback would show if the argument were missing, so
        // reading 0 shows a default of 0 was filled in.
        nav.navigate(R.id.addPlaylistDetailFragment, bundleOf("extraType" to "PlayList", "name" to "Mine", "songSize" to 1))
        assertEquals(0L, nav.currentBackStackEntry!!.arguments!!.getLong("id", -9L))
        // Navigating by id with only some arguments in the bundle still has to land on the detail
        // screen.
        nav.navigate(R.id.albumArtistDetailFragment, bundleOf("typeOfExtra" to "artist", "songSize" to 0, "id" to 5L))
        assertEquals(R.id.albumArtistDetailFragment, nav.currentDestination?.id)
    }
}
