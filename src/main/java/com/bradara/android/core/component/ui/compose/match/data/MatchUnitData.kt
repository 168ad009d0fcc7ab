/*
 * Concrete match unit data that forwards every field to BaseMatchUnitData and makes onMatchClick a
 * non-null handler taking a Context.
 */
package com.bradara.android.core.component.ui.compose.match.data

import android.content.Context
import com.bradara.android.core.component.ui.compose.match.footer.BaseMatchUnitFooterData
import com.bradara.android.core.component.ui.compose.match.header.BaseMatchUnitHeaderData

/**
 * Data class equality and hashCode include the click lambda, so two units with different lambda
 * objects are unequal even when all other fields match.
 */
data class MatchUnitData(
    override val matchTeamData: MatchTeamData,
    override val onMatchClick: (Context) -> Unit,
    override val headerData: BaseMatchUnitHeaderData?,
    override val footerData: BaseMatchUnitFooterData?,
    override val scoreData: GenericMatchUnitScoreData,
    override val placementInformation: PlacementInformation
) : BaseMatchUnitData(
    matchTeamData = matchTeamData,
    onMatchClick = onMatchClick,
    headerData = headerData,
    footerData = footerData,
    scoreData = scoreData,
    placementInformation = placementInformation
)
