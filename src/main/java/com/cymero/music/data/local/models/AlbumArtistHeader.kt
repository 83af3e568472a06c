package com.cymero.music.data.local.models

import android.net.Uri

/**
 * Header of an album or artist detail list.
 */
data class AlbumArtistHeader(
    val albumName: String,
    val artistName: String,
    val albumArtworkUri: Uri?,
    val size: Int,
)
