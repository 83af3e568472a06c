/*
 * Declares only a private log tag, visible inside this file.
 */
package com.cymero.music.ui.fragments.library.artists

private const val TAG = "ArtistFragment"
