/*
 * True when the song's media id, converted to Long, is absent from removedIds.
 */
package com.cymero.music.ui.sharedcomponent

import com.cymero.music.data.local.db.Song

internal fun SongsSharedViewModel.isSongNotRemoved(song: Song): Boolean {
    return removedIds.value.contains(song.mediaId.toLong()) ==
            false
}
