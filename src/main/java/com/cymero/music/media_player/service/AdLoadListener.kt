/*
 * Callbacks reporting whether an ad loaded or failed, with a message.
 */
package com.cymero.music.media_player.service

interface AdLoadListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(message: String)
}
