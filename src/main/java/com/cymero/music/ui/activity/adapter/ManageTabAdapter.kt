/*
 * Lists library tabs, each with a checkbox for showing it, and reorders them by swapping. items is
 * changed in place both by moveItem and by the checkbox listener, and each change passes the whole
 * list to onItemCheckedChanged. updatedTabs returns a copy of that list. Tabs are matched to
 * TabType by title through tabTypeMap, which picks the label text and singles out the songs tab,
 * which moveItem never moves.
 */
package com.cymero.music.ui.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cymero.music.R
import com.cymero.music.data.local.models.TabsItem
import com.cymero.music.databinding.ItemManageTabsBinding
import com.cymero.music.utils.TabType
import java.util.Collections

class ManageTabAdapter(private val context: Context, private val items: MutableList<TabsItem>, private val onItemCheckedChanged: (List<TabsItem>) -> Unit) : RecyclerView.Adapter<ManageTabAdapter.TabViewHolder>() {

    val updatedTabs: List<TabsItem> get() = items.toList()
    /**
     * Maps each TabType's title to its entry. A title with no matching entry gives null, so bind
     * falls to its else branch and shows the raw title.
     */
    private val tabTypeMap: Map<String, TabType> = TabType.entries.associateBy { it.title }

    override fun getItemCount(): Int = items.size

    /**
     * Swaps the two entries rather than removing one and inserting it. For positions one apart
     * this is the same as a move. For 1 and 4, only those two trade places while 2 and 3 stay put.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        val fromType = tabTypeMap[items[fromPosition].title]
        val toType = tabTypeMap[items[toPosition].title]
        // Rejects any move that would take the songs tab out of its place or put another tab
        // there. The list and view stay unchanged and no callback fires.
        if (fromType == TabType.SONGS || toType == TabType.SONGS) return
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        // Passes the live list rather than a copy, so later moves and toggles keep changing what
        // the receiver holds.
        onItemCheckedChanged(items)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding = ItemManageTabsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabViewHolder(binding)
    }

    inner class TabViewHolder(val binding: ItemManageTabsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TabsItem) {
            val tabType = tabTypeMap[item.title]
            val isSongsTab = tabType == TabType.SONGS
            binding.title.text = when (tabType) {
                TabType.SONGS -> context.getString(R.string.song)
                TabType.ALBUMS -> context.getString(R.string.album)
                TabType.ARTISTS -> context.getString(R.string.artist)
                TabType.GENRES -> context.getString(R.string.genres)
                TabType.PLAYLISTS -> context.getString(R.string.playlists)
                TabType.FOLDERS -> context.getString(R.string.folders)
                else -> item.title
            }
            // Captured for this item and used by the listener below to ignore toggles on locked
            // tabs and on the songs tab.
            val isLockedOrSongs = item.isLocked || isSongsTab
            // Detach the listener of a previously bound item before changing the checked state
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = if (isSongsTab) true else item.isChecked
            binding.checkBox.isEnabled = !isLockedOrSongs

            // Runs after the lines above, so it decides the final checked and enabled state. It
            // matches the songs tab by its literal title instead of through tabTypeMap.
            if (item.title == "songs") {
                binding.checkBox.isChecked = true
                binding.checkBox.isEnabled = false
            } else {
                binding.checkBox.isChecked = item.isChecked
                binding.checkBox.isEnabled = !item.isLocked
            }

            // Attached only after the state is set, so the bind itself does not report a change.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (!isLockedOrSongs) {
                    // Writes into the shared TabsItem, so updatedTabs shows the new state.
                    item.isChecked = isChecked
                    onItemCheckedChanged(items)
                }
            }

            binding.root.setOnClickListener {
                // Row taps flip the checkbox only for unlocked tabs other than songs. The checkbox
                // listener then applies the change.
                if (!item.isLocked && item.title != "songs") {
                    binding.checkBox.isChecked = !binding.checkBox.isChecked
                }
            }
        }
    }
}
