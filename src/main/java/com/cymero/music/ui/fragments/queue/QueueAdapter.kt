/*
 * Drives the playing-queue list. Each row shows a song's title, artist and duration, highlights
 * the song whose media number matches PlayScreenFragment.currentMediaId, and offers a drag handle
 * and a delete button. Drag and swipe events arrive through
 * RecyclerRowMoveCallBack.ItemTouchHelperContract. When a drag ends or a row is dismissed, the
 * adapter saves the new order to QueueMusicBottomSheet.queueSongsList and SharedPrefs and raises
 * PlayScreenFragment.resetViewpager. A SparseBooleanArray keyed by position, not by song, tracks
 * multi-selection. Drags start only after setTouchHelper has been called.
 */
package com.cymero.music.ui.fragments.queue

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cymero.music.R
import com.cymero.music.data.local.db.Song
import com.cymero.music.databinding.ItemQueueBinding
import com.cymero.music.interfaces.IClickListenerSongOption
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.ui.fragments.queue.modal.QueueMusicBottomSheet
import com.cymero.music.ui.fragments.queue.util.RecyclerRowMoveCallBack
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.Utils
import java.util.Collections

/**
 * songsParam seeds the displayed list. The lambdas receive a delete tap's song and position, each
 * row move's target index, and the dragged song when the drag finishes.
 */
class QueueAdapter(
    private val context: Context,
    private val callbackOptionSong: IClickListenerSongOption,
    private val songsParam: List<Song>,
    private val viewModel: SongsSharedViewModel,
    private val sharedPrefs: SharedPrefs,
    private var queueSongDelete: (Song, Int) -> Unit,
    private var swipeItem: (Int) -> Unit,
    private var draggedItemComplete: (Song, Int) -> Unit
) : RecyclerView.Adapter<QueueAdapter.QueueViewHolder>(), RecyclerRowMoveCallBack.ItemTouchHelperContract {

    interface OnClickListener {
        fun onClickPlay(view: View, record: Song, recordingList: List<Song>, position: Int)
        fun onItemDeleteClicked(view: View, record: Song, recordingList: List<Song>, position: Int)

        fun onItemClicked()
    }

    interface OnItemLongClickListener {
        fun onItemLongClicked(view: View, record: Song, recordingList: List<Song>, position: Int)
    }


    /**
     * Stays null until setTouchHelper is called; while it is null, touching a drag handle starts
     * nothing.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    private var songs: List<Song> = emptyList()
    private var onClickListener: OnClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
    private val selectedItems = SparseBooleanArray()
    /**
     * Holds the position last toggled, or -1 when there is none; toggleSelected sets it back to -1
     * when that row is rebound.
     */
    private var selectedIndex = -1

    init {
        songs = songsParam
    }

    /**
     * toList copies the incoming list, so later changes to the caller's list don't alter the rows.
     * Every row is then rebound.
     */
    fun submitList(newSongs: List<Song>) {
        songs = newSongs.toList()
        notifyDataSetChanged()
    }


    fun setTouchHelper(helper: ItemTouchHelper) {
        this.itemTouchHelper = helper
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QueueViewHolder {
        val binding = ItemQueueBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return QueueViewHolder(binding)
    }


    /**
     * Keys come out in SparseBooleanArray order, which is ascending position. Only selected
     * positions are stored, because deselecting deletes the key.
     */
    fun getSelectedItemsIndex(): List<Int> {
        val items: MutableList<Int> = ArrayList(selectedItems.size())
        for (i in 0 until selectedItems.size()) {
            items.add(selectedItems.keyAt(i))
        }
        return items
    }

    fun getSelectedItemsWithSongs(): List<Song> {
        val selectedSongs: MutableList<Song> = ArrayList()
        for (i in 0 until selectedItems.size()) {
            val keyPosition = selectedItems.keyAt(i)
            // Throws IndexOutOfBoundsException if a stored position lies beyond the current list,
            // for example after submitList shortened it.
            selectedSongs.add(songs[keyPosition])
        }
        return selectedSongs
    }

    /**
     * Toggles one position: a present key means selected, so it is deleted; an absent key is
     * added. Only that row is rebound, which repaints its background.
     */
    fun toggleSelection(pos: Int) {
        selectedIndex = pos
        if (selectedItems[pos, false]) {
            selectedItems.delete(pos)
        } else {
            selectedItems.put(pos, true)
        }
        notifyItemChanged(pos)
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    inner class QueueViewHolder(
        private val binding: ItemQueueBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            songs: List<Song>,
            song: Song,
            songIndex: Int,
            onLongPressClickListener: OnItemLongClickListener?,
            onClickListener: OnClickListener?
        ) {

            binding.title.text = song.title

            val songSummary = "${song.artist} • ${MusicUtil.formatDuration(song.duration)}"
            binding.textArtist.text = songSummary
            binding.textArtist.isSelected = true
            // When currentMediaId is null, this block is skipped and the row's highlight views
            // keep whatever state they had.
            if(PlayScreenFragment.currentMediaId != null){
                // The match compares the media number extracted from each id, not the full id
                // strings.
                if(Utils.extractMediaNumber(PlayScreenFragment.currentMediaId!!) == Utils.extractMediaNumber(songs[songIndex].mediaId)){
                    binding.title.setTextAppearance(context, R.style.HighlightStyle)
                    binding.coverColor.visibility = View.VISIBLE
                    // The animation shows only while playback is active; a paused current song
                    // stays highlighted without it.
                    if (PlayScreenFragment.onIsPlayingState){
                        binding.musicAnim.visibility = View.VISIBLE
                    }else{
                        binding.musicAnim.visibility = View.GONE
                    }

                }
                else{
                    binding.coverColor.visibility = View.GONE
                    binding.musicAnim.visibility = View.GONE
                    binding.title.setTextAppearance(context, R.style.BodyLarge)
                }

            }


            // Falls back to the empty Uri's string when the song has no artwork uri.
            val albumArtUri = MusicUtil.getSongArtworkUriBySongId(context, song.mediaId)
                ?: Uri.EMPTY.toString()

            MusicUtil.loadImage(context, binding.image, albumArtUri)

            binding.root.setOnClickListener {
                // position is read when the click happens, not when the row was bound.
                onClickListener?.onClickPlay(itemView, song, songs, position)
            }

            // Only ACTION_DOWN starts a drag and consumes the event; every other action returns
            // false and goes on to normal handling.
            binding.dragView.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    itemTouchHelper?.startDrag(this@QueueViewHolder)
                    true
                } else {
                    false
                }
            }

            binding.buttonDelete.setOnClickListener {
                // Passes the position read when the click happens.
                queueSongDelete.invoke(song, bindingAdapterPosition)
            }
        }



    }

    override fun onBindViewHolder(holder: QueueViewHolder, position: Int) {
        val song = songs[position]
        holder.bind(songs, song, position, onItemLongClickListener, onClickListener)
        val itemView = holder.itemView
        toggleSelected(itemView, position)
    }

    /**
     * Runs on every bind, because a recycled view keeps the previous row's background. Selected
     * rows get a tint and all others are made transparent.
     */
    private fun toggleSelected(itemView: View, position: Int) {
        if (selectedItems[position, false]) {
            // The theme is fixed to "light"
            when ("light") {
                "light" -> itemView.setBackgroundColor(Color.parseColor("#1f000000"))
                "dark" -> itemView.setBackgroundColor(Color.parseColor("#1fffffff"))
            }
            if (selectedIndex == position) {
                selectedIndex = -1
            }
        } else {
            itemView.setBackgroundColor(Color.TRANSPARENT)
            if (selectedIndex == position) {
                selectedIndex = -1
            }
        }
    }

    fun selectedItemsCount(): Int {
        return selectedItems.size()
    }

    /**
     * Rebinds every row so that all selection tints are cleared.
     */
    fun clearSelection() {
        selectedItems.clear()
        notifyDataSetChanged()
    }


    /**
     * This swaps the two positions rather than removing and reinserting. With [A,B,C,D], a call
     * from 1 to 3 gives [A,D,C,B].
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        Collections.swap(songs, fromPosition, toPosition)
        swipeItem.invoke(toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder) {
    }

    /**
     * The order is saved only when the drag ends, not on each move; draggedItemComplete is called
     * after the save.
     */
    override fun onDragComplete(draggedItem: Song, position: Int) {
        QueueMusicBottomSheet.queueSongsList = songs.toMutableList()
        sharedPrefs.savePlayingQueue(songs)
        PlayScreenFragment.resetViewpager = true

        draggedItemComplete.invoke(draggedItem, position)

    }

    override fun onRowClear(viewHolder: RecyclerView.ViewHolder) {
    }

    /**
     * The removal is done on a copy, so songs is replaced rather than mutated before the shorter
     * queue is saved.
     */
    override fun onItemDismiss(position: Int) {
        val updatedList = songs.toMutableList()
        updatedList.removeAt(position)
        submitList(updatedList)
        QueueMusicBottomSheet.queueSongsList = updatedList
        sharedPrefs.savePlayingQueue(updatedList)

        // The view model gets the new list and whatever Utils.findMediaItem returns for the
        // current media id. The !! throws if currentMediaId is null.
        viewModel.resetMediaItemList(updatedList, Utils.findMediaItem(updatedList, PlayScreenFragment.currentMediaId!!))
        PlayScreenFragment.resetViewpager = true
        notifyItemRemoved(position)

    }

    override fun getItemCount(): Int {
        return songs.size
    }

    override fun getSongs(): List<Song> {
        return songs
    }

    /**
     * Adds the durations in Song.duration's own unit; the result is 0 for an empty queue.
     */
    fun getTotalDuration(): Long {
        return songs.sumOf { it.duration }
    }


    /**
     * Passes the chosen menu item id, a copy of the current list and the given position to
     * callbackOptionSong.
     */
    private fun showPopupMenu(view: View, adapterPosition:Int) {
        val popupMenu = PopupMenu(context, view)
        val inflater: MenuInflater = popupMenu.menuInflater
        inflater.inflate(R.menu.song_context_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item ->
            callbackOptionSong.onOptionSelected(
                songs.toMutableList(), adapterPosition, songsParam[adapterPosition], item.itemId)

            true
        }
        popupMenu.show()
    }
}
