/*
 * Models the entries of a stats phase drop-down. Every entry has a title, a competition id and a
 * phase, exposed through the sealed parent so callers can read them without checking the subtype.
 * Headers also carry an icon resource id and a selectable flag that defaults to true.
 */
package com.bradara.feature.stats.common.ui

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel

sealed class StatsPhaseDropDownSelectorData(
    open val title: ComposeStringBuilder,
    open val competitionId: String,
    open val phase: CompetitionPhaseModel
) {
    /**
     * The constructor takes phase before competitionId, which is the reverse of the parent's
     * order, so positional arguments must follow this class's order.
     */
    data class StatsPhaseDropDownSelectorItem(
        override val title: ComposeStringBuilder,
        override val phase: CompetitionPhaseModel,
        override val competitionId: String
    ) : StatsPhaseDropDownSelectorData(title, competitionId, phase)

    data class StatsPhaseDropDownSelectorHeader(
        override val title: ComposeStringBuilder,
        val iconResourceId: Int,
        override val competitionId: String,
        override val phase: CompetitionPhaseModel,
        val isSelectable: Boolean = true
    ) : StatsPhaseDropDownSelectorData(title, competitionId, phase)
}
