/*
 * Forwards each PagingData to the wrapped collector after filtering its songs with the predicate
 * songsByPagingFlowFilter builds from the shared view model, keeping matching songs only.
 */
package com.cymero.music.ui.sharedcomponent

import androidx.paging.PagingData
import androidx.paging.filter
import com.cymero.music.data.local.db.Song
import kotlinx.coroutines.flow.FlowCollector

class PagingFilterCollector(
    private val collector: FlowCollector<PagingData<Song>>,
    private val viewModel: SongsSharedViewModel
) : FlowCollector<PagingData<Song>> {

    override suspend fun emit(value: PagingData<Song>) {
        collector.emit(value.filter(songsByPagingFlowFilter(viewModel)))
    }
}
