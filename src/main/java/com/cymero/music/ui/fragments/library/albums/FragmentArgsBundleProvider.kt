/*
 * Returns the fragment's arguments Bundle, throwing IllegalStateException instead of yielding null
 * when no arguments were set.
 */
package com.cymero.music.ui.fragments.library.albums

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}
