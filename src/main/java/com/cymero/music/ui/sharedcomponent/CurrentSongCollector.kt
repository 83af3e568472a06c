/*
 * Writes each current-song value, null included, into the UI state's current song, inside the view
 * model's state-modification scope.
 */
package com.cymero.music.ui.sharedcomponent

import com.cymero.music.data.local.db.Song
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentSongCollector<T>(
    private val model: SongsSharedViewModel
) : FlowCollector<Song?> {
    override suspend fun emit(value: Song?) {
        model.uiStateModificationScope {
            currentSong.value = value
        }
        return
    }
}
