/*
 * Yields the host activity's default view model factory, read at each call; throws
 * IllegalStateException if the fragment is detached.
 */
package com.cymero.music.ui.fragments.playlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
