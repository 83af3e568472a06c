/*
 * Groups three mutable state flows: the song list, the current song (null when none) and a playing
 * flag.
 */
package com.cymero.music.ui.sharedcomponent

import com.cymero.music.data.local.db.Song
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A data-class copy reuses the same flow objects, so updating a flow through the copy also changes
 * it for the original.
 */
data class SongsPlaybackUiState(
    val songsFlow: MutableStateFlow<List<Song>>,
    val currentSong:  MutableStateFlow<Song?>,
    val isPlaying: MutableStateFlow<Boolean>,
)
