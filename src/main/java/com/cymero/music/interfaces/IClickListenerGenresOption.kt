/*
 * Receives a genre menu choice: its songs or null, name, uri and action id.
 */
package com.cymero.music.interfaces

import android.net.Uri
import com.cymero.music.data.local.db.Song

interface IClickListenerGenresOption {
    fun onOptionSelected(genresList: List<Song>?, genreName: String, uri: Uri, actionId: Int)
}
