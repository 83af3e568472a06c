/*
 * Redraws the whole song list whenever either LiveData emits, observing both against the
 * fragment's view lifecycle so updates stop once the view is destroyed.
 */
package com.cymero.music.ui.fragments.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

abstract class BaseSongFragment : Fragment() {

    /**
     * Stays null until a subclass assigns it, and emissions before then are ignored by the safe
     * calls.
     */
    protected var songAdapter: RecyclerView.Adapter<*>? = null

    /**
     * Must be called while the view exists, because viewLifecycleOwner throws outside that window.
     */
    protected fun setupObservers(
        refreshCurrentSongAdapter: LiveData<Unit>,
        statusPlayer: LiveData<Unit>
    ) {
        refreshCurrentSongAdapter.observe(viewLifecycleOwner) {
            songAdapter?.notifyDataSetChanged()
        }

        statusPlayer.observe(viewLifecycleOwner) {
            songAdapter?.notifyDataSetChanged()
        }
    }
}
