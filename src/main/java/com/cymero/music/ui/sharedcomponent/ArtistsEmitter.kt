/*
 * Sorts an artist list by the sortBy key, keeping equal keys in their input order, then logs it
 * and emits it to the view model's artists flow.
 */
package com.cymero.music.ui.sharedcomponent

import android.util.Log

import com.cymero.music.data.local.models.Artist
import com.cymero.music.utils.SortOrder

/**
 * Sorts the given artists and writes them to [SongsSharedViewModel._artistsFlow].
 */
internal suspend fun SongsSharedViewModel.emitSortedArtists(
    list: List<Artist>,
    sortOrder: SortOrder,
    sortBy: (Artist) -> String
) {
    val sorted = when (sortOrder) {
        SortOrder.ASCENDING -> list.sortedBy(sortBy)
        SortOrder.DESCENDING -> list.sortedByDescending(sortBy)
    }
    Log.d("fffkkkk", "fectArtis: $sorted")
    _artistsFlow.emit(sorted)
}
