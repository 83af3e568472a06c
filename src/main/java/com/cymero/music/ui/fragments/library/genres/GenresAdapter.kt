/*
 * Binds genres into rows through view binding, showing the name, the artwork and a plural song
 * count. Tapping a row hands the genre to onGenreClick. The options button opens a popup menu, and
 * the chosen item goes to callbackOptionSong with the genre's name, uri and menu item id.
 * updateGenres replaces the whole list and redraws every row.
 */
package com.cymero.music.ui.fragments.library.genres

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cymero.music.R
import com.cymero.music.data.local.db.Song
import com.cymero.music.data.local.models.Genre
import com.cymero.music.databinding.ItemGenreBinding
import com.cymero.music.interfaces.IClickListenerGenresOption

/**
 * genres is swapped for a new reference in updateGenres, never changed in place, so the caller's
 * list is left as it is.
 */
class GenresAdapter(
    private val context: Context,
    private val callbackOptionSong: IClickListenerGenresOption,
    private var genres: List<Genre>,
    private val onGenreClick: (Genre) -> Unit
) : RecyclerView.Adapter<GenresAdapter.GenreViewHolder>() {

    inner class GenreViewHolder(private val binding: ItemGenreBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(genre: Genre) {
            binding.genreName.text = genre.name
            Glide.with(context).load(genre.uri)
                .apply(RequestOptions().placeholder(R.drawable.ic_music_note).centerCrop())
                .into(binding.genreImg)
            binding.genreSongsCount.text = context.resources.getQuantityString(
                R.plurals.numberOfSongsAvailable,
                genre.sizeOfSongs,
                genre.sizeOfSongs
            )
            // Set on each bind with the current genre, so recycled rows report the genre they now
            // show.
            binding.root.setOnClickListener {
                onGenreClick(genre)
            }

            binding.optionsGenre.setOnClickListener { view ->
                showPopupMenu(view, genre.name, genre.uri)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreViewHolder {
        val binding = ItemGenreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GenreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        val genre = genres[position]
        holder.bind(genre)
    }

    override fun getItemCount(): Int = genres.size

    fun updateGenres(newGenres: List<Genre>) {
        genres = newGenres
        notifyDataSetChanged()
    }

    /**
     * bind passes no song list, so genresList stays at its null default when it reaches the
     * callback.
     */
    private fun showPopupMenu(view: View, genreName: String, uri: Uri, genresList: List<Song>? = null ) {
        val popupMenu = PopupMenu(context, view)
        popupMenu.inflate(R.menu.menu_song_list_item)
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            callbackOptionSong.onOptionSelected(genresList, genreName, uri, item.itemId)
            // Returning true marks the menu click as handled.
            true
        }
        // Force the popup to show the menu item icons via reflection
        try {
            // The private field is found by name; if it is absent, the menu shows without forced
            // icons.
            val field = popupMenu.javaClass.declaredFields.find { it.name == "mPopup" }
            if (field != null) {
                field.isAccessible = true
                val popup = field.get(popupMenu)
                Class.forName(popup!!.javaClass.name)
                    .getMethod("setForceShowIcon", Boolean::class.java).invoke(popup, true)
            }
        } catch (e: Exception) {
            // Any reflection failure, including a null popup hitting !!, is only printed, and the
            // menu is still shown below.
            e.printStackTrace()
        }
        popupMenu.show()
    }
}
