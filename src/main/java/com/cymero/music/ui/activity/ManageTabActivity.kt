/*
 * Builds the rows from the saved tab order, followed by any TabType titles missing from it. Each
 * checkbox is set from the saved visibility map, and the last TabsItem argument is true only for
 * the Songs title. The callback given to the adapter writes the order and a visibility map in
 * which a row counts as visible when it is checked or locked. ItemTouchHelper forwards vertical
 * drags to moveItem.
 */
package com.cymero.music.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cymero.music.R
import com.cymero.music.data.local.models.TabsItem
import com.cymero.music.databinding.ActivityManageTabBinding
import com.cymero.music.preferences.Preferences
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.activity.adapter.ManageTabAdapter
import com.cymero.music.utils.TabType

/**
 * Manage tabs: drag to reorder, tick to show. Saves the order (Preferences.tab_order) and the
 * visibility (SharedPrefs.tabVisibility) that LibraryFragment builds its tabs from.
 */
class ManageTabActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityManageTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationIcon(R.drawable.leading_icon)
        binding.toolbar.setNavigationOnClickListener { finish() }

        val sharedPrefs = SharedPrefs(this)
        val visibility = sharedPrefs.tabVisibility
        val saved = Preferences().getTabOrder(this)
        // Tabs missing from the saved order (Genres by default) follow it, shown only when saved so.
        val items = (saved + TabType.entries.map { it.title }.filter { it !in saved }).map {
            // Example: an empty map with saved order [Songs, Albums] checks Songs and Albums and
            // leaves Genres unchecked; a non-empty map that lacks a title also leaves that title
            // unchecked.
            TabsItem(it, 0, visibility[it] ?: (visibility.isEmpty() && it in saved), it == TabType.SONGS.title)
        }.toMutableList()
        val adapter = ManageTabAdapter(this, items) { tabs ->
            Preferences().setTabOrder(this, tabs.map { it.title })
            sharedPrefs.tabVisibility = tabs.associate { it.title to (it.isChecked || it.isLocked) }
        }
        binding.tabsListView.layoutManager = LinearLayoutManager(this)
        binding.tabsListView.adapter = adapter
        // Drag flags UP|DOWN with swipe flags 0 allow only vertical moves, so onSwiped has nothing
        // to do.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                adapter.moveItem(from.bindingAdapterPosition, to.bindingAdapterPosition)
                // Returning true tells ItemTouchHelper the move took effect, so dragging continues
                // from the new position.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(binding.tabsListView)
    }
}
