/*
 * Yields the host activity's view model store, so view models obtained through it are shared with
 * the activity.
 */
package com.cymero.music.ui.fragments.playlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
