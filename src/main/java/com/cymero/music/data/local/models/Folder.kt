/*
 * Describes a song folder by id, name, path string and song count.
 */
package com.cymero.music.data.local.models

data class Folder(
    val folderId : Long,
    val name : String,
    val pathUri : String,
    val sizeOfSongs : Int
)
