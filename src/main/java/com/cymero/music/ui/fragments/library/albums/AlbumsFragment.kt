package com.cymero.music.ui.fragments.library.albums

/**
 * Log tag for this file.
 */
private const val TAG = "AlbumsFragment"
