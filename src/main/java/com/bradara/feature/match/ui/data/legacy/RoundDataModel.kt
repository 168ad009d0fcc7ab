package com.bradara.feature.match.ui.data.legacy

import com.bradara.android.core.component.data.RoundModeModel
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel

/**
 * Phase/round of the tournament.
 * Example : Group stage, Matchday 1.
 */
interface RoundDataModel {
    /** Round number such as matchday 2. */
    val number: Int

    /**
     * Nullable, so callers must handle a round with no competition phase.
     */
    val competitionPhase: CompetitionPhaseModel?

    val mode: RoundModeModel
}
