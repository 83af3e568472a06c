package com.cymero.music.ui.fragments.playlist

import androidx.fragment.app.Fragment

/**
 * Returns the captured fragment on every call, unchanged.
 */
internal class ViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
