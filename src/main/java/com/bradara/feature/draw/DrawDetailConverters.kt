/*
 * Builds the detailed header of a draw screen, choosing the upcoming, live or finished header type
 * from currentStatus. Each type gets the localized title (empty if missing) and the date, and the
 * upcoming and live ones also get counts computed from the rounds.
 */
package com.bradara.feature.draw

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.ui.header.DrawDetailedHeaderData
import com.bradara.feature.draw.ui.header.FinishedDrawDetailedHeader
import com.bradara.feature.draw.ui.header.LiveDrawDetailedHeader
import com.bradara.feature.draw.ui.header.UpcomingDrawDetailedHeader
import com.bradara.feature.draw.ui.models.DrawDetailHeaderDetailed

fun DrawAPIModel.toDetailedHeader(): DrawDetailHeaderDetailed {
    val titles = Validator.buildValidEnumMap(this.translations.title, Language::class.java)
    val title = LanguageHelper.getLocalized(titles) ?: ""
    val cachedTitle = ComposeStringBuilder(title)
    val statusEnum = status.currentStatus
    val date = this.date

    val header: DrawDetailedHeaderData = when (statusEnum) {
        DrawAPIModel.Status.StatusEnum.UPCOMING -> {
            // Largest teamCount over all rounds; a round without details counts as 0, and null or
            // empty rounds give 0.
            val maxGroupSize = rounds?.maxOfOrNull { it.details?.teamCount ?: 0 } ?: 0
            UpcomingDrawDetailedHeader(
                cachedTitle,
                date,
                maxGroupSize
            )
        }

        DrawAPIModel.Status.StatusEnum.LIVE -> {
            val maxGroupSize = rounds?.maxOfOrNull { it.details?.teamCount ?: 0 } ?: 0
            // Teams already placed in the groups of the first round
            val currentGroupSize = rounds?.firstOrNull()?.let {
                // Only the first round is counted; a missing result, groups list or teams list
                // each adds 0.
                it.result?.groups?.sumOf { group ->
                    group.teamSlots.sumOf { round -> round.teams?.size ?: 0 }
                }
            } ?: 0

            // The fourth argument is the negation of status.isLive, and the fifth is the teams
            // still to place, e.g. teamCount 32 with 20 teams in slots gives 12.
            LiveDrawDetailedHeader(
                cachedTitle,
                date,
                !status.isLive,
                maxGroupSize - currentGroupSize
            )
        }

        DrawAPIModel.Status.StatusEnum.FINISHED -> FinishedDrawDetailedHeader(cachedTitle, date)
    }

    return DrawDetailHeaderDetailed(headerData = header)
}
