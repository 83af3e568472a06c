/*
 * Forwards each call to the wrapped owner producer, returning its owner without caching it.
 */
package com.cymero.music.ui.fragments.playlist

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
