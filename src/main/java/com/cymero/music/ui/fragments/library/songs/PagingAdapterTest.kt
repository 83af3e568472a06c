/*
 * Shows paged songs in a RecyclerView, binding each row's title, media id, duration and artwork,
 * and highlighting the row whose media id matches the player's current one. Row taps and
 * popup-menu choices go to the constructor callbacks along with the loaded snapshot items and the
 * row position. Multi-selection is kept in a SparseBooleanArray keyed by adapter position.
 * toggleSelection flips a key and calls notifyItemChanged, which re-binds the row so that
 * toggleSelected paints its background from that map. getSelectedItemsWithSongs maps the keys back
 * to songs through snapshot(), so a key refers to whatever song sits at that index in the current
 * snapshot.
 */
package com.cymero.music.ui.fragments.library.songs

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.cymero.music.R
import com.cymero.music.data.local.db.Song
import com.cymero.music.databinding.MusicViewBinding
import com.cymero.music.interfaces.IClickListenerSongOption
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.Utils

class PagingAdapterTest(
    private val callbackOptionSong: IClickListenerSongOption,
    private val context: Context,
    private val onItemClicked: (View, Song , List<Song> , Int) -> Unit,
    private val onItemLongClicked: (View, Song , List<Song> , Int ) -> Unit,
    private val onDragCompletet: (newList: List<Song>) -> Unit
) : PagingDataAdapter<Song, PagingAdapterTest.ItemViewHolder>(DIFF_CALLBACK) {

    /**
     * Keys are adapter positions. A present key means selected. A deselected position is deleted
     * rather than stored as false, so size() counts only selected rows.
     */
    private val selectedItems = SparseBooleanArray()
    /**
     * Holds the last position passed to toggleSelection, with -1 meaning none. toggleSelected
     * resets it to -1 when it re-binds that same position.
     */
    private var selectedIndex = -1

    /**
     * A new popup is built on each options tap. position is the value captured when the row was
     * bound.
     */
    private fun showPopupMenu(view: View, position: Int) {
        val popupMenu = PopupMenu(context, view)
        val inflater: MenuInflater = popupMenu.menuInflater
        inflater.inflate(R.menu.menu_song_list_item, popupMenu.menu)

        // Every menu entry is forwarded to the callback with its item id
        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            callbackOptionSong.onOptionSelected(snapshot().items.toMutableList(), position, snapshot().items[position], menuItem.itemId)
            // Returning true marks the menu click as handled.
            true
        }
        popupMenu.show()
    }

    /**
     * Holds the views of one row. bind runs on every (re)bind and sets each listener and
     * visibility again, so nothing shown by a recycled view carries over.
     */
    inner class ItemViewHolder(binding: MusicViewBinding) : RecyclerView.ViewHolder(binding.root) {
        private val title = binding.songNameMV
        private val album = binding.songAlbumMV
        private val image: ShapeableImageView = binding.imageMV
        private val duration = binding.songDuration
        private val root = binding.root
        private val optionsButton: AppCompatImageView = binding.optionsButton
        private val dragView: AppCompatImageView = binding.dragView
        private val musicAnim = binding.musicAnim
        private val coverColor = binding.coverColor

        /**
         * song is null for a paging placeholder that is not loaded yet. In that case the title
         * shows the loading text, album and duration become null, and Glide loads a null model
         * with the music-note drawable as placeholder.
         */
        fun bind(song: Song?) {

            title.text = song?.title ?: "Loading..." // Handle placeholder
            album.text = song?.mediaId
            Log.d("ddffgg", "mediaId mediaId: ${song?.mediaId}")
            duration.text = song?.let { MusicUtil.formatDuration(it.duration) }

            Glide.with(context)
                .load(song?.artworkUri)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_music_note)
                        .centerCrop()
                )
                .into(image)

            // The player's current id is reduced by Utils.extractMediaNumber and compared with
            // this song's mediaId parsed as a Long, and toLong throws if mediaId is not numeric.
            // Example: an extracted 42 against mediaId "42" highlights the row.
            if (PlayScreenFragment.currentMediaId?.let { Utils.extractMediaNumber(it) } == song?.mediaId?.toLong()) {
                coverColor.visibility = View.VISIBLE
                title.setTextAppearance(context, R.style.HighlightStyle)
                // The playing animation shows only while the player reports playback. The cover
                // tint and title style stay while paused.
                musicAnim.visibility =  if(!PlayScreenFragment.onIsPlayingState){
                    View.GONE
                }else{
                    View.VISIBLE
                }
                Log.d("deleteClick", "==============")
            } else {

                // Non-matching rows clear the highlight explicitly because a recycled view may
                // have been the highlighted one.
                musicAnim.isVisible = false
                coverColor.isVisible = false
                title.setTextAppearance(context, R.style.BodyLarge)

                Log.d("deleteClick", "!!!!!!!!!!!!!!!!!!!!!")
            }

            // Clicks on a placeholder row are ignored. Otherwise the callback gets the full loaded
            // item list and the position.
            root.setOnClickListener { view ->
                song?.let {
                    onItemClicked(view, it, snapshot().items, position)
                }
            }

            optionsButton.setOnClickListener { view ->
                showPopupMenu(view, position)
            }

            // The drag handle is hidden on every bind.
            dragView.isVisible = false

            // Applies the selection background last, so it reflects selectedItems after each
            // notifyItemChanged.
            toggleSelected(root, position)
        }
    }

    /**
     * Paints the selection tint when pos is in selectedItems and otherwise clears the background.
     * In both branches it resets selectedIndex to -1 if it equals pos.
     */
    private fun toggleSelected(root: View, pos: Int) {
        if (selectedItems.get(pos, false)) {
            if ("light" == "light") {
                root.setBackgroundColor(Color.parseColor("#1f000000"))
            } else {
                if ("light" == "dark") {
                    root.setBackgroundColor(Color.parseColor("#1fffffff"))
                }
            }
            if (selectedIndex == pos) {
                selectedIndex = -1

                return
            }
            return
        }


        // 0 is a fully transparent color.
        root.setBackgroundColor(0)
        if (selectedIndex == pos) {
            selectedIndex = -1

            return
        }
    }

    /**
     * Out-of-range positions leave the selection untouched. A valid position flips membership and
     * re-binds only that row. Example: toggling 3 twice adds and then deletes key 3.
     */
    fun toggleSelection(pos: Int) {
        if (pos < 0) { // pos >= 0 means it's a song item
            return // Don't allow selection of a missing position
        }

        // Example: adapter position 3 maps to snapshot index 3; position 0 is the first song.
        val songPosition =
            pos // No header row, so adapter positions match song list indices
        if (songPosition < 0 || songPosition >= snapshot().items.size) {
            return // Out of bounds for song list
        }

        selectedIndex = pos
        if (selectedItems.get(pos, false)) {
            selectedItems.delete(pos)
        } else {
            selectedItems.put(pos, true)
        }
        notifyItemChanged(pos)
    }


    /**
     * Equals the number of selected positions, because deselected ones are removed from the map.
     */
    fun selectedItemsCount(): Int {
        return selectedItems.size()
    }

    /**
     * Redraws all rows because any of them may carry the selection tint. selectedIndex is left
     * unchanged.
     */
    fun clearSelection() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Songs come out in ascending key order, since SparseBooleanArray keeps its keys sorted. Keys
     * beyond the snapshot are skipped. Example: keys {1, 4} with 3 loaded items yield only item 1.
     */
    fun getSelectedItemsWithSongs(): List<Song> {
        val selected = mutableListOf<Song>()
        for (i in 0 until selectedItems.size()) {
            // Keys are adapter positions, which match snapshot indices since there is no header
            // row.
            val pos = selectedItems.keyAt(i)
            val songPositionAdjusted = pos // No header offset
            if (songPositionAdjusted >= 0 && songPositionAdjusted < snapshot().items.size) {
                selected.add(snapshot().items[songPositionAdjusted])
            }
        }
        return selected
    }


    /**
     * getItem may return null for a placeholder and also lets paging load around this position.
     * bind handles the null.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = MusicViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    companion object {
        /**
         * Rows are matched by mediaId and compared by Song equality, so a changed field on the
         * same mediaId re-binds that row in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Song>() {
            override fun areItemsTheSame(oldItem: Song, newItem: Song): Boolean {
                // Check if the items represent the same data/object using a unique ID
                return oldItem.mediaId == newItem.mediaId
            }

            override fun areContentsTheSame(oldItem: Song, newItem: Song): Boolean {
                // Check if the content of the items is the same.
                // This method is called only if areItemsTheSame(oldItem, newItem) returns true.
                return oldItem == newItem
            }
        }
    }
}
