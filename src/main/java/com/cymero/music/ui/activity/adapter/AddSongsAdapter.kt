/*
 * Shows a list of songs, each with a checkbox, and keeps track of which songs are checked even
 * when rows are recycled. The checked state lives in selectedSongs, not in the views. Binding
 * reads it to set each checkbox, and the checkbox listener writes to it and reports every change
 * through onSongSelected. Tapping a row only flips its checkbox, so the same listener handles both
 * ways of selecting.
 */
package com.cymero.music.ui.activity.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cymero.music.R
import com.cymero.music.data.local.db.Song
import com.cymero.music.utils.MusicUtil

class AddSongsAdapter(private var songs: List<Song>, private val onSongSelected: (Song, Boolean) -> Unit) : RecyclerView.Adapter<AddSongsAdapter.SongViewHolder>() {

    /**
     * Matched by Song equality. updateSongs never clears this set, so a song selected in an old
     * list stays selected in the new one.
     */
    private val selectedSongs = mutableSetOf<Song>()
    override fun getItemCount(): Int = songs.size

    /**
     * Returns a new list copied from the set, so later toggles do not change what the caller
     * already holds.
     */
    fun getSelectedSongs(): List<Song> = selectedSongs.toList()

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        val song = songs[position]
        holder.bind(song, selectedSongs.contains(song))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_add_songs_to, parent, false)
        return SongViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSongs(newSongs: List<Song>) {
        songs = newSongs
        // Rebinds every row. Songs equal to ones already selected show as checked again.
        notifyDataSetChanged()
    }

    inner class SongViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textViewTitle: TextView = itemView.findViewById(R.id.title)
        private val textViewArtist: TextView = itemView.findViewById(R.id.text_artist)
        private val checkBox: CheckBox = itemView.findViewById(R.id.ic_check_box)
        private val image: ImageView = itemView.findViewById(R.id.image)

        fun bind(song: Song, isSelected: Boolean) {
            textViewTitle.text = song.title
            textViewArtist.text = song.artist
            // Cleared first so that setting isChecked for this song does not fire the previous
            // bind's listener and change the wrong song's selection.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = isSelected
            // Falls back to the string form of Uri.EMPTY when no artwork URI is found, so
            // loadImage always gets a non-null value.
            val artworkUri = MusicUtil.getSongArtworkUriBySongId(itemView.context, song.mediaId) ?: Uri.EMPTY.toString()
            MusicUtil.loadImage(itemView.context, image, artworkUri)

            itemView.setOnClickListener {
                // Flipping the box fires the listener set below, which updates selectedSongs and
                // reports the change.
                checkBox.isChecked = !checkBox.isChecked
            }

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) selectedSongs.add(song) else selectedSongs.remove(song)
                onSongSelected(song, isChecked)
            }
        }
    }
}
