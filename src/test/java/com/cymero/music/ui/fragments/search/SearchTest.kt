/*
 * A Robolectric test that starts the app on a folder of six songs, types queries into the search
 * screen and checks the grouped results: tracks with a View all row, then albums, then artists. It
 * opens View all to list every matching track. It then checks that a query matching nothing shows
 * the empty view in place of the list.
 */
package com.cymero.music.ui.fragments.search

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.cymero.music.R
import com.cymero.music.host.currentScreen
import com.cymero.music.host.findList
import com.cymero.music.host.idle
import com.cymero.music.host.idleUntil
import com.cymero.music.host.laidOut
import com.cymero.music.host.shownTexts
import com.cymero.music.host.startApp
import com.cymero.music.host.stopApp
import com.cymero.music.host.wav
import com.cymero.music.ui.activity.MainActivity
import com.cymero.music.ui.fragments.playlist.PlayListDetailFragment
import com.google.android.material.appbar.MaterialToolbar
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @After
    fun stop() = stopApp()

    /**
     * Lays the list out so every row has a view holder.
     */
    private fun rows(activity: MainActivity, id: Int) = activity.findViewById<RecyclerView>(id).laidOut()

    @Test
    fun queryListsTracksAlbumsAndArtistsAndViewAllOpensEveryMatch() {
        val dir = Files.createTempDirectory("music").toFile()
        // Three songs by Ann on album First, two more on Second, and one by Bob.
        listOf("One", "Two", "Three").forEach { wav(dir, "$it.wav", "Song $it", "Ann", "First") }
        listOf("Four", "Five").forEach { wav(dir, "$it.wav", "Song $it", "Ann", "Second") }
        wav(dir, "x.wav", "Other", "Bob", "Third")
        val activity = startApp(dir).also { idle() }
        activity.findViewById<MaterialToolbar>(R.id.top_app_bar_lib).menu.performIdentifierAction(R.id.action_search_lib_folder, 0)
        idle()
        val search = activity.findViewById<EditText>(R.id.search_view)
        // The lowercase song matches all five Song titles and not Other.
        search.setText("song")
        idleUntil(activity) { "View all" in it }
        val results = rows(activity, R.id.recycler_view_songs)
        // Shown texts of every row in adapter order; !! throws if a row has no holder.
        val texts = (0 until results.adapter!!.itemCount).map { results.findViewHolderForAdapterPosition(it)!!.itemView }
            .flatMap { shownTexts(it) }
        // Four of the five tracks (in title order; a row shows its artist first), "view all", the two albums and their artist.
        assertEquals(listOf("Tracks", "Ann", "Song Five", "Ann", "Song Four", "Ann", "Song One", "Ann", "Song Three", "View all",
            "Albums", "Ann", "Second", "Ann", "First", "Artists", "2 albums • 5 tracks", "Ann"), texts)
        // Five tracks match but four show: in title order Five, Four, One, Three, Two, the last is
        // left to View all. Row 0 is the Tracks header, rows 1 to 4 are the tracks, and row 5,
        // clicked here, is View all.
        results.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        idle()
        // The cast throws unless View all opened a playlist detail screen.
        val detail = activity.currentScreen as PlayListDetailFragment
        assertEquals(6, findList(detail.requireView())!!.adapter!!.itemCount) // header and the five songs
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // A query with no match.
        activity.findViewById<EditText>(R.id.search_view).setText("nothing like it")
        // Waits until the View all row is gone.
        idleUntil(activity) { "View all" !in it }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_view).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recycler_view_songs).visibility)
    }
}
