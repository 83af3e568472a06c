/*
 * Returns the owner's ViewModelStore, resolving the lazy owner only when a store is first
 * requested.
 */
package com.cymero.music.ui.fragments.playlist

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class OwnerViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
