/*
 * Stores the given songs on the fragment, then rebuilds the view pager from them.
 */
package com.cymero.music.ui.fragments.player

import com.cymero.music.data.local.db.Song

// Применить загруженный список песен
fun PlayScreenFragment.applyMusicList(list: List<Song>) {
    musicList = list
    setUpViewPager()
}
