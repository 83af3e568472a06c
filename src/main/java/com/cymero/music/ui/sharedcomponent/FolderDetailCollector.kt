package com.cymero.music.ui.sharedcomponent

import com.cymero.music.data.local.db.Song

import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes emitted songs for a specific folder into [SongsSharedViewModel._folderWithSongs].
 */
internal class FolderDetailCollector(
    private val viewModel: SongsSharedViewModel,
) : FlowCollector<List<Song>> {

    override suspend fun emit(value: List<Song>) {
        // Unlike SongsCollector, empty lists are written too, so a folder with no songs replaces
        // earlier results.
        viewModel._folderWithSongs.value = value
    }
}
