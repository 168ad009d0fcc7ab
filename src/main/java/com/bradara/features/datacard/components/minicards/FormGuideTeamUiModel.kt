/*
 * Holds one team's logo data, display name and recent-match form entries, drawn as icons in list
 * order.
 */
package com.bradara.features.datacard.components.minicards

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.features.datacard.data.formguide.model.FormGuideCircleModel

data class FormGuideTeamUiModel(
    val clubLogoData: ClubLogoData,
    val teamName: String,
    val lastMatchesCircles: List<FormGuideCircleModel>
)
