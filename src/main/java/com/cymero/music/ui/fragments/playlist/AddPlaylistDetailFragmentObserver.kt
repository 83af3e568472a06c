/*
 * Adapts a plain Kotlin function into a LiveData observer whose identity is the wrapped function
 * rather than the adapter instance.
 */
package com.cymero.music.ui.fragments.playlist

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddPlaylistDetailFragmentObserver(private val function: (value: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        // Two adapters around the same function compare equal, and hashCode below uses that same
        // function, so equals and hashCode stay consistent.
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
