/*
 * Copies each song list from the playback controller into the state's songs flow, suspending while
 * the source keeps emitting.
 */
package com.cymero.music.ui.sharedcomponent

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SongsSharedViewModel.updateSongsListener(state: SongsPlaybackUiState) {
    playbackController.songsList.collectLatest {
        state.songsFlow.value = it
        return@collectLatest
    }
}
