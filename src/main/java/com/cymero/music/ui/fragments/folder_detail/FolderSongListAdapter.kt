/*
 * Shows a folder's songs in a RecyclerView, with a play-control header at adapter position 0 and
 * one row per song after it. Every adapter position past the header maps to song index position -
 * 1, so the bind, click, menu, drag and dismiss paths all subtract one before touching `songs`. A
 * long press starts multi-select mode, which is kept in `selectedSongs` and shown by tinting row
 * backgrounds on every rebind until `clearSelection` runs. Drags and swipes reorder or shrink
 * `songs`, save the result as the playing queue, reset the shared view model's media item list and
 * raise `PlayScreenFragment.resetViewpager`.
 */
package com.cymero.music.ui.fragments.folder_detail

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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
import com.google.android.material.textview.MaterialTextView
import com.cymero.music.R
import com.cymero.music.data.local.db.Song
import com.cymero.music.databinding.ItemSongDetailBinding
import com.cymero.music.interfaces.IClickListenerSongOption
import com.cymero.music.preferences.Preferences
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.ui.fragments.queue.util.RecyclerRowMoveCallBack
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import com.cymero.music.utils.MusicUtil.formatDurationHour
import com.cymero.music.utils.MusicUtil.getSongArtworkUriBySongId
import com.cymero.music.utils.MusicUtil.loadImage
import com.cymero.music.utils.Utils.extractMediaNumber
import com.cymero.music.utils.Utils.findMediaItem
import java.util.Collections

class FolderSongListAdapter(
    private val context: Context,
    private val callbackOptionSong: IClickListenerSongOption,
    private val songsParam: List<Song>,
    private val viewModel: SongsSharedViewModel,
    private val sharedPrefs: SharedPrefs,
    private val onPlayAllClick: () -> Unit,
    private val onShuffleClick: () -> Unit,
    private val onSongsSelected: (Song, Boolean) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerRowMoveCallBack.ItemTouchHelperContract {

    private var selectedIndex = -1
    private val selectedItems = SparseBooleanArray()
    /**
     * Holds the songs picked in multi-select mode; membership uses `contains`, so it follows
     * Song's equality.
     */
    private val selectedSongs = mutableListOf<Song>()
    /**
     * Starts as the constructor list and is replaced whole by `submitList`.
     */
    private var songs: List<Song> = songsParam
    private var onClickListener: OnClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * True while multi-select mode is on: it routes row taps to `toggleSelections` instead of
     * playback and stops further long presses from restarting the selection.
     */
    private var checkMultipleSelection = false
    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }

    override fun getSongs(): List<Song> {
        return songs
    }

    override fun getItemCount(): Int {
        // For example, 12 songs give 13 items: the header at 0 and songs at 1 to 12.
        return songs.size + 1 // +1 for header
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            bindHeader(holder)
        } else if (holder is MyHolder) {
            // Adapter position 1 is the first song, index 0; position 0 never reaches here because
            // it binds a HeaderViewHolder.
            val songPosition = position - 1 // Subtract 1 for header offset
            val song = songs[songPosition]
            bindItem(holder, song, songPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val view = LayoutInflater.from(context).inflate(R.layout.header_play_control, parent, false)
            HeaderViewHolder(view)
        } else {
            val binding = ItemSongDetailBinding.inflate(LayoutInflater.from(context), parent, false)
            MyHolder(binding)
        }
    }

    private fun bindHeader(holder: HeaderViewHolder) {
        holder.btnPlayAll.setOnClickListener {
            onPlayAllClick()
        }
        holder.btnShuffle.setOnClickListener {
            onShuffleClick()
        }
        // The count and the total duration are recomputed from the whole list on each header bind,
        // so a call to `submitList` updates them.
        holder.description.text = context.resources.getQuantityString(
            R.plurals.numberOfSongsAvailable,
            songs.size,
            songs.size
        )
        val totalDuration = songs.sumOf { it.duration }
        holder.songDuration.text = formatDurationHour(totalDuration)

    }

    /**
     * Every branch below sets the title style, cover overlay and animation visibility, because
     * recycled holders keep whatever a previous song left in them.
     */
    private fun bindItem(holder: MyHolder, song: Song, position: Int) {
        holder.title.text = song.title
        holder.artistName.text = song.artist
        val artworkUri = getSongArtworkUriBySongId(context, song.mediaId) ?: Uri.EMPTY.toString()
        loadImage(context, holder.image, artworkUri)

        val currentMediaId = PlayScreenFragment.currentMediaId

        if (currentMediaId != null) {
            // The current id is reduced to its number by `extractMediaNumber` and compared as a
            // Long with this song's mediaId; a null result means no row is highlighted.
            val currentPlayingMediaId = extractMediaNumber(currentMediaId)
            val songMediaId = songs[position].mediaId.toLong()

            if (currentPlayingMediaId != null && currentPlayingMediaId == songMediaId) {
                holder.title.setTextAppearance(context, R.style.HighlightStyle)
                holder.coverColor.visibility = VISIBLE

                // The animation shows only while playback is running, so a paused current song
                // keeps its highlight but loses the animation.
                if (PlayScreenFragment.onIsPlayingState) {
                    holder.musicAnim.visibility = VISIBLE
                } else {
                    holder.musicAnim.visibility = GONE
                }
            } else {
                holder.coverColor.visibility = GONE
                holder.musicAnim.visibility = GONE
                holder.title.setTextAppearance(context, R.style.BodyLarge)
            }
        } else {
            holder.coverColor.visibility = GONE
            holder.musicAnim.visibility = GONE
            holder.title.setTextAppearance(context, R.style.BodyLarge)
        }

        // Uses the index captured at bind time. It only acts when multi-select mode is off: it
        // starts the selection with this song alone, reports it, then rebinds everything so the
        // tint appears.
        holder.root.setOnLongClickListener {
            if (!checkMultipleSelection) {
                checkMultipleSelection = true
                selectedSongs.clear()
                selectedSongs.add(song)
                onSongsSelected(song, true)
                onItemLongClickListener?.onItemLongClicked(it, song, songs, position)
                notifyDataSetChanged()
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }

        holder.root.setOnClickListener {
            if (checkMultipleSelection) {
                toggleSelections(song)
                return@setOnClickListener
            }
            // Reads the holder's current position at tap time instead of the bind-time index, so
            // it stays correct after moves that did not rebind this row.
            onClickListener?.onClickPlay(it, song, songs, holder.bindingAdapterPosition - 1)
        }

        holder.optionsButton.setOnClickListener { view ->
            showPopupMenu(view, holder.bindingAdapterPosition - 1)
        }
        toggleSelected(holder.root, position)
    }

    /**
     * `position` is a song index, not an adapter position; callers have already removed the header
     * offset.
     */
    private fun showPopupMenu(view: View, position: Int) {

        val menu = PopupMenu(context, view)

        menu.inflate(R.menu.song_context_menu)
        menu.setOnMenuItemClickListener { menuItem ->
            val id = menuItem.itemId

            // Passes the option handler a copy of the list, so changes it makes to that list do
            // not alter `songs`.
            callbackOptionSong.onOptionSelected(songs.toMutableList(), position, songs[position], id)

            true
        }
        // Force the popup to show menu item icons via its internal helper
        try {
            // Uses reflection to find the popup's `mPopup` helper and call
            // `setForceShowIcon(true)` on it; any failure is printed and the menu still shows,
            // just without forced icons.
            val fields = menu.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field[menu]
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
        menu.show()
    }

    fun getSelectedItemsIndex(): List<Int> {
        val items = mutableListOf<Int>()
        // Goes through the sparse array's keys in key order and returns them as indexes.
        for (i in 0 until selectedItems.size()) {
            items.add(selectedItems.keyAt(i))
        }
        return items
    }

    fun getSelectedItemsWithSongs(): List<Song> {
        val items = mutableListOf<Song>()
        for (i in 0 until selectedItems.size()) {
            val keyAt = selectedItems.keyAt(i)
            // Treats each key as a song index, so every key must be below `songs.size`.
            items.add(songs[keyAt])
        }
        return items
    }

    fun getSelectSongs(): List<Song> {
        // Returns a copy, so callers cannot change the adapter's selection through it.
        return selectedSongs.toList()
    }

    private fun toggleSelected(view: View, position: Int) {
        val preferences = Preferences()
        var theme: String? = preferences.getTheme(context)
        // A selected row's tint depends on the saved theme: a missing theme is treated as
        // "green_light", the two light themes and any unknown name share one color, and the two
        // dark themes share the other.
        if (selectedSongs.contains(songs[position])) {
            if (theme == null) theme = "green_light"
            when (theme) {
                "green_light" -> view.setBackgroundColor(Color.parseColor("#1f000000"))
                "green_dark" -> view.setBackgroundColor(Color.parseColor("#1fffffff"))
                "purple_dark" -> view.setBackgroundColor(Color.parseColor("#1fffffff"))
                "purple_light" -> view.setBackgroundColor(Color.parseColor("#1f000000"))
                else -> view.setBackgroundColor(Color.parseColor("#1f000000"))
            }
        } else {
            // Zero resets the background, which is needed because recycled rows may still carry a
            // tint.
            view.setBackgroundColor(0)
        }
    }


    /**
     * Ends multi-select mode and rebinds every row so all tints are removed.
     */
    fun clearSelection() {
        selectedSongs.clear()
        selectedItems.clear()
        checkMultipleSelection = false
        notifyDataSetChanged()
    }

    override fun onDragComplete(draggedItem: Song, position: Int) {

    }

    /**
     * `position` is an adapter position, so the song removed is at position - 1; for example,
     * swiping adapter row 3 removes songs[2].
     */
    override fun onItemDismiss(position: Int) {
        val arrayList: MutableList<Song> = songs.toMutableList()
        arrayList.removeAt(position - 1)
        // Replaces `songs` and rebinds every row before the queue is saved, so the header count
        // and duration already reflect the removal.
        submitList(arrayList)

        sharedPrefs.savePlayingQueue(arrayList)
        // Only done when a current media id exists; with nothing playing it is skipped.
        val currentMediaId = PlayScreenFragment.currentMediaId
        if (currentMediaId != null) {
            // Rebuilds the shared media list from the shortened queue, using `findMediaItem` to
            // locate the current song within it.
            viewModel.resetMediaItemList(arrayList, findMediaItem(arrayList, currentMediaId))
        }
        // Tells the player screen to rebuild its pager from the changed queue.
        PlayScreenFragment.resetViewpager = true

        notifyItemRemoved(position)
    }

    override fun onRowClear(viewHolder: RecyclerView.ViewHolder) {

    }

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // Moves that start or end on the header are ignored, so the header always stays at
        // position 0.
        if (fromPosition != 0 && toPosition != 0) {
            // Converts both adapter positions to song indexes; for example, dragging from 3 to 2
            // swaps songs[2] and songs[1]. Step-by-step drags repeat this for each row passed.
            Collections.swap(songs, fromPosition - 1, toPosition - 1)
            notifyItemMoved(fromPosition, toPosition)
            // Saves the queue after every single step of a drag, not just when the drag ends.
            sharedPrefs.savePlayingQueue(songs)
            PlayScreenFragment.resetViewpager = true

            val arrayList = songs.toMutableList()
            // Only done when a current media id exists; with nothing playing it is skipped.
            val currentMediaId = PlayScreenFragment.currentMediaId
            if (currentMediaId != null) {
                viewModel.resetMediaItemList(arrayList, findMediaItem(songs, currentMediaId))
            }
        }
    }

    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder) {}

    fun selectedItemsCount(): Int {
        return selectedSongs.size
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onItemClicked()
        fun onItemDeleteClicked(view: View, record: Song, recordingList: List<Song>, position: Int)
        fun onClickPlay(view: View, record: Song, recordingList: List<Song>, position: Int)
    }

    fun setTouchHelper(helper: ItemTouchHelper) {
        itemTouchHelper = helper
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    interface OnItemLongClickListener {
        fun onItemLongClicked(view: View, record: Song, recordingList: List<Song>, position: Int)
    }

    fun submitList(newSongs: List<Song>) {
        songs = newSongs.toList()
        notifyDataSetChanged()
    }

    /**
     * A non-null `isChecked` forces the state, and null flips it. The add is guarded so a song is
     * never listed twice. `onSongsSelected` fires and all rows rebind even when the state did not
     * change.
     */
    fun toggleSelections(song: Song, isChecked: Boolean? = null) {
        val shouldCheck = when {
            isChecked != null -> isChecked
            !selectedSongs.contains(song) -> true
            else -> false
        }

        if (shouldCheck) {
            if (!selectedSongs.contains(song)) selectedSongs.add(song)
        } else {
            selectedSongs.remove(song)
        }

        onSongsSelected(song, shouldCheck)
        notifyDataSetChanged()
    }

    /**
     * Holds the views of one song row; the binding fields are read once here so binds do not look
     * them up again.
     */
    inner class MyHolder(binding: ItemSongDetailBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        val title: MaterialTextView = binding.title
        val artistName: MaterialTextView = binding.textArtist
        val root: LinearLayout = binding.root
        val optionsButton: AppCompatImageView = binding.optionsButton
        val musicAnim: LottieAnimationView = binding.musicAnim
        val coverColor: ShapeableImageView = binding.coverColor
        val image: ShapeableImageView = binding.image
    }

    /**
     * Holds the header's play-all and shuffle buttons and the text views for song count and total
     * duration, found by id once per inflated header.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnPlayAll: MaterialButton = itemView.findViewById(R.id.btn_play_all)
        val btnShuffle: MaterialButton = itemView.findViewById(R.id.btn_shuffle)
        val description: TextView = itemView.findViewById(R.id.description)
        val songDuration: TextView = itemView.findViewById(R.id.song_duration)
    }
}
