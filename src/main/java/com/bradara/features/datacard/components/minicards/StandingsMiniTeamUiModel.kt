/*
 * Holds one team row's logo data, display name and a preformatted score text.
 */
package com.bradara.features.datacard.components.minicards

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

data class StandingsMiniTeamUiModel(
    val clubLogoData: ClubLogoData,
    val teamName: String,
    val scoreString: String,
)
