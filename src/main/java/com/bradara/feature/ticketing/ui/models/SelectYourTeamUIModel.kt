package com.bradara.feature.ticketing.ui.models

import androidx.annotation.StringRes
import com.bradara.feature.common.api.competition.models.Team

/**
 * The "select your team" section: the teams with their ticket page keys, its title, and how many
 * more teams there are than shown.
 */
data class SelectYourTeamUIModel(
    val moreTeamsCount: Int,
    @StringRes val titleRes: Int?,
    val teams: List<Pair<Team, String>>
)
