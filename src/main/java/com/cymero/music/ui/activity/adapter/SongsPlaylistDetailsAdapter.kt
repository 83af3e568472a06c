/*
 * Shows a playlist's songs in a RecyclerView, with one header row on top that carries the song
 * count, the total duration and the play-all and shuffle buttons. Because of that header, every
 * adapter position is one more than its index in musicList, and each method converts between the
 * two. A long press starts multi-select mode; after that, taps toggle songs in selectedSongs, and
 * each change is reported through onSongsSelected and followed by a full rebind that repaints the
 * row backgrounds until clearSelection ends the mode. Reordering and removal arrive through the
 * ItemTouchHelperContract methods (onRowMoved, onDragComplete, onItemDismiss), and removal also
 * rebuilds the player's list through the shared view model.
 */
package com.cymero.music.ui.activity.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.cymero.music.R
import com.cymero.music.data.local.db.Song
import com.cymero.music.databinding.ListMusicDetailBinding
import com.cymero.music.interfaces.IClickListenerSongOption
import com.cymero.music.preferences.Preferences
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.ui.fragments.queue.util.RecyclerRowMoveCallBack
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.SongPlayingStateUtils
import com.cymero.music.utils.Utils
import java.util.Collections

/**
 * musicList is the caller's list object and is never reassigned, so updateMusicList and onRowMoved
 * change that same list in place.
 */
class SongsPlaylistDetailsAdapter(
    private val callbackOptionSong: IClickListenerSongOption,
    private val context: Context,
    private var musicList: MutableList<Song>,
    private val viewModel: SongsSharedViewModel,
    private val onItemClicked: (View, Song, List<Song>, Int) -> Unit,
    private val onItemLongClicked: (View, Song, List<Song>, Int) -> Unit,
    private val onDragComplete: (List<Song>) -> Unit,
    private val onPlayAllClick: () -> Unit,
    private val onShuffleClick: () -> Unit,
    private val onSongsSelected: (Song, Boolean) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    RecyclerRowMoveCallBack.ItemTouchHelperContract {

    private var itemTouchHelper: ItemTouchHelper? = null
    private val selectedItems = SparseBooleanArray()
    private var selectedIndex = -1
    /**
     * Stays true from the first long press until clearSelection. While it is true, a tap toggles
     * the song instead of calling onItemClicked.
     */
    private var checkMultipleSelection = false

    /**
     * Membership here decides each row's background. Lookups use contains and remove, so Song
     * equality decides what counts as the same song.
     */
    private val selectedSongs = mutableListOf<Song>()

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }

    /**
     * The extra row is the header, so an empty playlist still yields a count of 1 and shows only
     * the header.
     */
    override fun getItemCount(): Int = musicList.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            // Inflar directamente el layout del header
            val view = LayoutInflater.from(context)
                .inflate(R.layout.header_play_control, parent, false)
            HeaderViewHolder(view)
        } else {
            val binding = ListMusicDetailBinding.inflate(LayoutInflater.from(context), parent, false)
            MyHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> bindHeader(holder)
            is MyHolder -> {
                // Shifts past the header: adapter position 3 maps to musicList[2].
                val adjustedPosition = position - 1
                val song = musicList[adjustedPosition]
                bindItem(holder, song, adjustedPosition)
                toggleSelected(holder.root, adjustedPosition)
            }
        }
    }

    private fun bindHeader(holder: HeaderViewHolder) {
        val count = musicList.size
        // Sums the same duration values that MusicUtil.formatDuration formats for each row, and
        // the header shows that total through formatDurationHour.
        val durationMs = musicList.sumOf { it.duration }
        // count is passed twice: once to pick the plural form and once to fill the placeholder.
        holder.description.text = context.resources.getQuantityString(R.plurals.numberOfSongsAvailable, count, count)
        holder.songDuration.text = MusicUtil.formatDurationHour(durationMs)
        holder.btnPlayAll.setOnClickListener { onPlayAllClick() }
        holder.btnShuffle.setOnClickListener { onShuffleClick() }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindItem(holder: MyHolder, song: Song, position: Int) {
        holder.title.text = song.title
        holder.album.text = song.artist
        // When no artwork URI is found for the mediaId, loadImage receives the empty Uri's string
        // instead of null.
        val image = MusicUtil.getSongArtworkUriBySongId(context, song.mediaId) ?: Uri.EMPTY.toString()

        holder.duration.text = MusicUtil.formatDuration(song.duration)

        MusicUtil.loadImage(context, holder.image, image)

        // Reads the current media id and playing flag kept statically on PlayScreenFragment.
        // applyPlayingState compares them with this row's extracted number to style the cover,
        // animation and title.
        var id = PlayScreenFragment.currentMediaId
        var playerState = PlayScreenFragment.onIsPlayingState
        // The !! means this song's mediaId must yield a number, or binding throws.
        var songId = Utils.extractMediaNumber(musicList[position].mediaId)!!

        SongPlayingStateUtils.applyPlayingState(
            id,
            playerState ,
            songId,
            holder,
            holder.coverColor,
            holder.musicAnim,
            holder.title,
            context
        )

        // position is captured when the row is bound and indexes musicList when the tap happens.
        holder.root.setOnClickListener { view ->
            if (checkMultipleSelection) {
                toggleSelections(song)
            } else {
                onItemClicked(view, musicList[position], musicList, position)
            }
        }

        // The listener returns true in both cases, so the long press is consumed even when
        // selection mode is already on and nothing changes.
        holder.root.setOnLongClickListener { view ->
            if (!checkMultipleSelection) {
                checkMultipleSelection = true
                selectedSongs.clear()
                selectedSongs.add(song)
                onSongsSelected(song, true) // Notifica la primera selección
                onItemLongClicked(view, musicList[position], musicList, position)
                // Every row is rebound, so all of them pick up the mode change and the first
                // highlighted background.
                notifyDataSetChanged()
            }
            true
        }

        holder.optionsButton.setOnClickListener { view ->
            showPopupMenu(view, position)
        }

        holder.dragView.visibility = View.GONE

        // On touch-down the drag starts only if setTouchHelper has supplied a helper. Consuming
        // ACTION_DOWN keeps the rest of the gesture on this view, and other actions return false.
        holder.dragView.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Al presionar, iniciar el arrastre
                    itemTouchHelper?.startDrag(holder)
                    true
                }
                else -> false
            }
        }

        toggleSelected(holder.itemView,position)

    }

    /**
     * position is a musicList index, not an adapter position, and the chosen menu item id is
     * passed back with it.
     */
    private fun showPopupMenu(view: View, position: Int) {
        val popupMenu = PopupMenu(context, view)
        popupMenu.menuInflater.inflate(R.menu.play_listdetail_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item ->
            callbackOptionSong.onOptionSelected(musicList, position, musicList[position], item.itemId)
            true
        }

        // Force the popup to show menu icons via reflection
        try {
            // Scans PopupMenu's declared fields for "mPopup" and calls setForceShowIcon(true) on
            // that object by reflection. If anything fails, the error is only printed and the menu
            // still opens, just without icons.
            val fields = popupMenu.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field.get(popupMenu)
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons =
                        classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        popupMenu.show()
    }

    // Toggle selection
    private fun toggleSelected(view: View, position: Int) {

        // The theme is read from Preferences on every call, so a theme change shows up on the next
        // bind.
        val theme = Preferences().getTheme(context)

        // The two dark theme names share one tint, and every other name, including both light
        // ones, shares the other.
        if (selectedSongs.contains(musicList[position])) {
            when (theme) {
                "green_light" -> {
                    view.setBackgroundColor(Color.parseColor("#1f000000"))
                }

                "green_dark" -> {
                    view.setBackgroundColor(Color.parseColor("#1fffffff"))
                }

                "purple_dark" -> {
                    view.setBackgroundColor(Color.parseColor("#1fffffff"))
                }

                "purple_light" -> {
                    view.setBackgroundColor(Color.parseColor("#1f000000"))
                }

                else -> {
                    view.setBackgroundColor(Color.parseColor("#1f000000"))
                }
            }

        } else {
            // Clearing to transparent matters because recycled views would otherwise keep the tint
            // of the song they showed before.
            view.setBackgroundColor(Color.TRANSPARENT)
        }


    }

    // Get selected items
    fun getSelectedItems(): List<Int> {
        return selectedItems.let { sparseArray ->
            val list = mutableListOf<Int>()
            repeat(sparseArray.size()) { index ->
                val key = sparseArray.keyAt(index)
                list.add(key)
            }
            list
        }
    }

    fun getSelectedItemsWithSongs(): List<Song> {
        val selectedSongs = mutableListOf<Song>()
        for (i in 0 until selectedItems.size()) {
            val position = selectedItems.keyAt(i)
            selectedSongs.add(musicList[position])
        }
        return selectedSongs
    }

    // Get selected songs
    fun getSelectSongs(): List<Song> {
        // Returns a snapshot, so callers cannot change the adapter's selection through it.
        return selectedSongs.toList()
    }

    // Count selected items
    fun selectedItemsCount(): Int {
        return selectedSongs.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selectedSongs.clear()
        selectedItems.clear()
        checkMultipleSelection = false
        notifyDataSetChanged() // Update the UI
    }

    fun setTouchHelper(helper: ItemTouchHelper) {
        this.itemTouchHelper = helper
    }

    @SuppressLint("NotifyDataSetChanged")
    fun toggleSelections(song: Song, isChecked: Boolean? = null) {
        // A null isChecked flips the current state, while true or false forces it. For example,
        // toggleSelections(song) on a selected song removes it, and toggleSelections(song, true)
        // keeps it selected.
        val newSelectedState = isChecked ?: !selectedSongs.contains(song)

        if (newSelectedState) {
            // The contains check stops the same song from being added twice when selection is
            // forced on.
            if (!selectedSongs.contains(song)) {
                selectedSongs.add(song)
            }
        } else {
            selectedSongs.remove(song)
        }

        // The callback fires even when the state did not change, for example when true is forced
        // on a song that is already selected.
        onSongsSelected(song, newSelectedState)

        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateMusicList(newList: MutableList<Song>) {
        // newList must be a different object from musicList, because clear would otherwise empty
        // both before addAll copies anything.
        musicList.clear()
        musicList.addAll(newList)
        notifyDataSetChanged() // Notify the RecyclerView that the data has changed
    }

    /**
     * Holds views from ListMusicDetailBinding. bindItem passes the holder itself plus coverColor,
     * musicAnim and title to applyPlayingState.
     */
    inner class MyHolder(binding: ListMusicDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val title: TextView = binding.songNameMV
        val album: TextView = binding.songAlbumMV
        val image: ShapeableImageView = binding.imageMV
        val duration: TextView = binding.songDuration
        val root: LinearLayout = binding.root
        val optionsButton: AppCompatImageView = binding.optionsButton
        val dragView: AppCompatImageView = binding.dragView
        val durationView: TextView = binding.duration
        val coverColor: ShapeableImageView = binding.coverColor
        val musicAnim: LottieAnimationView = binding.musicAnim
    }

    // Implement any necessary methods from RecyclerRowMoveCallBack.ItemTouchHelperContract
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // Converts both adapter positions to list indices. Example: a move from 2 to 3 swaps
        // musicList[1] and musicList[2].
        Collections.swap(musicList, fromPosition - 1, toPosition - 1)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemDismiss(position: Int) {
        // Works on a copy so the row can be removed (adapter position minus one) before
        // updateMusicList replaces the contents of musicList.
        val musicListTemp = musicList.toMutableList()
        // The static flag is set on PlayScreenFragment before the list changes.
        PlayScreenFragment.resetViewpager = true
        musicListTemp.removeAt(position - 1)
        this@SongsPlaylistDetailsAdapter.updateMusicList(musicListTemp)
        notifyItemRemoved(position)
        // The player list is reset only when there is a current media id.
        PlayScreenFragment.currentMediaId?.let { mediaId ->
            viewModel.resetMediaItemList(
                musicListTemp, Utils.findMediaItem(
                    musicListTemp,
                    mediaId
                )
            )
        }
    }

    /**
     * Returns the live list rather than a copy.
     */
    override fun getSongs(): List<Song> {
        return musicList
    }

    fun getTotalDuration(): Long {
        return musicList.sumOf { it.duration }
    }

    /**
     * Both arguments are ignored, and the callback receives the whole current order after the
     * moves.
     */
    override fun onDragComplete(draggedItem: Song, position: Int) {
        onDragComplete(musicList)
    }

    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder) {
        // Handle row selection if necessary
    }

    override fun onRowClear(viewHolder: RecyclerView.ViewHolder) {
        // Handle row clearing if necessary
    }

    /**
     * Looks up the header's views by id once, when the holder is created, and bindHeader fills
     * them on each bind.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val description: TextView = itemView.findViewById(R.id.description)
        val songDuration: TextView = itemView.findViewById(R.id.song_duration)
        val btnPlayAll: MaterialButton = itemView.findViewById(R.id.btn_play_all)
        val btnShuffle: MaterialButton = itemView.findViewById(R.id.btn_shuffle)
    }

}
