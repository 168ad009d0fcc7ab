/*
 * Bundles the view model, article id, navigation, content and back callbacks, UI resources and
 * tracking config. When invoked as a composable, it passes them unchanged to TicketingPageScreen.
 */
package com.bradara.feature.ticketing

import androidx.compose.runtime.Composable
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel

internal class TicketingPageScreenContent(
    private val viewModel: TicketingViewModel,
    private val articleId: String,
    private val onNavigate: (route: String) -> Unit,
    private val content: (Team, String) -> Unit,
    private val onBack: () -> Unit,
    private val resources: CoreUiResources,
    private val trackingConfig: TrackingConfig,
) {
    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so their order here must match the parameter order
        // of TicketingPageScreen.
        TicketingPageScreen(
            viewModel,
            articleId,
            onNavigate,
            content,
            onBack,
            resources,
            trackingConfig,
        )
    }
}
