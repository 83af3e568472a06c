/*
 * Holds one track's content Uri, text metadata, duration, nullable artwork bitmap and a favorite
 * flag that defaults to false.
 */
package com.cymero.music.data.local.models

import android.graphics.Bitmap
import android.net.Uri

data class AudioItem(
    val id : Long,
    val uri : Uri,
    val displayName : String,
    val artist : String,
    val duration : Long,
    val title : String,
    val data : String,
    val artWork : Bitmap?,
    val isFavorite: Boolean = false
)
