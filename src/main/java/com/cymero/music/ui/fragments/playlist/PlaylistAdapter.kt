/*
 * Shows playlists in a RecyclerView, giving each row an icon and a display name, and filling in
 * the song count once the songs arrive. The "Recently Added" row loads its songs from
 * SongsDatasource in a coroutine on the view lifecycle scope. Every other row observes the
 * LiveData that RoomViewModel returns for that playlist. Each bind first cancels the holder's
 * previous load or removes its previous observer, so a recycled row stops getting results for the
 * playlist it showed before. The click listener is attached only once songs arrive, and it passes
 * the list, name and id to onPlaylistClicked.
 */
package com.cymero.music.ui.fragments.playlist

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.cymero.music.R
import com.cymero.music.data.local.SongsDatasource
import com.cymero.music.data.local.db.PlaylistEntity
import com.cymero.music.data.local.db.Song
import com.cymero.music.ui.sharedcomponent.RoomViewModel
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import androidx.lifecycle.Observer

/**
 * updatePlayList mutates the playlists list in place. viewLifecycle must also be a
 * ViewModelStoreOwner, because bind casts it to one.
 */
class PlaylistAdapter(
    private val context: Context,
    private val roomViewModel: RoomViewModel,
    private val viewLifecycle: LifecycleOwner,
    private val playlists: MutableList<PlaylistEntity>,
    val songsDatasource :SongsDatasource,
    val onPlaylistClicked: (List<Song>, String,Long) -> Unit ) :
    RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder>() {
    /**
     * updatePlayList sets this flag, and bind reads it to show or hide the more-options icon on
     * every row.
     */
    private var visibilityOption: Boolean = false
    private var musicList: List<Song>? = null
    private lateinit var viewModel: SongsSharedViewModel
    /**
     * Keys are the stored playlistName values, not the localized titles. Names not in the map fall
     * back to ic_music_note in onBindViewHolder.
     */
    private val playlistImages = mapOf(
        "Favorite" to R.drawable.ic_favorite,
        "Recently Played" to R.drawable.ic_recent,
        "Mostly Played" to R.drawable.ic_most_played,
        "Create New Playlist" to R.drawable.add_playlist,
        "Recently Added" to R.drawable.recently_add
    )

    override fun getItemCount(): Int {
        return playlists.size
    }

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val playlist = playlists[position]
        holder.bind(playlist)
        // For example, a user playlist named "Road Trip" gets ic_music_note, while "Favorite" gets
        // ic_favorite.
        val imageMVs = playlistImages[playlist.playlistName] ?: R.drawable.ic_music_note
        holder.imageMV.setImageResource(imageMVs)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_playlist_layout, parent, false)
        return PlaylistViewHolder(view);
    }

    inner class PlaylistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameTextView: TextView = itemView.findViewById(R.id.playlist_name)
         val imageMV: ShapeableImageView = itemView.findViewById(R.id.imageMV)
         val totalSongsTextView: TextView = itemView.findViewById(R.id.total_songs)
        private val playlistName: TextView = itemView.findViewById(R.id.playlist)
         private val visibilityMoreOption: ImageView = itemView.findViewById(R.id.more)
        private val llSong: LinearLayout = itemView.findViewById(R.id.llSong)
        /**
         * These two fields hold the holder's current subscription so the next bind can tear it
         * down; bind sets at most one of them.
         */
        private var loadJob: Job? = null
        private var removeSongsObserver: (() -> Unit)? = null

        /**
         * Built-in playlists are matched by their stored English name and shown with localized
         * strings; any other name is shown as stored.
         */
        fun bind(playlist: PlaylistEntity) {
            // Set the playlist name to the TextView
            val playlistNamePlaylist = when (playlist.playlistName) {
                "Favorite" -> context.getString(R.string.my_favorite)
                "Recently Played" -> context.getString(R.string.recently_played)
                "Recently Added" -> context.getString(R.string.recently_added)
                "Mostly Played" -> context.getString(R.string.mostly_played)
                else -> playlist.playlistName
            }

            Log.d("testPlaylistName", "bind: $playlistNamePlaylist")
            nameTextView.text = playlistNamePlaylist


            // Set visibility of playlistName based on playlist name
            if (playlist.playlistName == "Create New Playlist") {
                // The "Create New Playlist" row hides the song-count block and shows the separate
                // title view instead.
                llSong.visibility = View.GONE
                playlistName.visibility = View.VISIBLE
            } else {
                llSong.visibility = View.VISIBLE
                playlistName.visibility = View.GONE
            }
            viewModel= ViewModelProvider(viewLifecycle as ViewModelStoreOwner).get(SongsSharedViewModel::class.java)
            // Tearing down the old load or observer before subscribing again stops a slow load or
            // a late emission for the previous playlist from overwriting this row.
            loadJob?.cancel()
            removeSongsObserver?.invoke()
            removeSongsObserver = null
            // Clearing the listener means a tap before the new songs arrive does nothing, instead
            // of opening the previous playlist.
            itemView.setOnClickListener(null)
            // Songs of this playlist, passed on when the item is clicked
            val musicList = mutableListOf<Song>()
            if (playlist.playlistName == "Recently Added") {
                loadJob = viewLifecycle.lifecycleScope.launch {
                    // This is a suspend call, so the count and the click listener below are set
                    // only after it returns, unless bind cancels the job first.
                    val recentlyAddedSongs = songsDatasource.getRecentlyAddedSongs(30, 100)
                    musicList.clear() // Clear the local list before adding new items
                    musicList.addAll(recentlyAddedSongs)
                    val totalSong = musicList.size
                    // A count of zero is shown as plain "0". Otherwise the plural resource formats
                    // it; for example, 5 picks the matching plural form with 5 substituted.
                    totalSongsTextView.text = if (totalSong == 0) "0" else totalSongsTextView.context.resources.getQuantityString(R.plurals.numberOfSongsAvailable, totalSong, totalSong)
                    // The listener captures musicList by reference, so a tap passes the songs from
                    // this load.
                    itemView.setOnClickListener {
                        onPlaylistClicked(musicList, playlist.playlistName, playlist.playlistId)
                    }

                }
            } else {
                // The LiveData is observed with viewLifecycle, so its updates stop when that
                // lifecycle is destroyed.
                val songsLiveData = roomViewModel.getSongsFromPlaylist(playlist.playlistId, playlist.playlistName)
                val songsObserver = Observer<List<Song>> { songs ->
                        musicList.clear() // Clear the local list before adding new items
                        musicList.addAll(songs)

                        val totalSong = songs.size
                        totalSongsTextView.text = if (totalSong == 0) "0" else totalSongsTextView.context.resources.getQuantityString(R.plurals.numberOfSongsAvailable, totalSong, totalSong)
                        // The listener is set again on every emission, and each one reads the same
                        // musicList, which the latest emission has refilled.
                        itemView.setOnClickListener {
                            onPlaylistClicked(musicList, playlist.playlistName, playlist.playlistId)
                        }
                        Log.d("PlaylistDebug", "Playlist: ${playlist.playlistName}, Songs Retrieved: ${songs.size}")
                        Log.d("aaaaa", "bind: $totalSong")
                    }
                songsLiveData.observe(viewLifecycle, songsObserver)
                // Stored so the next bind of this holder can detach the observer; otherwise a
                // recycled holder would keep observers for every playlist it has shown.
                removeSongsObserver = { songsLiveData.removeObserver(songsObserver) }
            }
            visibilityMoreOption.visibility=if(visibilityOption) View.VISIBLE else View.GONE
        }

    }


    /**
     * The same list the adapter reads is replaced in place. notifyDataSetChanged then rebinds the
     * rows, and each rebind subscribes its holder again. Leaving out visibilityOptionCheck hides
     * the more icon.
     */
    fun updatePlayList(newPlaylist: List<PlaylistEntity>,visibilityOptionCheck : Boolean = false) {
        visibilityOption =visibilityOptionCheck
        playlists.clear()
        playlists.addAll(newPlaylist)
        notifyDataSetChanged()
    }
}
