package com.cymero.music.ui.fragments.library.albums

import androidx.lifecycle.Observer

internal class LifecycleObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Adapters wrapping the same function are equal, so observers can be removed by function
    override fun equals(other: Any?): Boolean =
        other is LifecycleObserverAdapter && function == other.function

    /**
     * Kept consistent with equals, so hashed collections treat equal adapters as one observer.
     */
    override fun hashCode(): Int = function.hashCode()
}
