/*
 * Supplies the fragment's arguments bundle and throws IllegalStateException when the fragment was
 * created without arguments.
 */
package com.cymero.music.ui.fragments.playlist

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsProducer(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val bundle = fragment.arguments
        if (bundle != null) {
            return bundle
        }
        throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
