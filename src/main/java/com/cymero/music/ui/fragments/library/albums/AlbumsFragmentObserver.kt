/*
 * Adapts a Kotlin function into a LiveData Observer that passes each value straight to it.
 * Equality and hash follow the wrapped function, so two wrappers of one function count as the same
 * observer.
 */
package com.cymero.music.ui.fragments.library.albums

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** @suppress */
internal class AlbumsFragmentObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
