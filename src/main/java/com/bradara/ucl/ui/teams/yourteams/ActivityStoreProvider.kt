/*
 * Yields the host activity's view-model store, so view models created through it are shared with
 * that activity.
 */
package com.bradara.ucl.ui.teams.yourteams

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
