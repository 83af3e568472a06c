/*
 * Shows a song list in a RecyclerView, with an album or artist header at adapter position 0 and
 * one row per song after it, so song index equals adapter position minus one throughout. Binding a
 * row wires clicks to the caller's callbacks, and a long click switches the adapter into a
 * multi-selection mode that later clicks toggle. Selection is kept in selectedSongs and drives
 * each row's background tint. Rows can be moved or removed through the ItemTouchHelperContract
 * callbacks, which edit musicList in place and report the new order via onDragCompleted. A drag
 * can only start after setTouchHelper has supplied the helper.
 */
package com.cymero.music.ui.activity.adapter

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.cymero.music.R
import com.cymero.music.data.local.db.Song
import com.cymero.music.databinding.ListMusicDetailBinding
import com.cymero.music.interfaces.IClickListenerSongOption
import com.cymero.music.preferences.Preferences
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.ui.fragments.queue.util.RecyclerRowMoveCallBack
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.SongPlayingStateUtils
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Collections

class SongsDetailsAdapter(
    private val callbackOptionSong: IClickListenerSongOption,
    private val context: Context,
    var musicList: MutableList<Song>,
    private val headerMusicInfo: HeaderMusicInfo,
    private val onItemClicked: (View, Song, List<Song>, Int) -> Unit,
    private val onDragCompleted: (MutableList<Song>) -> Unit,
    private val onPlayAllClick: () -> Unit,
    private val onShuffleClick: () -> Unit,
    private val onSongsSelected: (Song, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerRowMoveCallBack.ItemTouchHelperContract {

    // ViewHolder pour le header
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgAlbumDetail: ShapeableImageView = itemView.findViewById(R.id.imgAlbumDetail)
        val artistName: TextView = itemView.findViewById(R.id.artist_name)
        val description: TextView = itemView.findViewById(R.id.description)
        val songDuration: TextView = itemView.findViewById(R.id.song_duration)
        val btnPlayAll: MaterialButton = itemView.findViewById(R.id.btn_play_all)
        val btnShuffle: MaterialButton = itemView.findViewById(R.id.btn_shuffle)
    }

    /**
     * Songs selected in multi-selection mode, matched by equality; toggleSelections keeps out
     * duplicates and toggleSelected reads it to tint rows.
     */
    private val selectedSongs = ArrayList<Song>()

    /**
     * True once a long click has started multi-selection; while set, row clicks toggle selection
     * instead of calling onItemClicked, and only clearSelection resets it.
     */
    private var checkMultipleSelection = false

    interface OnItemLongClickListener {
        fun onItemLongClicked(view: View, record: Song, recordingList: List<Song>, position: Int)
    }

    private var itemTouchHelper: ItemTouchHelper? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null

    /**
     * Keys are song indices (adapter position minus one) written only by toggleSelection; keys are
     * removed rather than stored as false, so size() counts the selected keys.
     */
    private val selectedItems = SparseBooleanArray()

    /**
     * Last song index passed through toggleSelection; may be -1 before any call or when the header
     * position is passed.
     */
    private var selectedIndex = -1


    /**
     * Replaces the contents of the same list instance rather than assigning a new one, so anyone
     * holding musicList sees the change; the whole adapter, header included, is then rebound.
     */
    fun updateMusicList(newList: List<Song>) {
        musicList.clear()
        musicList.addAll(newList)
        notifyDataSetChanged()
    }

    private fun showPopupMenu(view: View, position: Int) {
        val popupMenu = PopupMenu(context, view)
        popupMenu.menuInflater.inflate(R.menu.menu_song_list_item, popupMenu.menu)

        // Handle menu item clicks
        popupMenu.setOnMenuItemClickListener { menuItem ->
            callbackOptionSong.onOptionSelected(musicList, position, musicList[position], menuItem.itemId)
            true
        }

        // Force the menu icons to be shown
        try {
            // PopupMenu has no public switch for icons, so its private popup helper field is found
            // by reflection and its setForceShowIcon(true) method is invoked.
            val fields: Array<Field> = popupMenu.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field[popupMenu]
                    val classPopupHelper: Class<*> = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIccons: Method =
                        classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                    setForceIccons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            // Any reflection failure is only printed; the menu is still shown, just without icons.
            e.printStackTrace()
        }

        popupMenu.show()
    }

    fun setTouchHelper(helper: ItemTouchHelper) {
        this.itemTouchHelper = helper
    }

    inner class MyHolder(binding: ListMusicDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        val title: TextView = binding.songNameMV
        val album: TextView = binding.songAlbumMV
        val image: ShapeableImageView = binding.imageMV
        val duration: TextView = binding.songDuration
        val root: LinearLayout = binding.root
        val optionsButton = binding.optionsButton
        val dragView = binding.dragView
        val durationView = binding.duration
        val coverColor = binding.coverColor
        val musicAnim = binding.musicAnim

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(context).inflate(R.layout.header_layout, parent, false)
                HeaderViewHolder(view)
            }
            else -> {
                // Every view type other than the header gets a song row.
                MyHolder(ListMusicDetailBinding.inflate(LayoutInflater.from(context), parent, false))
            }
        }
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }

    override fun getItemCount(): Int {
        // The extra item is the header, so an empty song list still yields a count of 1.
        return musicList.size + 1 // fake list pour inclure le header
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    fun getSelectSongs(): List<Song> {
        // Returns a copy, so later selection changes do not alter a list already handed out.
        return selectedSongs.toList()
    }

    fun getSelectedItems(): List<Int> {
        // SparseBooleanArray keeps its keys sorted, so the indices come back in ascending order.
        val items: MutableList<Int> = ArrayList(selectedItems.size())
        for (i in 0 until selectedItems.size()) {
            items.add(selectedItems.keyAt(i))
        }
        return items
    }

    override fun getSongs(): List<Song> {
        // Returns the live list, not a copy, so changes through it affect what the adapter shows.
        return musicList
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // Bind les données au header
            val artworkUri = headerMusicInfo.artworkUri
            val isAlbum = headerMusicInfo.isAlbum
            val albumName = headerMusicInfo.albumName
            // Header text and total duration are recomputed from musicList on every bind, so they
            // stay current after updateMusicList or a removal.
            val songCount = musicList.size

            // Toujours essayer de charger l'image si une URI est fournie
            if (artworkUri != null) {
                try {
                    holder.imgAlbumDetail.scaleType = ImageView.ScaleType.CENTER_CROP
                    holder.imgAlbumDetail.setImageURI(artworkUri)

                    // Vérifier si l'image a été chargée avec succès
                    if (holder.imgAlbumDetail.drawable == null) {
                        // Image non chargée, afficher placeholder
                        holder.imgAlbumDetail.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        holder.imgAlbumDetail.setImageResource(
                            if (isAlbum) R.drawable.album else R.drawable.artist
                        )
                    }
                } catch (e: Exception) {
                    // En cas d'erreur, afficher placeholder
                    holder.imgAlbumDetail.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    holder.imgAlbumDetail.setImageResource(
                        if (isAlbum) R.drawable.album else R.drawable.artist
                    )
                }
            } else {
                // Aucune URI fournie, afficher placeholder directement
                holder.imgAlbumDetail.scaleType = ImageView.ScaleType.CENTER_INSIDE
                holder.imgAlbumDetail.setImageResource(
                    if (isAlbum) R.drawable.album else R.drawable.artist
                )
            }

            holder.artistName.text = albumName
            // The plural resource picks the grammatical form from songCount and also formats it
            // into the string, so one song and five songs read differently.
            val songCountStr = context.resources.getQuantityString(R.plurals.numberOfSongsAvailable, songCount, songCount)
            holder.description.text = songCountStr



            // Calcul de la durée totale
            val durationInMillis = musicList.sumOf { song -> song.duration }
            // Sums every song's duration before formatting, e.g. songs of 180000 and 240000 give
            // 420000 passed to formatDurationHour.
            val durationMinSec = MusicUtil.formatDurationHour(durationInMillis)
            holder.songDuration.text = durationMinSec

            // Boutons
            holder.btnPlayAll.setOnClickListener { onPlayAllClick.invoke() }
            holder.btnShuffle.setOnClickListener { onShuffleClick.invoke() }
        } else if (holder is MyHolder) {
            // Adapter position 3 maps to musicList[2] because position 0 is the header.
            val adjustedPosition = position - 1
            val song = musicList[adjustedPosition] // Ajuster la position pour accéder aux musiques dans la liste
            holder.title.text = song.title
            holder.album.text = song.artist
            holder.duration.text = MusicUtil.formatDuration(song.duration)
            holder.durationView.text = MusicUtil.formatDuration(song.duration)
            var artworkUri = MusicUtil.getSongArtworkUriBySongId(context, song.mediaId)
            if (artworkUri == null)
                // A missing artwork URI becomes the string of Uri.EMPTY so loadImage always
                // receives a non-null value.
                artworkUri = Uri.EMPTY.toString()
            MusicUtil.loadImage(context, holder.image, artworkUri)

            // Marks the row as playing or not by comparing the song's mediaId with the player
            // screen's current media id and playing flag.
            SongPlayingStateUtils.applyPlayingState(
                PlayScreenFragment.currentMediaId,
                PlayScreenFragment.onIsPlayingState,
                song.mediaId.toLong(),
                holder,
                holder.coverColor,
                holder.musicAnim,
                holder.title,
                context
            )

            holder.root.setOnClickListener { view ->
                if (checkMultipleSelection) {
                    // In selection mode a click only toggles this song and rebinds the list, never
                    // starts playback.
                    toggleSelections(song)
                } else {
                    onItemClicked(view, song, musicList, adjustedPosition)
                }
            }

            holder.root.setOnLongClickListener { view ->
                if (!checkMultipleSelection) {
                    // Selection starts only from the first long click; later long clicks while the
                    // mode is active do nothing but still consume the event.
                    checkMultipleSelection = true
                    // Clears leftover entries so the mode starts with only the pressed song
                    // selected.
                    selectedSongs.clear()
                    selectedSongs.add(song)
                    onSongsSelected(song, true)
                    onItemLongClickListener?.onItemLongClicked(view, song, musicList, adjustedPosition)
                    notifyDataSetChanged()
                }
                // Returning true consumes the long press so the click listener does not also fire.
                true
            }

            holder.optionsButton.setOnClickListener { view -> showPopupMenu(view, adjustedPosition) }

            holder.dragView.visibility = View.GONE
            // The touch listener is set on every bind even though the handle is hidden, and a drag
            // begins only on ACTION_DOWN and only if setTouchHelper was called.
            holder.dragView.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    // Démarrer le drag uniquement via la poignée
                    itemTouchHelper?.startDrag(holder)
                    return@setOnTouchListener true
                }
                return@setOnTouchListener false
            }

            val itemView = holder.itemView
            // Must run on every bind because views are recycled; otherwise a reused view could
            // keep the tint of a previously selected song.
            toggleSelected(itemView, adjustedPosition)
        }
    }


    private fun toggleSelected(view: View, index: Int) {
        // The tint colour depends on the stored theme name, with unknown names falling back to the
        // else branch.
        val preferences = Preferences()
        val theme = preferences.getTheme(context)
        if (selectedSongs.contains(musicList[index])) {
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
            // Unselected rows are reset explicitly so recycled views lose any earlier tint.
            view.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun clearSelection() {
        selectedSongs.clear()
        selectedItems.clear()
        checkMultipleSelection = false
        notifyDataSetChanged()
    }

    fun toggleSelections(song: Song, newVal: Boolean? = null) {
        // A null newVal flips the current state; true or false forces it, e.g.
        // toggleSelections(song, true) on an already selected song leaves one entry.
        val isSelected = newVal ?: !selectedSongs.contains(song)

        if (isSelected) {
            if (!selectedSongs.contains(song)) {
                selectedSongs.add(song)
            }
        } else {
            selectedSongs.remove(song)
        }

        // Notifier le changement de sélection
        onSongsSelected(song, isSelected)

        // Forcer le rafraîchissement de l'adapter
        notifyDataSetChanged()
    }

    fun selectedItemsCount(): Int {
        return selectedItems.size()
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    fun toggleSelection(index: Int) {
        // Takes an adapter position, e.g. index 4 stores key 3, then only that row is rebound via
        // notifyItemChanged(index).
        val adjustedIndex = index - 1  // Ajuste l'index à cause du header

        selectedIndex = adjustedIndex
        // A key stored as true is deleted instead of set to false, so membership alone means
        // selected.
        if (selectedItems[adjustedIndex, false]) {
            selectedItems.delete(adjustedIndex)
        } else {
            selectedItems.put(adjustedIndex, true)
        }

        notifyItemChanged(index)
    }

    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder) {
        TODO("Not yet implemented")
    }

    override fun onRowClear(viewHolder: RecyclerView.ViewHolder) {
        TODO("Not yet implemented")
    }

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // Both positions are adapter positions and are shifted past the header, e.g. moving 2 to 3
        // swaps musicList[1] and musicList[2].
        Collections.swap(musicList, fromPosition-1, toPosition-1)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onDragComplete(draggedItem: Song, position: Int) {
        // Hands over the live list in its current order, after all swaps from onRowMoved have been
        // applied.
        onDragCompleted(musicList)
    }

    override fun onItemDismiss(position: Int) {
        // Removes from a copy, because updateMusicList clears musicList before refilling it and
        // would otherwise be reading the list it empties.
        val list = musicList.toMutableList().apply {
            removeAt(position - 1)
        }
        updateMusicList(list)
        notifyItemRemoved(position)
    }

    fun getTotalDuration(): Long {
        // Same sum as the header's total duration, returned as a raw value rather than a formatted
        // string.
        return musicList.sumOf { it.duration }
    }
}
