package com.bradara.feature.ticketing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.bradara.feature.ticketing.ui.models.TicketingScreenUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

/**
 * Toolbar header content. The scope and scaffold state go to TicketingPageHeader, and the composer
 * and int arguments go unused.
 */
internal class TicketingPageScreenKtContent2(
    private val screenModel: TicketingScreenUIModel,
    private val scaffoldState: CollapsingToolbarScaffoldState,
    private val viewModel: TicketingViewModel,
    private val onBackClick: () -> Unit
) : Function3<CollapsingToolbarScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        scope: CollapsingToolbarScope,
        composer: Composer,
        int: Int
    ) {
        // The header is only shown when the screen model carries one
        screenModel.articleHeaderUIModel?.let {
            // Header link clicks keep their own click tracking definition, unlike the carousel
            // links, which pass none.
            TicketingPageHeader(
                scope = scope,
                collapsingToolbarScaffoldState = scaffoldState,
                headerModel = it,
                competitionId = screenModel.competitionId,
                onLinkClicked = TicketingPageScreenKtContent2Link(viewModel),
                onBackClick = onBackClick
            )
        }
    }
}
