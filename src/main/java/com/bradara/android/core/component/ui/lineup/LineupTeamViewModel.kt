package com.bradara.android.core.component.ui.lineup

import com.bradara.feature.common.datamodels.general.TeamLogoHolder

/**
 * Starting players carry field positions, while substitutes and reserves use the plain player
 * model.
 */
interface LineupTeamViewModel : TeamLogoHolder {
    fun name(): String

    /**
     * Name of the head coach
     */
    val coachName: String

    val startingPlayers: List<FieldPlayerViewModel>

    val substitutes: List<LineUpPlayerViewModel>

    /**
     * Backup goalkeeper that is not activated to be substitute till the match is over.
     */
    val reserves: List<LineUpPlayerViewModel>
}
