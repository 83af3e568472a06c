/*
 * Replaces the playing queue with the chosen song list, starting at position 0, or clears the
 * media controller when the list is empty.
 */
package com.cymero.music.ui.fragments.playlist

import com.cymero.music.data.local.db.Song
import com.cymero.music.ui.fragments.player.PlayScreenFragment

internal class OnOptionSelectedHandler(private val fragment: AddPlaylistDetailFragment) {

    suspend operator fun invoke(mediaItemList: List<Song>) {
        if (mediaItemList.isNotEmpty()) {
            fragment.sharedPrefs.savePosition(0)
            fragment.sharedPrefs.savePlayingQueue(mediaItemList)
            // postValue lets this run from a background coroutine; the observer sees it on the
            // main thread.
            PlayScreenFragment.updatePager2.postValue(true)

            fragment.viewModel.queuesResetClickListChange(mediaItemList.toMutableList(), 0, true)
        } else {
            fragment.viewModel.clearMediaController()
        }
    }
}
