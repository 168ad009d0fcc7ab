/*
 * Bundles the click handlers for a group call-to-action, a team row, a form-guide match and a
 * suspended team; the suspended-team handler defaults to a no-op, and EMPTY makes all four no-ops.
 */
package com.bradara.feature.standings.compose.all.model

import com.bradara.feature.common.datamodels.suspended.SuspendedTeamInfo
import com.bradara.features.datacard.data.formguide.model.FormGuideMatchModel

public data class StandingsNavigation(val onCtaClicked: (GroupStandingUIModel) -> kotlin.Unit, val onTeamClicked: (StandingsTeamRowDataModel) -> kotlin.Unit, val onStandingClicked: (FormGuideMatchModel) -> kotlin.Unit, val onSuspendedTeamClicked: (SuspendedTeamInfo, String) -> kotlin.Unit = { _, _ -> }) {

    public companion object {
        public val EMPTY: StandingsNavigation = StandingsNavigation({}, {}, {}, { _, _ -> })
    }
}
