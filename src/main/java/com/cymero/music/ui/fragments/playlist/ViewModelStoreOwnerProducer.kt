/*
 * Delegates to the wrapped lambda on every call, so the owner is looked up anew each time.
 */
package com.cymero.music.ui.fragments.playlist

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
