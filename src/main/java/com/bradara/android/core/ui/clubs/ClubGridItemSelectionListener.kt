/*
 * Callback through which a club grid cell reports a tapped team.
 */
package com.bradara.android.core.ui.clubs

import com.bradara.feature.common.datamodels.general.TeamDataModel

interface ClubGridItemSelectionListener {
    fun onTeamSelected(teamDataModel: TeamDataModel)
}
