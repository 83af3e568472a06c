/*
 * Suspends while collecting the view model's song flow, giving the pager adapter each newly
 * emitted list.
 */
package com.cymero.music.ui.fragments.player

import kotlinx.coroutines.flow.collectLatest

suspend fun PlayScreenFragment.collectSongsLatest(adapter: PlayScreenFragment.ScreenSlidePagerAdapter) {
    viewModel.songsSystem.collectLatest { songs ->
        adapter.songsList = songs
    }
}
