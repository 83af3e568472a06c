package com.cymero.music.ui.sharedcomponent

/**
 * A compile-time constant, usable in annotations and other const declarations.
 */
private const val TAG = "SongsSharedViewModel"
