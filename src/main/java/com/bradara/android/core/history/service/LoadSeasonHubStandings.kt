/*
 * Loads the standings for the configured competition and the given season, and builds a single
 * history standings card wrapped in a ResponseWrapper. Each group becomes a standings data model.
 * Each model with a non-empty stageId and at least one valid row becomes an inner card. The outer
 * card is created only when the title is non-empty and at least one inner card exists; otherwise
 * the wrapper holds null. Groups, rows or cards that cannot be built are dropped instead of
 * failing the call.
 */
package com.bradara.android.core.history.service

import android.text.TextUtils

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryStandingsCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryStandingsCardImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryStandingsInnerCardImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryStandingsInnerCardItemImpl
import com.bradara.android.core.rest.service.ResponseWrapper
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig

internal suspend fun HistoryService.loadSeasonHubStandings(
    seasonYear: Int,
    cardTitle: String,
    standingsConfig: GroupStandingsDataModelConfig,
): ResponseWrapper<HistoryStandingsCardViewModel> {

    // The repository comes from a provider, so each call fetches it through get().
    val standingprovider = standingsRepository.get()
    val standingGroups =
        standingprovider.loadStandings(
            teamCode = null,
            competitionId = UefaCoreConfiguration.current.competitionId,
            seasonId = seasonYear.toString()
        )

    // Groups that fromGroupStandings maps to null are skipped; the badge URL format is passed as a
    // function reference for the model to resolve images.
    val standingsDataModels =
        standingGroups.mapNotNull { group ->
            IGroupStandingsDataModelImpl.fromGroupStandings(group,
                standingsConfig,
                null,
                rsRepository::getTeamBadgeUrlFormat
            )
        }

    var standingsCardView = standingsDataModels.mapNotNull { model ->

        var position = 1
        val historyStandingsInnerCardItemList =
            model.lastMatches.mapNotNull { popup ->

                val draweeUri = popup.imageLoader
                val stats = popup.standingStats

                val goalDifference = stats.goalDifference.toInt()
                val played = stats.played.toInt()
                val points = stats.points.toInt()
                val teamName = popup.teamName
                var innerItem: HistoryStandingsInnerCardItemImpl? = null
                // A row needs a non-empty team name and an image loader; any other entry yields
                // null and is filtered out.
                if (teamName != null && !TextUtils.isEmpty(teamName) && draweeUri != null) {
                    innerItem = HistoryStandingsInnerCardItemImpl(
                        index = position,
                        imageLoader = draweeUri,
                        teamName = teamName,
                        matchesPlayed = played,
                        goalDifference = goalDifference,
                        points = points
                    )
                }
                // The position advances even for skipped entries, so rows keep their table rank.
                // For example, if the second entry has no name, the third row still shows index 3.
                ++position
                return@mapNotNull innerItem
            }
        var stageId = model.stageId
        // A stage with no valid rows, or with no stage id, produces no inner card.
        if (stageId != null && !TextUtils.isEmpty(stageId) && historyStandingsInnerCardItemList.isNotEmpty()) {
            return@mapNotNull HistoryStandingsInnerCardImpl(stageId, historyStandingsInnerCardItemList)
        } else {
            null
        }
    }.let { innerCardList ->
        var historyStandingsCardImpl: HistoryStandingsCardImpl? = null
        // When the title is empty, or there are no inner cards, historyStandingsCardImpl stays
        // null.
        if(!TextUtils.isEmpty(cardTitle) && innerCardList.isNotEmpty()) historyStandingsCardImpl = HistoryStandingsCardImpl(cardTitle, innerCardList )

        return@let historyStandingsCardImpl
    }

    return ResponseWrapper(standingsCardView)
}
