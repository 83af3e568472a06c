/*
 * Runs a suspending block on the given playback state, passing that state straight through
 * unchanged.
 */
package com.cymero.music.ui.fragments.player

import com.cymero.music.ui.sharedcomponent.SongsPlaybackUiState

internal suspend fun PlayScreenFragment.runUiStateBlock(
    state: SongsPlaybackUiState,
    block: suspend (SongsPlaybackUiState) -> Unit,
) {
    block(state)
}
