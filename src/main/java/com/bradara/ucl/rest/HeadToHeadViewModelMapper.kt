/*
 * Maps a list of team statistics into a head-to-head view model for the teaser's home and away
 * teams. It uses the switcher competition id from the current UefaCoreConfiguration and the given
 * UI config.
 */
package com.bradara.ucl.rest

import com.bradara.android.core.api.compstats.model.TeamStatistic
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.ui.card.headtohead.HeadToHeadViewModelImpl
import com.bradara.feature.homefeed.data.legacy.teasers.HeadToHeadTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.toTeamDetailArgs
import com.bradara.features.datacard.components.HeadToHeadUiConfig

class HeadToHeadViewModelMapper(
    private val teaser: HeadToHeadTeaser,
    private val uiConfig: HeadToHeadUiConfig
) : (List<*>) -> Any {
    override fun invoke(list: List<*>): Any {
        // The list is cast unchecked, so a non-TeamStatistic element fails only when it is later
        // read.
        return HeadToHeadViewModelImpl.createViewModel(
            teaser.homeTeam.toTeamDetailArgs(),
            teaser.awayTeam.toTeamDetailArgs(),
            @Suppress("UNCHECKED_CAST") (list as List<TeamStatistic>),
            UefaCoreConfiguration.current.switcherCompetition.competitionId,
            uiConfig
        )
    }
}
