package com.cymero.music.ui.activity.adapter

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.MenuItem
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
import com.cymero.music.preferences.Preferences
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.ui.fragments.queue.util.RecyclerRowMoveCallBack
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.Utils
import java.util.Collections

/**
 * Adapter position 0 is the header row, so the song at index i is shown at adapter position i + 1.
 * Selection is kept twice: selectedSongs, by song, drives highlighting and clicks, and
 * selectedItems, by position, drives the count and index getters.
 */
class PlayListDetailAdapter(
    private val context: Context,
    private val callbackOptionSong: IClickListenerSongOption,
    private var songsParam: List<Song>,
    private var swipeItem: (Int) -> Unit,
    private var draggedItemComplete: (Song, List<Song>, Int) -> Unit,
    private val onPlaylistClicked: (Song, Int, List<Song>) -> Unit,  // Callback when song is clicked
    private val onLongPressClickListener: (View,Song, List<Song>, Int) -> Unit,  // Callback when song is long pressed
    private val onPlayAllClick: () -> Unit,  // Callback when Play All is clicked
    private val onShuffleClick: () -> Unit,  // Callback when Shuffle is clicked
    private val onSongsSelected: (Song,Boolean) -> Unit  // Callback when a song's selection changes


) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerRowMoveCallBack.ItemTouchHelperContract {

    // List to hold songs data
    private var songs: List<Song> = songsParam  // Songs shown in the list
    private val selectedItems = SparseBooleanArray() // Selected items
    private val selectedSongs: MutableList<Song> = mutableListOf()  // Mutable list of selected songs
    private var onClickListener: OnClickListener? = null  // Click listener
    private var onItemLongClickListener: OnItemLongClickListener? = null  // Long press listener
    private var itemTouchHelper: ItemTouchHelper? = null  // Item touch helper for drag-and-drop
    private var selectedIndex: Int = -1  // Index of the last toggled item
    /**
     * While this is true, row clicks toggle selection instead of starting playback.
     */
    private var checkMultipleSelection: Boolean = false  // Flag to check multiple selection


    // Interface for click listeners
    interface OnClickListener {
        fun onClickPlay(view: View, record: Song, recordingList: List<Song>,position: Int)
        fun onItemDeleteClicked(view: View, record: Song, recordingList: List<Song>, position: Int)
        fun onItemClicked()
    }

    // Interface for long click listeners
    interface OnItemLongClickListener {
        fun onItemLongClicked(view: View, record: Song, recordingList: List<Song>, position: Int)
    }


    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }

    // ViewHolder for header
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val description: TextView = itemView.findViewById(R.id.description)  // Description text view
        val songDuration: TextView = itemView.findViewById(R.id.song_duration)  // Song duration text view
        val btnPlayAll: MaterialButton = itemView.findViewById(R.id.btn_play_all)  // Play all button
        val btnShuffle: MaterialButton = itemView.findViewById(R.id.btn_shuffle)  // Shuffle button
    }

    // ViewHolder for queue items
    inner class QueueViewHolder(private val binding: ItemPlaylistDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        // Bind data to the view
        fun bind(songs: List<Song>, song: Song,songIndex: Int) {

            binding.title.text = song.title
            val artistWithDuration = "${song.artist} • ${MusicUtil.formatDuration(song.duration)}"
            binding.textArtist.text = artistWithDuration
            binding.textArtist.isSelected = true

            // Set text appearance based on the currently playing song
            PlayScreenFragment.currentMediaId?.let {
                // Rows match the playing item by extracted media number, not by the full mediaId
                // string. The whole block runs only while a current media id is set.
                if (Utils.extractMediaNumber(it) == Utils.extractMediaNumber(songs[songIndex].mediaId)) {
                    binding.title.setTextAppearance(context, R.style.HighlightStyle)
                    binding.coverColor.visibility = View.VISIBLE

                    // Show or hide the playing animation based on playback state
                    if (PlayScreenFragment.onIsPlayingState) {
                        binding.musicAnim.visibility = View.VISIBLE

                    } else {
                        binding.musicAnim.visibility = View.GONE
                    }
                } else {
                    binding.coverColor.visibility = View.GONE
                    binding.musicAnim.visibility = View.GONE
                    binding.title.setTextAppearance(context, R.style.BodyLarge)
                }
            }

            // Get the artwork URI of the song
            val artworkUriString = MusicUtil.getSongArtworkUriBySongId(
                context,
                song.mediaId
            ) ?: Uri.EMPTY.toString() // Fallback to EMPTY if null

            // Load image
            MusicUtil.loadImage(context, binding.image,  artworkUriString)

            // Set long click listener
            itemView.setOnLongClickListener {
                // Only the first long press enters selection mode. Later long presses do nothing
                // but still return true, so no click fires after them.
                if (!checkMultipleSelection) {
                    checkMultipleSelection = true

                    // Prima di chiamare `notifyDataSetChanged`, svuota la lista `selectedSongs`
                    selectedSongs.clear()

                    selectedSongs.add(song)  // Aggiungi il nuovo brano
                    onSongsSelected(song,true)
                    onLongPressClickListener(itemView,song, songs, bindingAdapterPosition - 1)
                    // A full refresh is needed because entering selection mode changes the click
                    // behaviour and highlight of every visible row, not just this one.
                    notifyDataSetChanged()
                }
                true
            }

            // Set click listener
            binding.root.setOnClickListener {
                if (checkMultipleSelection) {
                    // Gestisci la selezione/deselezione degli elementi
                    toggleSelections(song)
                } else {
                    // Quando la selezione multipla è disattivata, passa il brano cliccato
                    onPlaylistClicked(song, bindingAdapterPosition - 1, songs)
                }
            }

            // Set touch listener to initiate drag-and-drop
            binding.dragView.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    // Dragging starts on touch-down of the handle only. Returning false for other
                    // events lets them reach the normal touch handling.
                    itemTouchHelper?.startDrag(this)
                    true
                } else {
                    false
                }
            }

            // Set popup menu to show options (subtract 1 for the header)
            binding.optionsButton.setOnClickListener {
                showPopupMenu(it, position - 1)
            }

            // Highlight the item if its song is selected
            toggleSelected(binding.root,songIndex  )
        }
    }

    // Show popup menu with song options
    private fun showPopupMenu(view: View, position: Int) {
        val popupMenu = PopupMenu(context, view)
        popupMenu.menuInflater.inflate(R.menu.play_listdetail_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            val song = songs[position]  // Ottieni la canzone alla posizione data
            callbackOptionSong.onOptionSelected(songs.toMutableList(), position, song, menuItem.itemId)
            true
        }
        popupMenu.show()
    }

    /**
     * The position here is a song index. Highlighting follows membership in selectedSongs, which
     * uses equals, not selectedItems.
     */
    private fun toggleSelected(view: View, position: Int) {
        val preferencesHelper = Preferences()

        // Get the selected theme from preferences
        val theme = preferencesHelper.getTheme(context)

        // Check if the item is selected
        if (selectedSongs.contains(songs[position])) {
            // Overlays use alpha 0x1f, which is 31 of 255 or about 12%. Light themes tint black,
            // dark themes tint white, and unknown themes get the light-theme tint.
            when (theme) {
                "green_light" -> {
                    // Set background color for green light theme
                    view.setBackgroundColor(Color.parseColor("#1f000000"))
                }
                "green_dark" -> {
                    // Set background color for green dark theme
                    view.setBackgroundColor(Color.parseColor("#1fffffff"))
                }
                "purple_dark" -> {
                    // Set background color for purple dark theme
                    view.setBackgroundColor(Color.parseColor("#1fffffff"))
                }
                "purple_light" -> {
                    // Set background color for purple light theme
                    view.setBackgroundColor(Color.parseColor("#1f000000"))
                }
                else -> {
                    // Default background color if no theme matches
                    view.setBackgroundColor(Color.parseColor("#1f000000"))
                }
            }
        } else {
            // Clear the background if the song is not selected
            view.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Resets both selection stores and leaves selection mode, so row clicks play songs again.
     */
    fun clearSelection() {
        // Svuota la lista delle canzoni selezionate
        selectedSongs.clear()
        // Svuota anche l'indice dei brani selezionati
        selectedItems.clear()
        // Resetta lo stato di selezione multipla
        checkMultipleSelection = false
        notifyDataSetChanged()
    }


    // Update the adapter with a new list of songs
    fun submitList(newSongs: List<Song>) {
        // Copies are taken so later changes to the caller's list cannot change what the adapter
        // shows. Both lists are reset to the same content.
        this.songs = newSongs.toList()
        this.songsParam = newSongs.toList()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            bindHeader(holder)
        } else if (holder is QueueViewHolder) {
            // Subtract 1 from the position to account for the header
            val adjustedPosition = position - 1
            // For example, adapter position 3 shows songs[2]. The shifted index is also what bind
            // receives.
            val song = songs[adjustedPosition]
            holder.bind(songs, song,adjustedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val headerView = LayoutInflater.from(context).inflate(R.layout.header_play_control, parent, false)
            HeaderViewHolder(headerView)
        } else {
            val binding = ItemPlaylistDetailBinding.inflate(LayoutInflater.from(context), parent, false)
            QueueViewHolder(binding)
        }
    }

    override fun onItemDismiss(position: Int) {
        // Lo swipe degli elementi non è gestito in questo adapter.
    }

    /**
     * These are adapter positions. Shifting by one makes any move touching the header become -1
     * and fail the range check, so the header never moves. For example, moving 3 to 4 swaps
     * songs[2] and songs[3].
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // Sottrai 1 a fromPosition e toPosition per tenere conto dell'header
        val adjustedFromPosition = fromPosition - 1
        val adjustedToPosition = toPosition - 1

        // Assicurati che fromPosition e toPosition siano validi per la lista delle canzoni
        if (adjustedFromPosition in songs.indices && adjustedToPosition in songs.indices) {
            Collections.swap(songs, adjustedFromPosition, adjustedToPosition)
            notifyItemMoved(fromPosition, toPosition)
            // Receives the adapter position, not the song index.
            swipeItem(toPosition)
        }
    }

    /**
     * Hands over the list in its current, already reordered state.
     */
    override fun onDragComplete(draggedItem: Song, position: Int) {
        draggedItemComplete(draggedItem, songs, position)
    }

    override fun onRowClear(viewHolder: RecyclerView.ViewHolder) {
    }

    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder) {
    }

    /**
     * An empty list still gives a count of 1, so the header and its buttons always show.
     */
    override fun getItemCount(): Int {
        // Aggiungi 1 per tenere conto della posizione dell'header
        return songs.size + 1
    }



    /**
     * Returns null for the header and for positions past the end. For example, 0 becomes -1 and
     * returns null, and 1 returns songs[0].
     */
    fun getSongAtAdapterPosition(adapterPosition: Int): Song? {
        val adjustedPosition = adapterPosition - 1

        // Verifica se adjustedPosition è valido
        return if (adjustedPosition >= 0 && adjustedPosition < songs.size) {
            songs[adjustedPosition]
        } else {
            null
        }
    }


    override fun getSongs(): List<Song> {
        return songs
    }

    fun getList(): List<Song> {
        return songs
    }


    fun getSelectSongs(): List<Song> {
        // A copy is returned so callers cannot change the internal selection.
        return selectedSongs.toList()
    }

    // Bind header data to the view
    private fun bindHeader(holder: HeaderViewHolder) {
        holder.btnPlayAll.setOnClickListener {
            onPlayAllClick()
        }

        holder.btnShuffle.setOnClickListener {
            onShuffleClick()
        }

        // With zero songs the plural resource is still asked for its zero-quantity form.
        val totalSongs = songs.size  // Total number of songs

        // Create the description text with localized pluralization
        val description = context.resources.getQuantityString(
            R.plurals.numberOfSongsAvailable, totalSongs, totalSongs
        )
        holder.description.text = description

        // Calculate and format total duration
        val totalDurationMillis = songs.sumOf { it.duration }
        val durationText = MusicUtil.formatDurationHour(totalDurationMillis)
        holder.songDuration.text = durationText  // Set the duration text
    }

    /**
     * Keys in selectedItems are used directly as indices into songs.
     */
    fun getSelectedItemsWithSongs(): List<Song> {
        val selectedSongs = mutableListOf<Song>()
        for (i in 0 until selectedItems.size()) {
            val position = selectedItems.keyAt(i)
            selectedSongs.add(songs[position])  // Aggiungi la canzone al risultato
        }
        return selectedSongs
    }

    // Set touch helper for drag-and-drop functionality
    fun setTouchHelper(helper: ItemTouchHelper) {
        itemTouchHelper = helper
    }

    // Set click listener
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    // Toggle selection of item at position
    fun toggleSelection(position: Int) {

        // Records the last toggled position. The same position is both stored and refreshed, so
        // callers must pass the index form they want refreshed.
        selectedIndex = position
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position)
        } else {
            selectedItems.put(position, true)
        }
        notifyItemChanged(position)
    }

    // Toggle selection of a specific song
    fun toggleSelections(song: Song, isChecked: Boolean? = null) {
        // Determine if the song should be checked based on the provided isChecked value
        val shouldCheck = isChecked ?: !selectedSongs.contains(song)

        // Perform selection or deselection
        if (shouldCheck) {
            // Guards against adding the same song twice.
            if (!selectedSongs.contains(song)) {
                selectedSongs.add(song)
            }
        } else {
            selectedSongs.remove(song)
        }

        // Notify the selection change
        onSongsSelected(song, shouldCheck)

        // Notify changes to the data set
        notifyDataSetChanged()
    }


    // Get the count of selected items
    fun selectedItemsCount(): Int {
        // Counts only position-based selections from toggleSelection. Songs picked by long press
        // or toggleSelections live in selectedSongs and are not counted here.
        return selectedItems.size()
    }

    // Get the indices of selected items
    val selectedItemsIndex: List<Int>
        get() {
            val indices = ArrayList<Int>(selectedItems.size())
            for (i in 0 until selectedItems.size()) {
                indices.add(selectedItems.keyAt(i))
            }
            return indices
        }

    // Calculate total duration of all songs
    val totalDuration: Long
        get() {
            // Same sum as the header's total duration, over the current order of songs.
            var total: Long = 0
            for (song in songs) {
                total += song.duration
            }
            return total
        }
}
