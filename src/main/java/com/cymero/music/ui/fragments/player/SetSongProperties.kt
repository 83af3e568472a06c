/*
 * Shows a song's details on the player screen. If a playing queue exists, it aligns the pager and
 * background colour with that song; otherwise it fills the queue from the song flow. A null song
 * clears the texts and shows the plain favorite icon. On an empty queue the collect call keeps
 * this function suspended while the flow stays active.
 */
package com.cymero.music.ui.fragments.player

import androidx.media3.common.util.Log
import com.cymero.music.R
import com.cymero.music.data.local.db.Song
import com.cymero.music.preferences.Preferences
import com.cymero.music.utils.MusicUtil

// Установить свойства воспроизведения
suspend fun PlayScreenFragment.setSongProperties(song: Song?) {
    songItem = song
    // A null duration leaves the previous end-of-song value in place.
    song?.duration?.let { PlayScreenFragment.durationEndOfSong = it }
    binding.apply {
        songTitle.text = song?.title
        // Selection lets a marquee-ellipsized title scroll when the view is set up for it.
        songTitle.isSelected = true
        songArtist.text = song?.artist
        audioNameTextViewMin.text = song?.title
        audioNameTextViewMin.isSelected = true
        artistNameTextViewMin.text = song?.artist
        // currentMediaId is set here and read just below to decide whether to sync the pager.
        PlayScreenFragment.currentMediaId = song?.mediaId
        btnFavorite.setImageResource(if (song?.isFavorite == true) R.drawable.btn_fav_red else R.drawable.btn_fav)
    }

    if (sharedPrefs.getPlayingQueue().isNotEmpty()) {
        PlayScreenFragment.currentMediaId?.let {
            // Передаем mediaIndex текущей песни вместо id
            syncViewPagerWithQueueList(song?.mediaIndex ?: 0)
            val context = requireContext()
            val artWorkUri = MusicUtil.getArtWorkUri(context, songItem)
            updateBackgroundColorBasedOnAlbumArt(artWorkUri, Preferences().getExpandScreen(requireContext()))
            Log.d("SongClick", "currentMediaId: ${PlayScreenFragment.currentMediaId}, songItem: $songItem")
        }
        // This is posted whenever the queue is non-empty, even if currentMediaId is null.
        PlayScreenFragment.refreshCurrentSongAdapter.postValue(true)
    } else {
        // Очередь пуста — заполняем её списком песен
        viewModel.songsSystem.collect { songs ->
            if (songs.isNotEmpty()) {
                // Empty emissions are skipped, so an empty list never gets saved as the queue;
                // every non-empty emission is saved again.
                sharedPrefs.savePlayingQueue(songs)
            }
        }
    }
}
