/*
 * Reports audio session IDs through a callback by adding a player listener, skipping the unset
 * value.
 */
package com.cymero.music.extensions

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

@OptIn(UnstableApi::class)
fun ExoPlayer.getAudioSessionId(callback: (Int) -> Unit) {
    // The listener is never removed, so the callback fires on every later change; an ID already
    // set before this call is not reported.
    this.addListener(object : Player.Listener {
        override fun onAudioSessionIdChanged(audioSessionId: Int) {
            if (audioSessionId != C.AUDIO_SESSION_ID_UNSET) callback(audioSessionId)
        }
    })
}
