/*
 * Parcelable display settings for a group standings view. Every field has a default, so callers
 * pass only what differs. The defaults show no ranking, point the top-right link to all standings,
 * allow navigation on team click and mark favourite teams with the star drawable.
 */
package com.bradara.feature.common.datamodels.standings

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.suspended.SuspendedTeamInfo
import com.bradara.uel.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupStandingsDataModelConfig(
    val favouriteTeamIds: List<String> = emptyList(),
    val displayRanking: Boolean = false,
    val topRightLinkAction: TopRightLinkAction = TopRightLinkAction.ALL_STANDINGS,
    val enableTeamClickNavigation: Boolean = true,
    @DrawableRes val favTeamIndicator: Int = R.drawable.ic_fav_star,
    val competitionLabelViewModel: CompetitionLabelUiModel? = null,
    val bottomMessage: SuspendedTeamInfo? = null,
) : Parcelable {
    /**
     * The choices for the top-right link, of which ALL_STANDINGS is the config's default.
     */
    enum class TopRightLinkAction {
        NO_ACTION,
        ALL_STANDINGS,
        GROUP_DETAILS,
    }
}
