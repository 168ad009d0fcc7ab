package com.bradara.feature.ticketing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.ticketing.ui.SelectYourTeamTicketingComponent
import com.bradara.feature.ticketing.ui.models.SelectYourTeamUIModel

/**
 * List item for team selection. onTeamSelected takes the team and its string and is passed on
 * untouched.
 */
internal class SelectYourTeamItemContent(
    private val selectYourTeamModel: SelectYourTeamUIModel,
    private val onTeamSelected: Function2<Team, String, Unit>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        SelectYourTeamTicketingComponent(selectYourTeamModel, onTeamSelected)
    }
}
