/*
 * Describes a match card from a MatchUnitUiModel and a competition label that is always required,
 * plus a list of mini cards that can be null as well as empty.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.features.datacard.components.minicards.MiniCardUiModel
import com.bradara.feature.match.ui.data.MatchUnitUiModel

data class HFMatchCardUiModel(
    override val relevancyCompetition: Competition,
    val unitUiModel: MatchUnitUiModel,
    val miniCardsUiModels: List<MiniCardUiModel>?,
    val competitionLabelUiModel: CompetitionLabelUiModel
) : HomeFeedCardUiModel(relevancyCompetition)
