/*
 * Wraps a song paging flow so that every PagingData it emits is filtered against the shared view
 * model's state before reaching the collector.
 */
package com.cymero.music.ui.sharedcomponent

import androidx.paging.PagingData
import com.cymero.music.data.local.db.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredPagingFlow(
    private val upstream: Flow<PagingData<Song>>,
    private val viewModel: SongsSharedViewModel
) : Flow<PagingData<Song>> {

    override suspend fun collect(collector: FlowCollector<PagingData<Song>>) {
        // Filtering happens per emission, so each new upstream PagingData is filtered again.
        upstream.collect(PagingFilterCollector(collector, viewModel))
    }
}
