package com.cymero.music.ui.exo_player

import android.annotation.SuppressLint

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSession

import com.cymero.music.data.local.db.Song

import javax.inject.Inject

private const val TAG = "SongPlaybackController"
private const val TAGLIS = "addMediaTransitionListener"

@OptIn(UnstableApi::class)
class SongPlaybackController @Inject constructor(
    private val mediaSession: MediaSession
) : PlaybackController {

    fun pauseMedia() {
        mediaSession.player.pause()
    }

    override fun play(songIndex: Int, resetState: Boolean, newSongsList: List<Song>?) {
        // C.TIME_UNSET seeks to the default start position of the item at songIndex.
        mediaSession.player.seekTo(songIndex, C.TIME_UNSET)
        mediaSession.player.playWhenReady = true
        mediaSession.player.prepare()
    }

    override fun destroy() {
        mediaSession.player.removeMediaItems(0, mediaSession.player.mediaItemCount)
        mediaSession.player.release()
        mediaSession.release()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addSongsToPlaylist(songsToAdd: List<Song>) {
        // The size is read before adding, so it tells whether the current item was the last one.
        val currentPlaylistSize = mediaSession.player.mediaItemCount

        if (songsToAdd.isEmpty()) {
            return
        }
        songsToAdd.forEach { song ->
            val mediaItem = song.toMediaItem()
            // If the stored list is null it stays null. Otherwise each song is appended in the
            // same order as its media item.
            PlayerService.originalSongsListPlayValue = PlayerService.originalSongsListPlayValue?.plus(song)?.toMutableList()
            mediaSession.player.addMediaItem(mediaItem)
        }

        // Example: with 5 items and index 4 current, the player moves on to the first newly added
        // song.
        if (currentPlaylistSize - 1 == mediaSession.player.currentMediaItemIndex){
            mediaSession.player.seekToNextMediaItem()
            mediaSession.player.playWhenReady
        }

    }


    @OptIn(UnstableApi::class)
    @SuppressLint("NotifyDataSetChanged")
    fun removeSongsFromPlaylist(songs: MutableList<Song>) {

        // These fields are blanked on the stored songs so that indexOf can match song.idEmpty() on
        // the remaining fields.
        val normalizedList =  PlayerService.originalSongsListPlayValue?.map { item ->
            item.copy(
                dateAdded = 0,
                dateModified = 0,
                duration = 0,
                internalStorageDirId  = 0,
                sizeMB = "",
            )
        }
        PlayerService.listOfSongsToDelete = songs
        // Removing the highest index first keeps each lower index pointing at the same song, in
        // both the stored list and the player.
        val indicesToRemove = songs.mapNotNull { song ->
                normalizedList?.indexOf(song.idEmpty())
            }.sortedDescending() // Сортируем в обратном порядке!
        for (index in indicesToRemove) {
            PlayerService.originalSongsListPlayValue = PlayerService.originalSongsListPlayValue?.filterIndexed{ind, _ -> ind != index }
            mediaSession.player.removeMediaItem(index)
        }

    }


    fun updateSongsList(songsList: List<Song>){
        PlayerService.originalSongsListPlayValue = songsList
        val mediaItems = songsList.map { it.toMediaItem() }
        // Passing true resets playback to the default position of the first item.
        mediaSession.player.setMediaItems(mediaItems, true)
    }
}
