/*
 * Supplies view-model creation extras for a fragment: the given producer when present, otherwise
 * the host activity's default extras.
 */
package com.bradara.ucl.ui.teams.yourteams

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
    private val fragment: Fragment,
    private val extrasProducer: (() -> CreationExtras)? = null
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
