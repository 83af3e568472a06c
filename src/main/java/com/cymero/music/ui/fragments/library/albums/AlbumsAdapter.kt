/*
 * Binds a mutable list of albums into either a grid card with a checkbox or a compact row, and
 * keeps a multi-selection set over them. A plain tap opens the album through the fragment's
 * clickAlbum, while a long press turns on selection mode; after that, taps and checkbox changes go
 * through toggleSelection. toggleSelection reports each change to onAlbumSelected and rebinds
 * every row, so checkbox states and row highlights are recomputed from the selected set rather
 * than kept in the views. The host ends selection mode with clearSelection or hideCheckboxes, and
 * replaces data with updateAlbums or removeAlbums.
 */
package com.cymero.music.ui.fragments.library.albums

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.imageview.ShapeableImageView
import com.cymero.music.R
import com.cymero.music.data.local.models.Album
import com.cymero.music.preferences.Preferences

/**
 * The albums list is held by reference and edited in place by updateAlbums. isNormalView picks the
 * row layout for every position and can be changed later with setViewMode.
 */
class AlbumsAdapter(
    private val callback: AlbumsFragment,
    private val context: Context,
    val albums: MutableList<Album>,
    private var isNormalView: Boolean,
    private val onAlbumSelected: (Album, Boolean) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Track which items are selected
    private val selectedItems = mutableSetOf<Album>()

    /**
     * All positions share one type at a time. Switching isNormalView changes that type, so
     * RecyclerView inflates holders of the other layout instead of reusing the old ones.
     */
    companion object {
        private const val VIEW_TYPE_NORMAL = 0
        private const val VIEW_TYPE_LIST = 1 // Non-checkbox view type
    }

    // To handle item long click events
    private var onItemLongClickListener: OnItemLongClickListener? = null

    /**
     * True while multi-selection mode is on; it shows checkboxes in grid mode and makes taps
     * toggle selection instead of opening the album.
     */
    private var showCheckboxes = false

    override fun getItemCount(): Int {
        return albums.size // Return the size of your data set
    }

    /**
     * Every position returns the same type, chosen only by the current mode.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isNormalView) VIEW_TYPE_NORMAL else VIEW_TYPE_LIST // Determine the view type based on isNormalView
    }

    /**
     * List mode reuses the list_item_artist row layout, and its drag handle is hidden at bind
     * time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_NORMAL) {
            // Inflate the layout for NormalHolder
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.list_item_album, parent, false)
            NormalHolder(itemView)
        } else {
            // Inflate the layout for ListHolder (non-checkbox version)
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.list_item_artist, parent, false)
            ListHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Listeners are set on each bind and capture this album and its bind-time position,
        // replacing the listeners of whatever item the recycled view showed before.
        val album = albums[position]

        if (holder is NormalHolder) {
            // Logic for the checkbox version
            holder.txtTitleSong.text = album.name
            // The song count goes through a plurals resource, passed both as the quantity and as
            // the format argument, so 1 and 5 pick the singular and plural strings.
            holder.txtArtist.text =
                "${album.artist} • ${album.sizeOfSongs.let { context.resources.getQuantityString(R.plurals.numberOfSongsAvailable, it, it) }}"

            Glide.with(context).load(album.artworkUri).apply(
                RequestOptions().placeholder(R.drawable.album).centerCrop()
            ).into(holder.imgAlbum)

            // Handle item click
            holder.itemView.setOnClickListener {
                // In selection mode a tap passes no explicit state, so toggleSelection inverts the
                // album's current membership.
                if (showCheckboxes) {
                    toggleSelection(album)
                } else {
                    callback.clickAlbum(album, holder.imgAlbum, position)
                }
            }

            // CheckBox logic for normal view
            holder.checkBox.visibility = if (showCheckboxes) View.VISIBLE else View.GONE
            // The old listener is detached before isChecked is set. Otherwise setting the recycled
            // checkbox would fire toggleSelection for this album, report a change the user did not
            // make and call notifyDataSetChanged from inside binding.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = selectedItems.contains(album)
            holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                toggleSelection(album, isChecked)
            }

            // Handle long click to initiate multi-selection mode
            holder.itemView.setOnLongClickListener {
                // A long press only starts selection mode; once the mode is on, it does nothing
                // but still consumes the event by returning true. Starting the mode drops any
                // earlier selection, seeds the set with this album and rebinds all rows, so the
                // checkboxes appear before the listener is told.
                if (!showCheckboxes) {
                    showCheckboxes = true
                    selectedItems.clear()
                    selectedItems.add(album)
                    notifyDataSetChanged()
                    onItemLongClickListener?.onItemLongClicked(holder.itemView, album,albums,position)
                }
                true
            }
        } else if (holder is ListHolder) {
            // Logic for the non-checkbox version
            holder.txtSongName.text = album.name
            holder.txtSongAlbum.text =
                "${album.artist} • ${album.sizeOfSongs.let { context.resources.getQuantityString(R.plurals.numberOfSongsAvailable, it, it) }}"

            holder.dragView.visibility = View.GONE

            Glide.with(context).load(album.artworkUri).apply(
                RequestOptions().placeholder(R.drawable.album).centerInside()
            ).into(holder.imgArtist)

            val viewToAnimate = holder.itemView
            // Rows show selection as a background tint, computed from the selected set on every
            // bind, because a recycled row keeps the background of its previous album.
            toggleSelected(viewToAnimate, position)

            // Handle item click
            holder.itemView.setOnClickListener {
                if (showCheckboxes) {
                    toggleSelection(album)
                } else {
                    callback.clickAlbum(album, holder.imgArtist, position)
                }
            }

            // Handle long click to initiate multi-selection mode
            holder.itemView.setOnLongClickListener {
                if (!showCheckboxes) {
                    showCheckboxes = true
                    selectedItems.clear()
                    selectedItems.add(album)
                    notifyDataSetChanged()
                    onItemLongClickListener?.onItemLongClicked(holder.itemView, album,albums,position)
                    // Unlike the grid branch, the list branch also reports the new selection
                    // straight to onAlbumSelected here.
                    onAlbumSelected(album, true)
                }
                true
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun toggleSelection(album: Album, isChecked: Boolean? = null) {
        // An explicit isChecked wins; with null the current state is inverted, so an album already
        // in the set gives false and is removed. Adding an album that is already present leaves
        // the set unchanged, yet the callback and full rebind still run.
        val shouldBeChecked = isChecked ?: !selectedItems.contains(album)

        if (shouldBeChecked) {
            selectedItems.add(album)
        } else {
            selectedItems.remove(album)
        }

        onAlbumSelected(album, shouldBeChecked)
        notifyDataSetChanged() // Refresh the view to reflect the selection change
    }

    private fun toggleSelected(view: View, position: Int) {
        val theme = Preferences().getTheme(context) // Get the current theme

        // Dark themes get one tint, while the light themes and any unknown theme get another.
        // Unselected rows are reset to transparent.
        if (selectedItems.contains(albums[position])) {
            when (theme) {
                "purple_dark" -> view.setBackgroundColor(Color.parseColor("#1fffffff")) // Purple Dark theme
                "purple_light" -> view.setBackgroundColor(Color.parseColor("#1f000000"))
                "green_light" -> view.setBackgroundColor(Color.parseColor("#1f000000"))
                "green_dark" -> view.setBackgroundColor(Color.parseColor("#1fffffff"))
                else -> view.setBackgroundColor(Color.parseColor("#1f000000")) // Fallback to translucent black if theme is unknown
            }
        } else {
            view.setBackgroundColor(Color.TRANSPARENT) // Default background
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        // Ends selection mode completely: the set is emptied as well as the checkboxes hidden.
        // hideCheckboxes, by contrast, keeps the selected albums.
        selectedItems.clear()
        showCheckboxes = false
        notifyDataSetChanged() // Refresh the list to hide checkboxes
    }

    fun selectedItemsCount(): Int {
        return selectedItems.size
    }

    /**
     * Returns a snapshot copy, so later selection changes do not alter a list the caller already
     * holds. Order follows the order in which albums were added to the set.
     */
    fun getSelectedAlbums(): List<Album> {
        return selectedItems.toList()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun hideCheckboxes() {
        showCheckboxes = false
        notifyDataSetChanged()
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    /**
     * Implemented by the host to hear when a long press starts selection mode, after the adapter
     * has already cleared the set and added the pressed album.
     */
    interface OnItemLongClickListener {
        fun onItemLongClicked(view: View, album: Album, albumList: MutableList<Album>, position: Int)
    }

    inner class NormalHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgAlbum: ShapeableImageView = itemView.findViewById(R.id.imgAlbum)
        val txtTitleSong: TextView = itemView.findViewById(R.id.txtTitleSong)
        val txtArtist: TextView = itemView.findViewById(R.id.txtArtist)
        val moreIcon: ImageView = itemView.findViewById(R.id.more_icon)
        val checkBox: MaterialCheckBox = itemView.findViewById(R.id.checkBox)
    }

    inner class ListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgArtist: ShapeableImageView = itemView.findViewById(R.id.imageMV) // Album artwork
        val txtSongName: TextView = itemView.findViewById(R.id.songNameMV) // Album name
        val txtSongAlbum: TextView = itemView.findViewById(R.id.songAlbumMV) // Artist and song count
        val optionsButton: ImageView = itemView.findViewById(R.id.options_button) // Options button (three dots)
        val dragView: ImageView = itemView.findViewById(R.id.drag_view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setViewMode(isNormal: Boolean) {
        isNormalView = isNormal
        // Rebinds every current position so getItemViewType is asked again and rows switch to the
        // new layout.
        notifyItemRangeChanged(0, itemCount) // Refresh the entire list
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateAlbums(newAlbums: List<Album>) {
        // newAlbums must not be this same albums list, because clearing first would empty it
        // before the copy.
        albums.clear()
        albums.addAll(newAlbums)
        notifyDataSetChanged()
    }

    fun removeAlbums(deletedAlbums: List<Album>) {
        // Builds a new list of the albums not found in deletedAlbums, matched by equality, before
        // updateAlbums clears the held list, so the surviving items are not lost. For example,
        // removing one of three albums leaves two and rebinds all rows.
        val updatedSongs = albums.filterNot { it in deletedAlbums }.toMutableList()
        updateAlbums(updatedSongs)
    }

}
