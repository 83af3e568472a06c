/*
 * Applies the repeat mode and shuffle flag saved in shared preferences to the controller; a null
 * controller is ignored.
 */
package com.cymero.music.ui.fragments.player

import androidx.media3.session.MediaController

fun PlayScreenFragment.restoreRepeatAndShuffle(controller: MediaController?) {
    controller?.apply {
        val state = sharedPrefs.restorePlayerState()
        repeatMode = state.first
        shuffleModeEnabled = state.second
    }
}
