/*
 * Yields the host activity's default view-model factory on each call; requireActivity throws if
 * the fragment is not attached.
 */
package com.bradara.ucl.ui.teams.yourteams

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
