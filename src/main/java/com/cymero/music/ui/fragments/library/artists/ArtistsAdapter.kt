/*
 * Shows artists as rows with name, song count and artwork, and keeps a multi-select mode. A long
 * press on a row starts that mode with only that artist selected. After that, taps add or remove
 * artists in selectedItems instead of going to clickListener. Each change to the selection calls
 * onArtistSelected and redraws every row, and toggleSelected shades the selected rows by theme.
 * clearSelection ends the mode, and getSelectedArtist returns a snapshot of the chosen artists.
 */
package com.cymero.music.ui.fragments.library.artists

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.cymero.music.R
import com.cymero.music.data.local.models.Artist
import com.cymero.music.interfaces.IClickListener
import com.cymero.music.preferences.Preferences

/**
 * artists keeps the caller's list object, so updateArtists clears and refills that same list.
 */
class ArtistsAdapter(
    private val clickListener: IClickListener<Artist>,
    private val context: Context,
    var artists: MutableList<Artist>,
    private val onArtistSelected: (Artist, Boolean) -> Unit
) : RecyclerView.Adapter<ArtistsAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageMV: ShapeableImageView = itemView.findViewById(R.id.imageMV)
        val songNameMV: TextView = itemView.findViewById(R.id.songNameMV)
        val songAlbumMV: TextView = itemView.findViewById(R.id.songAlbumMV)
        val more: ImageView = itemView.findViewById(R.id.options_button)
        val drag_view: AppCompatImageView = itemView.findViewById(R.id.drag_view)
    }

    /**
     * Artists picked while checkMultipleSelection is true; toggleSelected reads this set on every
     * bind to decide each row's shading.
     */
    private val selectedItems = mutableSetOf<Artist>()
    /**
     * True from the first long press until clearSelection; while true, row taps go to
     * toggleSelection instead of clickListener.
     */
    private var checkMultipleSelection = false

    interface OnItemLongClickListener {
        fun onItemLongClicked(view: View, artist: Artist, artistList: List<Artist>, position: Int)
    }

    /**
     * Optional; when null, a long press still starts selection and still calls onArtistSelected.
     */
    private var onItemLongClickListener: OnItemLongClickListener? = null

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    // Highlights selected items with an overlay that depends on the current theme
    private fun toggleSelected(view: View, position: Int) {
        // The theme is read again on every bind, so a theme change shows once rows are rebound.
        val theme = Preferences().getTheme(context)
        val isSelected = selectedItems.contains(artists[position])
        when {
            isSelected && theme == "green_light" -> view.setBackgroundColor(

                Color.parseColor("#1f000000")
            )

            isSelected && theme == "green_dark" -> view.setBackgroundColor(
                Color.parseColor(
                    "#1fffffff"
                )
            )

            isSelected && theme == "purple_dark" -> view.setBackgroundColor(
                Color.parseColor("#1fffffff"
                )
            )

            isSelected && theme == "purple_light" -> view.setBackgroundColor(
                Color.parseColor("#1f000000"
                )
            )

            // Any other theme falls back to the same color string as the two light themes.
            isSelected -> view.setBackgroundColor(Color.parseColor("#1f000000"))

            else -> view.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Unlike toggleSelection, this does not call onArtistSelected for the artists it drops.
     */
    fun clearSelection() {
        selectedItems.clear()
        checkMultipleSelection = false
        notifyDataSetChanged()
    }

    /**
     * Returns a copy, so later selection changes do not alter the list already handed out.
     */
    fun getSelectedArtist(): List<Artist> {
        return selectedItems.toList()
    }

    override fun getItemCount(): Int {
        return artists.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val artist = artists[position]
        holder.songNameMV.text = artist.artistName
        // songsSize both picks the plural form and fills the number, so 1 gives the singular text.
        holder.songAlbumMV.text = context.resources.getQuantityString(
            R.plurals.numberOfSongsAvailable, artist.songsSize, artist.songsSize
        )
        Glide.with(context)
            .load(artists[position].artworkUri)
            .apply(RequestOptions().placeholder(R.drawable.ic_artist).centerCrop())
            .into(holder.imageMV)


        // Listeners are set again on every bind so a recycled view reports the artist now in it.
        holder.itemView.setOnClickListener {
            if (checkMultipleSelection) {
                toggleSelection(artist)
            } else {
                clickListener.clickItem(artist)
            }
        }

        // Recycled rows must be reset to transparent when unselected, which the else branch does.
        toggleSelected(holder.itemView, position)

        // A long press while the mode is already on does nothing, but it still returns true, so no
        // tap follows it.
        holder.itemView.setOnLongClickListener { v ->
            if (!checkMultipleSelection) {
                checkMultipleSelection = true
                // Clearing first makes the pressed artist the only selection when the mode starts.
                selectedItems.clear()
                selectedItems.add(artist)
                // Redraws all rows so any earlier shading is repainted to match the new selection.
                notifyDataSetChanged()
                onItemLongClickListener?.onItemLongClicked(
                    holder.itemView,
                    artist,
                    artists,
                    position
                )
                onArtistSelected(artist, true)

            }
            true
        }

        holder.drag_view.visibility = View.GONE

        Log.d("ArtistAdapter", artist.albumName)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterLayout =
            LayoutInflater.from(context).inflate(R.layout.list_item_artist, parent, false)
        return ViewHolder(adapterLayout)
    }


    /**
     * A null isChecked flips the artist's current state, while true or false sets it. For example,
     * tapping a selected artist removes it and reports false. The mode stays on even when the set
     * becomes empty.
     */
    fun toggleSelection(artist: Artist, isChecked: Boolean? = null, ) {
        val isSelected = isChecked ?: !selectedItems.contains(artist)
        if (isSelected) {
            selectedItems.add(artist)
        } else {
            selectedItems.remove(artist)
        }
        onArtistSelected(artist, isSelected)
        notifyDataSetChanged()
    }

    fun updateArtists(newArtists: List<Artist>) {
        artists.clear()
        artists.addAll(newArtists)
        notifyDataSetChanged()
    }
}
