/*
 * Supplies ViewModel creation extras: the given producer's result when one was passed, otherwise
 * the host activity's default extras, which needs an attached fragment.
 */
package com.cymero.music.ui.fragments.library.albums

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
