/*
 * Tracks a tap on a home feed match card: it logs a plain "tap_match_card" event, then builds a
 * card tracking model and reports it as an item selection. Nothing is tracked unless both teams
 * cast to MatchUnitTeamData. Whether mini cards exist sets the separator, category and variant
 * together.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.tracking.TrackingNamingHelper
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.match.ui.data.MatchUnitTeamData

/**
 * Handle the tracking logic when a match card is tapped in the homefeed.
 *
 * @receiver HomeFeedV2ViewModel
 * @param uiModel: the match card uiModel enable to retrieve the domain model
 * and all its properties to set the tracking name properly
 */
fun HomeFeedV2ViewModel.onMatchCardClicked(uiModel: HFMatchCardUiModel) {
    val unitUiModel = uiModel.unitUiModel
    val homeTeamData: MatchUnitTeamData? = unitUiModel.matchTeamData.homeTeam as? MatchUnitTeamData
    val awayTeamData: MatchUnitTeamData? = unitUiModel.matchTeamData.awayTeam as? MatchUnitTeamData

    // If either cast fails, the tap event is skipped as well, not only the card model.
    if (homeTeamData != null && awayTeamData != null) {
        // The separator is " vs " when mini cards exist and "-" when the list is null or empty.
        val matchScoreSeparator =
            if (!uiModel.miniCardsUiModels.isNullOrEmpty()) {
                " vs "
            } else {
                "-"
            }

        GlobalTrackerHelper.trackEvent(
            parameterBundle = null,
            eventName = "tap_match_card",
        )

        val trackingName =
            TrackingNamingHelper.buildMatchName(
                homeTeamData.internationalName,
                awayTeamData.internationalName,
                matchScoreSeparator,
            )

        val category =
            if (uiModel.miniCardsUiModels.isNullOrEmpty()) {
                "match card"
            } else {
                "match grouped mini card"
            }

        val variant =
            if (uiModel.miniCardsUiModels.isNullOrEmpty()) {
                "match detail"
            } else {
                "highlights / match detail"
            }

        // build() can return null, and then trackItemSelect is not called.
        CardTrackingModel
            .Builder(unitUiModel.matchId)
            .run {
                name = trackingName
                this.category = category
                this.variant = variant
                // The brand stays null when generalInfo is null.
                brand = unitUiModel.generalInfo?.matchCompetitionId
                build()
            }?.also(CardTracker::trackItemSelect)
    }
}
