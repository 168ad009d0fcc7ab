package com.bradara.feature.ticketing

import androidx.compose.runtime.Composable
import com.bradara.feature.ticketing.ui.models.TicketingScreenUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

/**
 * Toolbar header content. The scope and scaffold state go to TicketingPageHeader.
 */
internal class TicketingPageToolbarContent(
    private val screenModel: TicketingScreenUIModel,
    private val scaffoldState: CollapsingToolbarScaffoldState,
    private val viewModel: TicketingViewModel,
    private val onBackClick: () -> Unit
) : @Composable (CollapsingToolbarScope) -> Unit {
    @Composable
    override fun invoke(
        scope: CollapsingToolbarScope
    ) {
        // The header is only shown when the screen model carries one
        screenModel.articleHeaderUIModel?.let {
            // Header button clicks pass the button label as tracking title and no click tracking
            // definition.
            scope.TicketingPageHeader(
                scaffoldState = scaffoldState,
                data = it,
                competitionId = screenModel.competitionId,
                onHeaderButtonPressed = { context, url, label -> TicketingPageHeaderLinkClick(viewModel)(context, url, label, null) },
                onBackPressed = onBackClick
            )
        }
    }
}
