/*
 * Bundles album and song lists with an album count stored apart from the album list.
 */
package com.cymero.music.data.local.models

import com.cymero.music.data.local.db.Song

data class GenreDetail(
    val albumCount: Int,
    val albums : List<Album>,
    val songs : List<Song>
)
