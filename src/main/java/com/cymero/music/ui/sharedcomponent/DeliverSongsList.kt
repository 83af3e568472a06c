/*
 * Hands the given song list to the callback unchanged, synchronously.
 */
package com.cymero.music.ui.sharedcomponent

import com.cymero.music.data.local.db.Song

internal fun deliverSongsList(list: List<Song>, callback: (List<Song>) -> Unit) {
    callback(list)
}
