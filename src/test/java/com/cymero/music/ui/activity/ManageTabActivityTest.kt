package com.cymero.music.ui.activity

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cymero.music.R
import com.cymero.music.host.startApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManageTabActivityTest {
    @Test
    fun aTabHiddenInManageTabsLeavesTheLibrary() {
        val manage = Robolectric.buildActivity(ManageTabActivity::class.java).setup().get()
        val list = manage.findViewById<RecyclerView>(R.id.tabs_listView)
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        // Default order, then the tabs the saved order lacks: Songs, Playlists, Folders, Albums, Artists, Genres.
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val pager = startApp().findViewById<ViewPager>(R.id.view_pager)
        assertEquals(listOf("Songs", "Playlists", "Folders", "Albums"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
    }
}
