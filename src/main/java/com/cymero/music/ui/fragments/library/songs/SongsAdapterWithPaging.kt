/*
 * Feeds a RecyclerView with a Play all / Shuffle header row followed by paged songs, so adapter
 * position 0 is the header and adapter position n shows paging index n − 1. Binding fills each
 * row, highlights the track whose number matches PlayScreenFragment.currentMediaId, and wires
 * taps, long presses and the options menu to the constructor callbacks with the song's paging
 * index. Selection lives in selectedItems, keyed by adapter position: toggleSelection flips a key
 * and rebinds that row, bindItem paints the tint, and getSelectedItemsWithSongs maps the keys back
 * to songs. Every method that reads the list goes through snapshot().items, the songs loaded so
 * far.
 */
package com.cymero.music.ui.fragments.library.songs

import android.content.Context
import android.graphics.Color
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.cymero.music.R
import com.cymero.music.data.local.db.Song
import com.cymero.music.databinding.MusicViewBinding
import com.cymero.music.interfaces.IClickListenerSongOption
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.ui.fragments.queue.util.RecyclerRowMoveCallBack
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.Utils
import java.util.ArrayList


/**
 * Click, long-press and option callbacks receive the paging index, not the adapter position, so a
 * caller must add 1 before passing it to toggleSelection.
 */
class SongsAdapterWithPaging(
    private val callbackOptionSong: IClickListenerSongOption,
    private val context: Context,
    private val onItemClicked: (view: View, song: Song, songs: List<Song>, position: Int) -> Unit,
    private val onItemLongClicked: (view: View, song: Song, songs: List<Song>, position: Int) -> Unit,
    private val onDragCompletet: (songsList: List<Song>) -> Unit,
    private val onPlayAllClick: () -> Unit,
    private val onShuffleClick: () -> Unit
) : PagingDataAdapter<Song, RecyclerView.ViewHolder>(SongComparator),
    RecyclerRowMoveCallBack.ItemTouchHelperContract {


    /**
     * View types for getItemViewType; only adapter position 0 is ever a header.
     */
    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }

    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Selected adapter positions, header included. Deselecting deletes the key instead of storing
     * false, so size() is the selected count.
     */
    private val selectedItems = SparseBooleanArray()
    /**
     * Last adapter position passed to toggleSelection, or -1; the next bind of that row resets it
     * to -1.
     */
    private var selectedIndex = -1

    /**
     * Holds the views of one song row, looked up once per inflated row and reused on every rebind
     * of a recycled holder.
     */
    inner class MyHolder(binding: MusicViewBinding) : RecyclerView.ViewHolder(binding.root) {
        val title: MaterialTextView = binding.songNameMV
        val album: MaterialTextView = binding.songAlbumMV
        val image: ShapeableImageView = binding.imageMV
        val duration: TextView = binding.songDuration
        val root: LinearLayout = binding.root
        val optionsButton: AppCompatImageView = binding.optionsButton
        val dragView: AppCompatImageView = binding.dragView
        val musicAnim: LottieAnimationView = binding.musicAnim
        val coverColor: ShapeableImageView = binding.coverColor
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnPlayAll: MaterialButton = itemView.findViewById(R.id.btn_play_all)
        val btnShuffle: MaterialButton = itemView.findViewById(R.id.btn_shuffle)
        val songInfo: LinearLayout = itemView.findViewById(R.id.song_info)
    }

    /**
     * Two rows are the same song when mediaId matches; a row is rebound when Song equality fails
     * between the old and new item.
     */
    object SongComparator : DiffUtil.ItemCallback<Song>() {
        override fun areItemsTheSame(oldItem: Song, newItem: Song): Boolean {
            return oldItem.mediaId == newItem.mediaId
        }

        override fun areContentsTheSame(oldItem: Song, newItem: Song): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Position 0 always gets the header layout, even when no songs are loaded.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + 1 // +1 pour le header
    }

    /**
     * Inflating against parent with attachToRoot false gives the row the parent's layout params
     * without adding it; RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.header_play_control, parent, false)
            HeaderViewHolder(view)
        } else {
            val inflater = LayoutInflater.from(context)
            val binding = MusicViewBinding.inflate(inflater, parent, false)
            MyHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> bindHeader(holder)
            is MyHolder -> {
                val songPosition = position - 1 // Ajustement de la position pour les données
                val song = getItem(songPosition)
                // getItem returns null for a position with no loaded item; the row then keeps
                // whatever it was last bound to.
                song?.let {
                    bindItem(holder, it, songPosition)
                }
            }
        }
    }



    /**
     * Listeners are set again on each bind; the song_info block is always hidden in this header.
     */
    private fun bindHeader(holder: HeaderViewHolder) {

        holder.btnPlayAll.setOnClickListener { onPlayAllClick() }
        holder.btnShuffle.setOnClickListener { onShuffleClick() }
        holder.songInfo.visibility = View.GONE
    }



    /**
     * position is the paging index. Each branch below sets visibility and text style explicitly,
     * because a recycled holder would otherwise keep the highlight of the song it showed before.
     */
    private fun bindItem(holder: MyHolder, item: Song, position: Int) {
        holder.title.text = item.title
        holder.album.text = item.artist
        holder.duration.text = MusicUtil.formatDuration(item.duration)


        // Glide shows the note drawable while the artwork loads and center-crops the result into
        // the row image.
        Glide.with(context)
            .load(item.artworkUri)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_music_note)
                    .centerCrop()
            )
            .into(holder.image)


        // The playing id is compared as a number: extractMediaNumber must yield a Long, and
        // item.mediaId must parse as one or toLong throws NumberFormatException. Example: if 42 is
        // extracted and this song's mediaId is "42", the row is highlighted.
        val currentMediaId = PlayScreenFragment.currentMediaId
        if (currentMediaId != null) {
            val currentMediaIdLong = Utils.extractMediaNumber(currentMediaId)
            val itemMediaIdLong = item.mediaId.toLong()

            if (currentMediaIdLong != null && currentMediaIdLong == itemMediaIdLong) {
                // Highlight track
                holder.coverColor.visibility = View.VISIBLE
                holder.title.setTextAppearance(context, R.style.HighlightStyle)


                // The animation shows only while playback runs; a paused current track keeps its
                // tint and style without it.
                if (PlayScreenFragment.onIsPlayingState) {
                    holder.musicAnim.visibility = View.VISIBLE
                } else {
                    holder.musicAnim.visibility = View.GONE
                }
            } else {
                holder.musicAnim.visibility = View.GONE
                holder.coverColor.visibility = View.GONE
                holder.title.setTextAppearance(context, R.style.BodyLarge)
            }
        } else {

            holder.musicAnim.visibility = View.GONE
            holder.coverColor.visibility = View.GONE
            holder.title.setTextAppearance(context, R.style.BodyLarge)
        }

        // The lambdas capture this bind's song and paging index but read the snapshot at tap time,
        // so the list handed out is whatever is loaded by then.
        holder.root.setOnClickListener { view ->
            onItemClicked(view, item, snapshot().items, position)
        }
        holder.root.setOnLongClickListener { view ->
            onItemLongClicked(view, item, snapshot().items, position)
            true
        }


        // The popup receives the paging index; its handler looks the song up again in the snapshot
        // at that index.
        holder.optionsButton.setOnClickListener { view ->
            showPopupMenu(view, position)
        }
        // The drag handle is hidden on every song row.
        holder.dragView.visibility = View.GONE
        // Selection keys are adapter positions, which include the header
        holder.itemView.toggleSelected(position + 1)
    }

    /**
     * On a menu pick the callback gets a mutable copy of the loaded songs, the paging index, the
     * song at that index and the chosen menu item id; returning true marks the click as handled.
     */
    private fun showPopupMenu(view: View, position: Int) {
        val popup = PopupMenu(context, view)
        popup.menuInflater.inflate(R.menu.menu_song_list_item, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            val currentList = snapshot().items.toMutableList()
            callbackOptionSong.onOptionSelected(
                currentList,
                position,
                snapshot().items[position],
                item.itemId
            )
            true
        }
        popup.show()
    }

    /**
     * Drops every selection and rebinds all rows so each tint is cleared.
     */
    fun clearSelection() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * position is an adapter position. Selected rows get a translucent dark tint and others a
     * transparent background; in both branches a matching selectedIndex is reset to -1.
     */
    private fun View.toggleSelected(position: Int) {
        if (selectedItems[position, false]) {
            when ("light") {
                "light" -> setBackgroundColor(Color.parseColor("#1f000000"))
                "dark" -> setBackgroundColor(Color.parseColor("#1fffffff"))
            }
            if (selectedIndex == position) {
                selectedIndex = -1
            }
            return
        } else {
            setBackgroundColor(Color.TRANSPARENT)
            if (selectedIndex == position) selectedIndex = -1
        }
    }

    /**
     * Takes an adapter position. Example: the song at paging index 2 arrives here as 3; 3 − 1 = 2
     * is in range, so key 3 flips and row 3 rebinds to show or drop its tint. Position 0, the
     * header, and positions past the loaded songs are ignored.
     */
    fun toggleSelection(position: Int) {

        val recyclerViewPosition = position
        if (recyclerViewPosition == 0) return

        val adapterPosition = position - 1
        if (adapterPosition in 0 until snapshot().items.size) {
            selectedIndex = recyclerViewPosition
            if (selectedItems[recyclerViewPosition, false]) {
                selectedItems.delete(recyclerViewPosition)
            } else {
                selectedItems.put(recyclerViewPosition, true)
            }
            notifyItemChanged(recyclerViewPosition)
        }
    }

    /**
     * Equals the number of selected rows, because only selected keys are stored.
     */
    fun selectedItemsCount(): Int = selectedItems.size()

    /**
     * SparseBooleanArray keeps its keys in ascending order, so songs come back in list order
     * rather than tap order; keys that no longer map to a loaded song are skipped.
     */
    fun getSelectedItemsWithSongs(): List<Song> {
        return selectedItems.let { items ->
            ArrayList<Song>(items.size()).apply {
                for (i in 0 until items.size()) {
                    val position = items.keyAt(i) - 1 // Ajustement pour le header
                    if (position in 0 until snapshot().items.size) {
                        add(snapshot().items[position])
                    }
                }
            }
        }
    }


    fun setTouchHelper(helper: ItemTouchHelper) {
        this.itemTouchHelper = helper
    }

    /**
     * Row moves, row selection and row clear do nothing in this adapter.
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {}

    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder) {}

    override fun onRowClear(viewHolder: RecyclerView.ViewHolder) {}

    /**
     * Returns the loaded songs without the header; the fragment's Play all and Shuffle use this
     * list.
     */
    override fun getSongs(): List<Song> = snapshot().items

    /**
     * Ignores the dragged song and its index and hands the whole loaded list to onDragCompletet.
     */
    override fun onDragComplete(draggedItem: Song, position: Int) {
        onDragCompletet(snapshot().items)
    }

    /**
     * Notifies removal at the given adapter position without changing the paged data.
     */
    override fun onItemDismiss(position: Int) {
        notifyItemRemoved(position)
    }


    /**
     * Sum of the loaded songs' durations, in Song.duration's unit; 0 when none are loaded.
     */
    fun getTotalDuration(): Long {
        return snapshot().items.sumOf { it.duration }
    }
}
