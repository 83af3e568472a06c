/*
 * Header values for an album or an artist; isAlbum tells which one.
 */
package com.cymero.music.ui.activity.adapter

import android.net.Uri

data class HeaderMusicInfo(
    val artistName: String,
    val albumName: String,
    val songCount: Int,
    val artworkUri: Uri?,
    val isAlbum: Boolean,
)
