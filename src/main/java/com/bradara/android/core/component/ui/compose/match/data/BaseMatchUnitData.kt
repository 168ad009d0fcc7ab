/*
 * Sealed base for what a match unit is drawn from: both teams, an optional click action, optional
 * header and footer, score and placement.
 */
package com.bradara.android.core.component.ui.compose.match.data

import android.content.Context
import com.bradara.android.core.component.ui.compose.match.footer.BaseMatchUnitFooterData
import com.bradara.android.core.component.ui.compose.match.header.BaseMatchUnitHeaderData

sealed class BaseMatchUnitData(
    open val matchTeamData: MatchTeamData,
    open val onMatchClick: ((Context) -> Unit)?,
    open val headerData: BaseMatchUnitHeaderData?,
    open val footerData: BaseMatchUnitFooterData?,
    open val scoreData: GenericMatchUnitScoreData,
    open val placementInformation: PlacementInformation
)
