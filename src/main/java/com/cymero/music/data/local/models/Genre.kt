/*
 * Describes a genre by id, name, content Uri and number of songs.
 */
package com.cymero.music.data.local.models

import android.net.Uri

data class Genre(
    val id : Long,
    val name : String,
    val uri : Uri,
    val sizeOfSongs : Int
)
