/*
 * One album summary, built from the songs grouped under its id.
 */
package com.cymero.music.data.local.models

import android.net.Uri

data class Album(
    val id: Long,
    val name: String,
    val artist: String,
    val artworkUri: Uri?,
    val sizeOfSongs: Int,
    val dateAdded: Long,
)
