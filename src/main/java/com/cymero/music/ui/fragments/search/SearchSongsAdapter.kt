/*
 * Renders search results as one flat RecyclerView list mixing section headers, single songs, album
 * or artist groups and view-all rows. getItemViewType returns a layout resource id,
 * onCreateViewHolder inflates that same id into the matching holder, and onBindViewHolder casts
 * the holder according to the item's variant. Taps on each row go out through the constructor
 * callbacks. Song rows also read the player's static playing state from PlayScreenFragment to mark
 * the current song. updateItems swaps the whole list and rebinds every row.
 */
package com.cymero.music.ui.fragments.search

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cymero.music.R
import com.cymero.music.data.local.db.Song
import com.cymero.music.interfaces.IClickListenerSongOption
import com.cymero.music.ui.fragments.player.PlayScreenFragment
import com.cymero.music.utils.MusicUtil
import com.cymero.music.utils.SongPlayingStateUtils
import com.cymero.music.utils.Utils

/**
 * The callbacks decide what a tap does: onItemClicked for a song row, onAlbumsOrArtistsClick for a
 * group row, onViewAllClick for a view-all row, and callbackOptionSong for a song's popup menu
 * choice.
 */
class SearchSongsAdapter(
    private val context: Context,
    private val callbackOptionSong: IClickListenerSongOption,
    private var items: List<SearchResultItem>,
    private var onViewAllClick: (List<Song>) -> Unit,
    private var onAlbumsOrArtistsClick: (title: String?, songsList: List<Song>?, type: String) -> Unit,
    private val onItemClicked: (View, Song, List<Song>, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerTitle: TextView = itemView.findViewById(R.id.title_header_search)
    }

    inner class SongAlbumArtistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title_search_album_artist)
        val subTitle: TextView = itemView.findViewById(R.id.text_sub_title_search_album_artist)
        val imgURI: ImageView = itemView.findViewById(R.id.image_search_album_artist)
    }

    inner class SongViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title_search)
        val artist: TextView = itemView.findViewById(R.id.text_artist_search)
        val imgURI: ImageView = itemView.findViewById(R.id.image_search)
        val optionsButton: ImageView = itemView.findViewById(R.id.searchOptionsButton)
        val coverColor: View = itemView.findViewById(R.id.cover_color)
        val musicAnim: View = itemView.findViewById(R.id.music_anim)
    }

    inner class ViewAllViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewAllText: TextView = view.findViewById(R.id.viewAllText)
    }

    // Method to get the filtered list of songs only
    private fun getSongsList(): List<Song> {
        // Keeps only SongItem rows, in list order, and drops headers, groups and view-all rows.
        return items.filterIsInstance<SearchResultItem.SongItem>().map { it.song }
    }

    // Popup menu for song
    private fun showPopupMenu(view: View, position: Int) {
        // The popup is anchored to the tapped options button, so it opens beside that row.
        val popupMenu = PopupMenu(context, view)
        popupMenu.inflate(R.menu.song_context_menu)

        // Set a listener for the popup menu item clicks
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            val searchResultItem = items[position] as SearchResultItem.SongItem // Ensure it's a SongItem
            val song = searchResultItem.song
            // The callback gets a fresh empty list and the adapter position captured at bind time.
            // That position counts header and group rows too, so it is an index into items, not
            // into a song list.
            val emptyList: MutableList<Song> = emptyList<Song>().toMutableList()
            callbackOptionSong.onOptionSelected(emptyList, position, song, item.itemId)
            true
        }

        // Show the popup menu
        popupMenu.show()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can inflate it without a
     * separate mapping. This when has no else, so every SearchResultItem variant needs a branch
     * here, in onBindViewHolder and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is SearchResultItem.Header -> R.layout.item_search_header
            is SearchResultItem.SongItem -> R.layout.item_search_music
            is SearchResultItem.SongList -> R.layout.item_search_album_artist
            is SearchResultItem.ViewAll -> R.layout.item_search_view_all
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is SearchResultItem.Header -> {
                // The cast holds because a Header item always gets the header layout type, which
                // onCreateViewHolder turns into a HeaderViewHolder.
                val headerHolder = holder as HeaderViewHolder
                headerHolder.headerTitle.text = item.title
            }
            is SearchResultItem.SongItem -> {
                val song = item.song
                val songHolder = holder as SongViewHolder
                songHolder.title.text = song.title
                songHolder.artist.text = song.artist

                // Event Click listener for the option button
                songHolder.optionsButton.setOnClickListener { v ->
                    showPopupMenu(v, position)
                }

                //Music Play
                holder.itemView.setOnClickListener { view ->
                    val clickedIndex = item.songsList.indexOfFirst { it.mediaId == song.mediaId }  // Find the correct index

                    // clickedIndex is found by matching mediaId inside this item's own songsList,
                    // not by adapter position. For example, a song third in songsList under one
                    // header row gives clickedIndex 2 while its adapter position is 3. If no
                    // mediaId matches, the value is -1.
                    Log.d("SongClick", "ClickedIndex: $clickedIndex, Song: ${song.title} currentMediaId: ${PlayScreenFragment.currentMediaId}")

                    // Send song, displayed list, and correct index
                    onItemClicked(view, song, item.songsList, clickedIndex)
                }

                // When no artwork URI is found for the song, the string form of Uri.EMPTY is
                // passed to loadImage.
                val imageUriStr = MusicUtil.getSongArtworkUriBySongId(context, song.mediaId)
                val albumArtworkUri = imageUriStr ?: Uri.EMPTY.toString()
                MusicUtil.loadImage(context, songHolder.imgURI, albumArtworkUri)


                // The current media id and playing flag are read only at bind time, so a row's
                // playing indicator changes only when that row is rebound.
                val currentId = PlayScreenFragment.currentMediaId
                val isPlaying = PlayScreenFragment.onIsPlayingState
                // The !! throws a NullPointerException during binding if extractMediaNumber
                // returns null for this song's mediaId.
                val songMediaId = Utils.extractMediaNumber(song.mediaId)!!

                // Receives the holder, the cover overlay, the animation view and the title, so it
                // can restyle all of them for the current-song case.
                SongPlayingStateUtils.applyPlayingState(
                    currentId,
                    isPlaying,
                    songMediaId,
                    holder,
                    songHolder.coverColor,
                    songHolder.musicAnim,
                    songHolder.title,
                    context
                )



            }
            is SearchResultItem.SongList -> {
                val title = item.title
                val songs = item.songs
                val type = item.type
                val additionalInfo = item.additionalInfo
                val artworkUri = item.artworkUri
                val songAlbumArtistHolder = holder as SongAlbumArtistViewHolder
                songAlbumArtistHolder.title.text = title
                songAlbumArtistHolder.subTitle.text = additionalInfo
                // Falls back to the string form of Uri.EMPTY when the group has no artwork URI.
                MusicUtil.loadImage(context, songAlbumArtistHolder.imgURI, (artworkUri ?: Uri.EMPTY).toString())
                // A group row passes its title, songs and type through unchanged, and the receiver
                // decides how album and artist groups differ.
                holder.itemView.setOnClickListener {
                    onAlbumsOrArtistsClick(title, songs, type)
                }
            }
            is SearchResultItem.ViewAll -> {
                val viewAllHolder = holder as ViewAllViewHolder
                viewAllHolder.viewAllText.text = item.title
                // The view-all row hands over the full song list it carries, not the songs shown
                // above it.
                holder.itemView.setOnClickListener {
                    onViewAllClick(item.songsList)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the four layout ids returned by getItemViewType should reach here. Any other value
        // throws IllegalArgumentException.
        return when (viewType) {
            R.layout.item_search_header -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_search_header, parent, false)
                HeaderViewHolder(view)
            }
            R.layout.item_search_music -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_search_music, parent, false)
                SongViewHolder(view)
            }
            R.layout.item_search_album_artist -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_search_album_artist, parent, false)
                SongAlbumArtistViewHolder(view)
            }
            R.layout.item_search_view_all -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_search_view_all, parent, false)
                ViewAllViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The list reference is replaced rather than copied.
     */
    fun updateItems(newItems: List<SearchResultItem>) {
        items = newItems
        // notifyDataSetChanged rebinds every row with no diffing. Rebinding refreshes the
        // positions captured in click listeners and the playing-state indicator.
        notifyDataSetChanged()
    }
}
