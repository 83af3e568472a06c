/*
 * Supplies ViewModel creation extras from the given producer when one is set, otherwise from the
 * host activity's defaults; throws if the fragment has no activity.
 */
package com.cymero.music.ui.fragments.library.albums

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

}
