/*
 * Shows the ticketing team detail screen for the team and article params passed as fragment
 * arguments. The tracking config is injected by Hilt, and a back press pops the navigator stack.
 */
package com.bradara.ucl.ui.ticketing

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.ticketing.TicketingTeamDetailScreen
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class TicketingTeamDetailComposeFragment : Hilt_TicketingTeamDetailComposeFragment() {

    /**
     * Both params and team are lateinit arguments, so they have no value until injectArguments
     * runs in onCreate.
     */
    @Arg
    lateinit var params: ArticleDetailParams

    @Arg
    lateinit var team: Team

    @Inject
    lateinit var trackingConfig: TrackingConfig

    @Composable
    override fun ScreenComponent() {
        // navigator::popBackStack is a bound reference, so it is tied to whatever navigator holds
        // when this composable runs.
        TicketingTeamDetailScreen(
            trackingConfig = trackingConfig,
            params = params,
            team = team,
            onBackPressed = navigator::popBackStack,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fills params and team from the fragment arguments. It must run
        // before ScreenComponent reads them, or the lateinit access throws.
        TicketingTeamDetailComposeFragmentBuilder.injectArguments(this)
    }
}
