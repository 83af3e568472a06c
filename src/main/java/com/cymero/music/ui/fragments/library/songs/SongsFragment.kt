package com.cymero.music.ui.fragments.library.songs

/**
 * Log tag, visible only inside this file.
 */
private const val TAG = "SongListFragment"
