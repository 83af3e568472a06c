package com.cymero.music.ui.fragments.playlist

import androidx.fragment.app.Fragment

/**
 * Returns the captured fragment on every call, unchanged.
 */
internal class ViewModelFragmentSource(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
