/*
 * One artist summary with song count, a sample album and the newest date added.
 */
package com.cymero.music.data.local.models

import android.net.Uri

data class Artist(
    val artistId: Long,
    val artistName: String,
    val albumName: String,
    val songsSize: Int,
    val artworkUri: Uri?,
    val dateAdded: Long,
)
