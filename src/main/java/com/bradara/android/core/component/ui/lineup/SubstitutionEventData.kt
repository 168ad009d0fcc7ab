/*
 * A substitution event, passing primaryPlayer and minute to MatchEventData and adding event and
 * match ids, playerIn and an optional team logo.
 */
package com.bradara.android.core.component.ui.lineup

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

data class SubstitutionEventData(
    val id: String,
    val matchId: String,
    override val primaryPlayer: PlayerBaseData,
    override val minuteDisplayString: String,
    val playerIn: PlayerBaseData,
    val teamLogo: ClubLogoData?,
) : MatchEventData(primaryPlayer, minuteDisplayString)
