/*
 * Orders songs ascending by their date field using compareValues.
 */
package com.cymero.music.ui.sharedcomponent

import com.cymero.music.data.local.db.Song

class SongDateComparator : Comparator<Song> {
    override fun compare(o1: Song, o2: Song): Int {
        return compareValues(
            o1.date,
            o2.date
        )
    }
}
