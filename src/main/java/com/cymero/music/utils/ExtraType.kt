/*
 * A closed set of extra types. Three carry identifying data plus a song count that defaults to 0,
 * and three are data-free singletons.
 */
package com.cymero.music.utils

sealed class ExtraType {
    data class PlayList(val id: Long, val name: String, val songsSize: Int = 0) : ExtraType()
    data class Album(val albumName: String, val artistName: String, val songsSize: Int = 0) : ExtraType()
    data class Artist(val artisName: String, val albumName: String, val songsSize: Int = 0) : ExtraType()
    object Favorite : ExtraType()
    object Recently : ExtraType()
    object Download : ExtraType()
}
