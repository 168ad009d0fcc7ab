package com.bradara.feature.pollgames.ui.models

import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

/**
 * A poll as its home feed card shows it: the poll, its nominees and the competition label.
 */
data class PollCardModel(
    val pollInfo: PollInfo,
    val nominees: List<NomineeInfo>,
    val competitionLabel: CompetitionLabelUiModel?,
)
