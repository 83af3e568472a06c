/*
 * Parcelable named song list: @Parcelize generates the parceling, and only songList can be
 * reassigned.
 */
package com.cymero.music.data.local.models

import android.os.Parcelable
import com.cymero.music.data.local.db.Song
import kotlinx.parcelize.Parcelize

@Parcelize
data class Playlist(
    val id: Long,
    val name: String,
    var songList: List<Song>
) : Parcelable
