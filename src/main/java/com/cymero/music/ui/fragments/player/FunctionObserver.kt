/*
 * Wraps a one-argument lambda as a LiveData Observer. Two wrappers count as equal when they hold
 * the same function, so a fresh wrapper around the same lambda matches an earlier one in equality
 * and hashing.
 */
package com.cymero.music.ui.fragments.player

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function with one argument [function] to the [Observer] interface.
 */
internal fun <T : Any?> observer(function: (T) -> Unit): Observer<T> = FunctionObserver(function)

private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Equality goes by the wrapped function alone. Any Observer that is also a FunctionAdapter
    // with the same delegate is equal, which agrees with hashCode below.
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
