package com.bradara.feature.homefeed.ui.models

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitiesCardTranslations
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

/**
 * Event companion card shown to a user who has not opted in as a spectator: the host cities of the
 * competition with their translated texts.
 */
data class SpectatorCardUiModel(
    val titleRes: Int,
    val translations: EventCompanionCitiesCardTranslations,
    override val relevancyCompetition: Competition,
    val competitionLabel: CompetitionLabelUiModel,
    val cities: List<EventCompanionCity>,
) : HomeFeedCardUiModel(relevancyCompetition)
