/*
 * Carries one team's logo data, display name and already formatted score text for a head-to-head
 * card.
 */
package com.bradara.features.datacard.components.minicards

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

data class H2HTeamUiModel(
    val clubLogoData: ClubLogoData,
    val teamName: String,
    val score: String,
    override val onClick: () -> Unit,
): MiniCardUiModel(onClick)
