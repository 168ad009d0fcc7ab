package com.bradara.feature.pollgames.ui.models

import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A poll as its home feed card shows it: the poll, its nominees and the competition label.
 */
@Parcelize
data class PollCardModel(
    val poll: PollInfo,
    val nominees: List<NomineeInfo>,
    val competitionLabel: CompetitionLabelUiModel?,
) : Parcelable
