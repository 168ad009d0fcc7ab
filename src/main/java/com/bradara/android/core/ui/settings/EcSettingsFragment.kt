/*
 * Wraps the settings composable in a ComposeView created on each onCreateView. The fragment takes
 * no arguments and holds no state of its own.
 */
package com.bradara.android.core.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.feature.eventcompanion.settings.EventCompanionSettingsScreen
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the event companion settings screen; its back action pops this fragment.
 */
@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
class EcSettingsFragment : Hilt_EcSettingsFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The back callback goes through the inherited navigator, not through the
                // activity.
                EventCompanionSettingsScreen(onBackPressed = { navigator.popBackStack() })
            }
        }
}
