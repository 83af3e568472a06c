package com.cymero.music.ui.sharedcomponent

import com.cymero.music.data.local.db.Song

import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes non-empty system-song lists directly into [SongsSharedViewModel._songsSystem].
 * Empty emissions are ignored.
 */
internal class SongsCollector(
    private val viewModel: SongsSharedViewModel,
) : FlowCollector<List<Song>> {

    override suspend fun emit(value: List<Song>) {
        // Empty lists are dropped, so the previous non-empty value stays and cannot be cleared
        // here.
        if (value.isNotEmpty()) {
            viewModel._songsSystem.value = value
        }
    }
}
