/*
 * Shows a playlist's songs in a RecyclerView under a header row that holds play-all and shuffle
 * buttons, the song count and the total duration. Each song row highlights itself when its media
 * number matches the player's current media id. Rows forward clicks, long presses, option-menu
 * choices and drag gestures to the callbacks passed in. Drags start from a row's handle through
 * the ItemTouchHelper given to setTouchHelper; onRowMoved swaps the songs and reports the move.
 * updateSongs submits new data and points songs at the list the base class then holds.
 */
package com.cymero.music.ui.fragments.playlist

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.cymero.music.R
import com.cymero.music.data.local.db.Song
import com.cymero.music.databinding.ItemPlaylistDetailBinding
import com.cymero.music.interfaces.IClickListenerSongOption
import com.cymero.music.ui.fragments.base.BaseRecyclerViewAdapterWithHeader
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.ui.fragments.queue.util.RecyclerRowMoveCallBack
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.Utils
import java.util.Collections

/**
 * The base class gets a mutable copy of songs, and the songs property is pointed at that copy.
 * Drag callbacks and the header totals read songs; the popup menu reads getList().
 */
class PlayListDetailAdapterNew(
    private val context: Context,
    private val callbackOptionSong: IClickListenerSongOption,
    private var songs: List<Song>,
    private var swipeItem: (toPosition:Int)-> Unit,
    private var draggedItemComplete: (draggedItem: Song, songList: List<Song>, position: Int) -> Unit,
    private val onPlaylistClicked: (Song, Int, List<Song>) -> Unit,
    private val onLongPressClickListener: (View, Song, List<Song>, Int) -> Unit,
    private val onPlayAllClick: () -> Unit,
    private val onShuffleClick: () -> Unit,

) : BaseRecyclerViewAdapterWithHeader<Song, PlayListDetailAdapterNew.QueueViewHolder>(songs.toMutableList()),
    RecyclerRowMoveCallBack.ItemTouchHelperContract
{
    // Stays null until setTouchHelper runs. bind uses it through a safe call, so touching a drag
    // handle before then starts no drag.
    private var itemTouchHelper: ItemTouchHelper? = null
    init {
        songs = getList()
    }
    // Passes songs as it stands after all the onRowMoved swaps, so the receiver gets the reordered
    // list.
    override fun onDragComplete(draggedItem: Song, position: Int) {
        // Handle the completion of drag operation here, e.g., update the data source
        draggedItemComplete(draggedItem, songs, position)
    }

    fun setTouchHelper(helper: ItemTouchHelper) {
        this.itemTouchHelper = helper
    }
    inner class QueueViewHolder(private val binding: ItemPlaylistDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ClickableViewAccessibility")
        fun bind(song: Song, position: Int) {

            binding.title.text = song.title
            // The artist line joins the artist, a bullet and the duration formatted by MusicUtil.
            binding.textArtist.text =
                song.artist + " " + "\u2022" + " " + MusicUtil.formatDuration(song.duration)
            // Selecting the TextView lets it scroll long text as a marquee if its layout sets that
            // ellipsize mode.
            binding.textArtist.isSelected = true


            // With no current media id, the highlight views are cleared.
            if (PlayScreenFragment.currentMediaId !=null) {
                // Songs are matched by the number Utils.extractMediaNumber pulls from each media
                // id, not by comparing the full id strings.
                if (Utils.extractMediaNumber(PlayScreenFragment.currentMediaId!!) ==
                    Utils.extractMediaNumber(song.mediaId)
                ) {
                    binding.title.setTextAppearance(context, R.style.HighlightStyle)
                    binding.coverColor.visibility = View.VISIBLE
                    // The playing animation shows only on the current song and only while the
                    // player reports playing; a paused current song keeps the highlight without
                    // the animation.
                    if (PlayScreenFragment.onIsPlayingState) {
                        binding.musicAnim.visibility = View.VISIBLE
                    } else
                        binding.musicAnim.visibility = View.GONE
                } else {
                    // Every branch sets all three views, because a recycled holder would otherwise
                    // keep the highlight from the song it showed before.
                    binding.coverColor.visibility = View.GONE
                    binding.musicAnim.visibility = View.GONE
                    binding.title.setTextAppearance(context, R.style.BodyLarge)
                }
            } else {
                binding.coverColor.visibility = View.GONE
                binding.musicAnim.visibility = View.GONE
                binding.title.setTextAppearance(context, R.style.BodyLarge)
            }



            var songArtwork = MusicUtil.getSongArtworkUriBySongId(context, song.mediaId)
            // A song without artwork passes the string of Uri.EMPTY to loadImage instead of null.
            if (songArtwork == null) {
                songArtwork = Uri.EMPTY.toString()
            }
            MusicUtil.loadImage(context, binding.image, songArtwork)


            // Handle item click and long-press events
            binding.root.setOnClickListener {
                // position is the value captured at bind time; it does not change after a drag
                // until the row is bound again.
                onPlaylistClicked(
                    song, position, songs
                )
            }

            binding.root.setOnLongClickListener {
                onLongPressClickListener(binding.root, song, songs, position)
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }
            binding.dragView.setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // A touch down on the handle starts the drag at once, without waiting for
                        // a long press; other events return false and pass through to the view.
                        itemTouchHelper?.startDrag(this)
                        true
                    }
                    else -> false
                }
            }

            binding.optionsButton.setOnClickListener { view ->
                showPopupMenu(view, position)
            }


        }

    }
    // Custom ViewHolder for the header
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnPlayAll = itemView.findViewById<MaterialButton>(R.id.btn_play_all)
        val btnShuffle = itemView.findViewById<MaterialButton>(R.id.btn_shuffle)
        val description = itemView.findViewById<TextView>(R.id.description)
        val songDuration = itemView.findViewById<TextView>(R.id.song_duration)

    }

    private fun showPopupMenu(view: View, position: Int) {
        val popupMenu = PopupMenu(context, view)
        val menuInflater = popupMenu.menuInflater
        menuInflater.inflate(R.menu.play_listdetail_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item ->
            // Handle menu item click here
            callbackOptionSong.onOptionSelected(getList().toMutableList(), position, getList().toMutableList()[position], item.itemId)
            true
        }
        popupMenu.show()
    }

    fun getList(): List<Song> {
        return items
    }
    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder) {
        TODO("Not yet implemented")
    }

    override fun onRowClear(viewHolder: RecyclerView.ViewHolder) {
        TODO("Not yet implemented")
    }

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // Handle actual reordering of data here (e.g., update the list)
        Collections.swap(songs, fromPosition - 1, toPosition - 1)
        // swipeItem receives the adapter position with the header counted, not the list index.
        swipeItem(toPosition)
        // notifyItemMoved takes the unshifted positions, because the header row is part of the
        // adapter's numbering.
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemDismiss(position: Int) {
        TODO("Not yet implemented")
    }
    // Returns songs, the list that onRowMoved reorders.
    override fun getSongs(): List<Song> {
        return songs
    }

    override fun bindHeader(holder: RecyclerView.ViewHolder) {
        // Only a HeaderViewHolder is filled in; any other holder passed here is left untouched.
        if (holder is HeaderViewHolder) {
            holder.btnPlayAll.setOnClickListener {
                onPlayAllClick()
            }
            holder.btnShuffle.setOnClickListener {
                onShuffleClick()
            }

            // songs.size both chooses the plural form and fills its placeholder, so one song and
            // five songs produce different strings.
            val songsAvailable = context.resources.getQuantityString(
                R.plurals.numberOfSongsAvailable, songs.size, songs.size
            )
            holder.description.text = songsAvailable


            // Durations are summed as a Long. For example, 120000, 90000 and 30000 add up to
            // 240000, which formatDurationHour then renders.
            var totalDurationMillis = 0L

            // Calculate total duration
            for (song in songs) {
                totalDurationMillis += song.duration
            }
        holder.songDuration.text = MusicUtil.formatDurationHour(totalDurationMillis)
        }
    }
    // Implement bindItem for regular item ViewHolder
    override fun bindItem(holder: QueueViewHolder, item: Song, position: Int) {
        holder.bind(item, position)
    }
    fun updateSongs(newSongs : List<Song>) {
        submitList(newSongs)
        // songs is read again after submitList, so later swaps and totals use the list the base
        // class now holds.
        songs = getList()
    }

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val headerView = LayoutInflater.from(context).inflate(R.layout.header_play_control, parent, false)
        return HeaderViewHolder(headerView)
    }


    override fun createItemViewHolder(parent: ViewGroup): QueueViewHolder = QueueViewHolder(
        binding = ItemPlaylistDetailBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    )

    // Method to get the selected items
    fun getSelectedItemsWithSongs(): List<Song> = getSelectedItems()

    // Clears the selection and updates the UI
    fun clearSelection() {
        selectedItems.clear()
        // Rebinds every row, because any of them may have been shown as selected.
        notifyDataSetChanged()
    }

    // Returns the count of selected items
    fun selectedItemsCount(): Int = selectedItems.size()

    // Function to calculate total duration
    fun getTotalDuration(): Long {
        // Uses the same sum the header shows, over the current songs; an empty playlist gives 0.
        var totalDurationMillis = 0L
        for (song in songs) {
            totalDurationMillis += song.duration
        }
        return totalDurationMillis
    }

}
