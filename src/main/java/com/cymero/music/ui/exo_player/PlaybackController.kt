/*
 * Playback contract: destroy releases resources, and play starts a song index, optionally with a
 * new song list.
 */
package com.cymero.music.ui.exo_player

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi

import com.cymero.music.data.local.db.Song

@OptIn(UnstableApi::class)
interface PlaybackController {
    fun destroy()
    fun play(songIndex: Int, resetState: Boolean = true, newSongsList: List<Song>? = null)
}
