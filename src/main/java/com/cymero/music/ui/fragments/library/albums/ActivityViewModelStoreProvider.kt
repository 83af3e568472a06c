/*
 * Hands out the host activity's ViewModel store; requireActivity throws when the fragment is not
 * attached.
 */
package com.cymero.music.ui.fragments.library.albums

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
