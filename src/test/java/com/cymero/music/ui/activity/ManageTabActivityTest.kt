package com.cymero.music.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.cymero.music.R
import com.cymero.music.preferences.Preferences
import com.cymero.music.preferences.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManageTabActivityTest {
    @Test
    fun hidingATabSavesItWhereTheLibraryReadsTabs() {
        val activity = Robolectric.buildActivity(ManageTabActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.tabs_listView)
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        // Default order, then the tabs the saved order lacks: Songs, Playlists, Folders, Albums, Artists, Genres.
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val prefs = SharedPrefs(activity)
        assertEquals(listOf("Songs", "Playlists", "Folders", "Albums"), prefs.visibleTabs)
        assertEquals(listOf("Songs", "Playlists", "Folders", "Albums", "Artists", "Genres"), Preferences().getTabOrder(activity))
    }
}
