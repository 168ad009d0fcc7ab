/*
 * Shows the event companion matches Compose screen in a fragment: the two @Arg fields, filled from
 * the fragment arguments, feed the injected assisted factory that builds the view model, and
 * ScreenComponent draws that view model's state.
 */
package com.bradara.ucl.ui.eventCompanion.matches

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.bradara.ucl.ui.base.ComposeScreenFragment
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.EventCompanionMatchesScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class EventCompanionMatchesComposeFragment : Hilt_EventCompanionMatchesComposeFragment() {

    @Arg
    lateinit var eventCompanionCompetitionId: String

    @Arg
    lateinit var activeCity: EventCompanionCity

    @Composable
    override fun ScreenComponent() {
        val state = viewModel.state

        EventCompanionMatchesScreen(
            state = state,
            uiResourceProvider = uiResources
        )
    }

    @Inject
    lateinit var viewModelAssistedFactory: EventCompanionMatchesViewModel.Factory

    private val viewModel: EventCompanionMatchesViewModel by viewModels {
        EventCompanionMatchesViewModel.providesFactory(
            viewModelAssistedFactory,
            eventCompanionCompetitionId,
            activeCity
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Arg fields from the fragment arguments.
        EventCompanionMatchesComposeFragmentBuilder.injectArguments(this)
    }
}
