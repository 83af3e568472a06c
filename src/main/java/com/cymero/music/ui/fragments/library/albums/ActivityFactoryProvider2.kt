/*
 * Hands out the host activity's default ViewModel factory, read fresh on each invoke; throws when
 * the fragment has no activity.
 */
package com.cymero.music.ui.fragments.library.albums

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider2(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
