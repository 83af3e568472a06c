/*
 * Resets the playing queue after songs are removed from a playlist. A non-empty remaining list
 * becomes the new queue starting at position 0. An empty list clears the media controller instead.
 */
package com.cymero.music.ui.fragments.playlist

import com.cymero.music.data.local.db.Song
import com.cymero.music.ui.fragments.player.PlayScreenFragment

internal class DeleteSongsFromPlaylistHandler(private val fragment: AddPlaylistDetailFragment) {

    suspend operator fun invoke(updatedMediaItemList: List<Song>) {
        if (updatedMediaItemList.isNotEmpty()) {
            // Position and queue are both written to prefs before the pager is signalled, so the
            // player screen reads the new queue when it refreshes.
            fragment.sharedPrefs.savePosition(0)
            fragment.sharedPrefs.savePlayingQueue(updatedMediaItemList)
            PlayScreenFragment.updatePager2.postValue(true)
            fragment.viewModel.queuesResetClickListChange(updatedMediaItemList.toMutableList(), 0, true)
        } else {
            fragment.viewModel.clearMediaController()
        }
    }
}
