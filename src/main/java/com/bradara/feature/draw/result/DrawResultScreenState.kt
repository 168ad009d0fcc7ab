package com.bradara.feature.draw.result

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.competition.CompetitionFilterModel
import com.bradara.android.core.component.ui.compose.dialog.AlertDialogComposeData
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.ui.DrawUIState
import com.bradara.feature.draw.ui.models.DrawBaseTeam
import com.bradara.feature.draw.ui.models.DrawResultData

/**
 * State of the draw result screen: the draw as last polled, its result, its pots (teamGroups),
 * the league filter with the selected league, the banner and the dialog on show.
 */
data class DrawResultScreenState(
    val drawId: String,
    val drawModel: DrawAPIModel?,
    val data: DrawResultData?,
    val teamGroups: List<Pair<ComposeStringBuilder?, List<DrawBaseTeam>>>,
    val leagues: List<CompetitionFilterModel>?,
    val selectedLeagueId: String?,
    val drawUIState: DrawUIState,
    val adBanner: IAdBannerModel?,
    val mode: Mode?,
    val dialogData: AlertDialogComposeData?,
) {
    /** The layout of the result: groups, or knock-out ties. */
    enum class Mode {
        GROUP,
        KNOCK_OUT
    }
}
