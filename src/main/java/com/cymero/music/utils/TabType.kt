/*
 * Tab kinds, each with a fixed English title string.
 */
package com.cymero.music.utils

enum class TabType(val title: String) {

    SONGS("Songs"),
    ALBUMS("Albums"),
    ARTISTS("Artists"),
    GENRES("Genres"),
    PLAYLISTS("Playlists"),
    FOLDERS("Folders");

}
