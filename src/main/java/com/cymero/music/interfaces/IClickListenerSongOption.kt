/*
 * Row-tap and menu-action callbacks for a song in a list.
 */
package com.cymero.music.interfaces

import com.cymero.music.data.local.db.Song

interface IClickListenerSongOption {
    fun clickItem(position: Int)
    fun onOptionSelected(listSong: List<Song>, position: Int, song: Song, actionId: Int)
}
