/*
 * Orders songs alphabetically by title, ignoring case by comparing lowercased titles.
 */
package com.cymero.music.ui.sharedcomponent

import com.cymero.music.data.local.db.Song

class SongTitleComparator : Comparator<Song> {
    override fun compare(o1: Song, o2: Song): Int {
        return compareValues(
            o1.title.lowercase(),
            o2.title.lowercase()
        )
    }
}
