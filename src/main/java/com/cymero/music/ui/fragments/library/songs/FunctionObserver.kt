/*
 * Wraps a lambda as a LiveData Observer that passes each value to it; equality and hash use the
 * wrapped function, so two wrappers of one function compare equal.
 */
package com.cymero.music.ui.fragments.library.songs

import androidx.lifecycle.Observer

private class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int = function.hashCode()
}
